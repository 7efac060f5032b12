/*
 * Main Android activity that runs startup in a fixed order. Screen size is set before
 * super.onCreate; then come music, recommendation setup, an update check and Connect.startSend.
 * Last, the payment handler is created before payactivity.init, which reads it. createHomeScene
 * loads sound effects and builds the HomeScene. initGCM and removeGCM return at once, so the push
 * setup and teardown calls have no effect.
 */
package com.mirorix.bubble;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.mirorix.bubble.base.BaseActivity;
import com.mirorix.bubble.base.BaseApplication;
import com.mirorix.bubble.sound.AndroidAudio;
import com.mirorix.bubble.util.UpdateManager;
import com.mirorix.bubble2.R;
import com.mirorix.connect.Connect;
import com.mirorix.recommend.RecommendFactory;
import com.mirorix.recommend.Tools;
import com.wiyun.engine.nodes.Director;

public class MainActivity extends BaseActivity {

	/**
	 * This is shared with payactivity.init, which copies it only when it is non-null, so it must
	 * be assigned before that call.
	 */
	public static payhandle mPayHandler = null;
	Resources resources = null;
	
	public MainActivity(){
		System.out.println("1111 = " + resources);
	}
	/** Called when the activity is first created. */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	Tools.initScreenSize(this);
    	resources = getResources();
    	
    	super.onCreate(savedInstanceState);    	
    	initGCM(this,getResources().getString(R.string.gcm_id),MainActivity.class);
    	initBgMusic("sound/menubgm.ogg");
    	playBgMusic();

    	RecommendFactory.init(this,Tools.PROJECT_ITEM);
    	
    	//版本更新
    	UpdateManager manager = new UpdateManager(this);  
    	//检查软件更新  
    	manager.checkUpdate();
    	
    	Connect.startSend(this);
    		
    	// payhandle is a Handler built with no looper argument, so it binds to this thread's
    	// looper and processes pay results on the main thread.
    	mPayHandler = new payhandle();
    	payactivity.init();
    }
    
    protected void initNewsBlast(int _platform){
    	BaseApplication.PLATFORM = _platform;
 	}
		
	@Override
	protected void onResume() {
		super.onResume();
	}

    @Override
    public void createHomeScene(){
    	// The Director's context is cast to Activity, so this relies on that context being an
    	// Activity.
    	AndroidAudio.getInstance((Activity) Director.getInstance().getContext()).loadSound();
    	loadingScene = new HomeScene();
    }
    
	@Override
	public void initNecessaryInfo() {
	}
	
    @Override
    protected void initGCM(Context context,String _sendId,Class<?> _targetClass) {
            return;    
    }

    protected void removeGCM() {
            return;
    }

    @Override
	public void doRestore() {
    	
    }
    
    @Override
	public void onDestroy(){
		removeGCM();
		super.onDestroy();
		
	}	

}
