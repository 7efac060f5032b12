/*
 * Builds the title screen and reacts to its buttons. The scene constructor installs a HomeLayer,
 * caps the frame rate at 60 and calls DataHelper.updatePlayerInfo with a fixed argument list every
 * time a HomeScene is built. HomeLayer draws a background, a light sprite that spins under the
 * logo, four buttons bound to its own handler methods, and a particle system added on the GL
 * thread. Play switches to PlanetSecne(1,1), while settings, shop and help open dialogs. Back
 * opens a GameQuitDialog whose confirm path ends in btnOkClick.
 */
package com.mirorix.bubble;

import com.mirorix.bubble.base.BaseActivity;
import com.mirorix.bubble.base.BaseApplication;
import com.mirorix.bubble.base.BaseLayer;
import com.mirorix.bubble.base.BaseScene;
import com.mirorix.bubble.dbhelper.DataHelper;
import com.mirorix.bubble.dialog.GameQuitDialog;
import com.mirorix.bubble.dialog.HelpDialog;
import com.mirorix.bubble.dialog.SettingDialog;
import com.mirorix.bubble.dialog.ShopDialog;
import com.mirorix.bubble2.R;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.particle.ParticleLoader;
import com.wiyun.engine.particle.ParticleSystem;

public class HomeScene extends BaseScene{	
	protected static final int DIALOG_EXIT = 1;
	protected static final int DIALOG_LOAD_IAB_INFO = 2;
	protected Dialog dialog;
	
	public HomeScene(){		
		super();
		currentLayer = new HomeLayer();
		this.addChild(currentLayer);
		Director.getInstance().setMaxFrameRate(60);
		DataHelper dataHelpter = new DataHelper(Director.getInstance().getContext());
		// This runs on every HomeScene construction, so whatever it records repeats each time a
		// home scene is built.
		dataHelpter.updatePlayerInfo(0,1,0,0,0,0,0,0,0,0,0,0);
	}

	public class HomeLayer extends BaseLayer{		
		Sprite spriteLight;
		public HomeLayer(){	
			generateBaseSpriteWithJPG("images/home/menu-bg-hd.jpg",HomeLayer.this,s.width/2,s.height/2);
			// The light and the logo share one position, 10 scaled units above two thirds of the
			// screen height. The light is created first and is the sprite that gets the rotation.
			spriteLight = generateBaseSprite("images/home/menu-light-hd.png",HomeLayer.this,s.width/2,s.height*2/3+10*BaseApplication.BEST_SCALE);
			generateBaseSprite("images/home/logo-menu-animation-hd.png",HomeLayer.this,s.width/2,s.height*2/3+10*BaseApplication.BEST_SCALE);
			// Rotating 360 degrees over 3 seconds inside RepeatForever gives one full turn every 3
			// seconds without end; nothing in this class stops it.
			RotateBy rotateBy = RotateBy.make(3.0f, 360.0f);
			RepeatForever repeatForever = RepeatForever.make(rotateBy);
			spriteLight.runAction(repeatForever);			
			
			// The string argument matches a public method of this layer by name, so renaming
			// onStartClicked or the other handlers means updating these strings too.
			generateButton(
			R.drawable.btn_play_hd, 
			0,
			s.width/2, 
			s.height/4, 
			HomeLayer.this, 
			"onStartClicked");
			// The three small buttons share one row at an eighth of the height, placed at one, two
			// and three quarters of the width.
			generateButton(R.drawable.btn_setting_hd, 0, s.width/4, s.height/8, HomeLayer.this, "onSettingClick");
			generateButton(R.drawable.btn_shop_hd, 0, s.width/2, s.height/8, HomeLayer.this, "onShopClick");
			generateButton(R.drawable.btn_help_hd, 0, s.width*3/4, s.height/8, HomeLayer.this, "onHelpClick");
			
			// Loading and adding the particles happen inside a Runnable passed to runOnGLThread,
			// so the work runs on the engine's GL thread rather than in this constructor; the
			// particles go in at z order 5.
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
		    		ParticleSystem parts = ParticleLoader.load("chooselevel.plist");
		    		HomeLayer.this.addChild(parts, 5);
		    	}
			};
			Director.getInstance().runOnGLThread(runnable);
		}


		
		@Override
		public void stop() {
		}
		
		public void onStartClicked(){
			playButtonSound();
			BaseActivity.changeScene(new PlanetSecne(1,1));	
		}
		
		@Override
		public void resume() {
			super.resume();
		}
			
		@Override
		public void pause() {
			super.pause();
		}

		public void onSettingClick(){
			new SettingDialog(this).show(true);
		}
		
		public void onShopClick(){
			new ShopDialog(this, true).show(true);
		}
		
		public void onHelpClick(){
			// The help dialog is given null, unlike the settings and shop dialogs, which receive
			// this layer.
			new HelpDialog(null).show(true);
		}
		
	}
	
	@Override
	public boolean onBackButton() {
		// Returning true marks the back press as handled, so the quit dialog takes the place of
		// the default back behaviour.
		new GameQuitDialog(this).show(true);
		return true;
	}
		
	public Dialog createDialog(int id){
        switch (id) {
        }
        return dialog;
    }
	
	public void btnOkClick(Object dialog){
		((Dialog)dialog).dismiss(true);
		// The dialog passed in is dismissed first, then System.exit(0) ends the whole process.
		System.exit(0);
		super.onBackButton();
	}
	
}
