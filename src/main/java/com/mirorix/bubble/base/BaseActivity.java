/*
 * Starts the game: onCreate hands the activity to the Director, loads the saved music and sound
 * settings, has the subclass build loadingScene and runs it. Back-key presses go to the running
 * scene first. The static bm player follows the activity's pause, resume and destroy. The static
 * play methods use the path held in BaseApplication.musicPath, so initBgMusic must have run before
 * any of them.
 */
package com.mirorix.bubble.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.mirorix.bubble.setting.AppSettings;
import com.mirorix.bubble.sound.AndroidMusic;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;

/**
 * Attaches the activity to the Director, runs the home scene and owns the background music.
 */
public abstract class BaseActivity extends Activity {
	/** The background-music player. */
	public static AndroidMusic bm;
	protected Scene loadingScene;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Attached first, since BaseDialog and BaseScene read the Director's context and window
		// size when they are made.
		Director.getInstance().attachContext(this);
		AppSettings.getInstance().loadMusicAndSound(getSharedPreferences(AppSettings.SETTING_FILE_NAME, MODE_PRIVATE));
		// createHomeScene must set loadingScene, because runWithScene gets whatever that field
		// holds.
		createHomeScene();
		Director.getInstance().runWithScene(loadingScene);
	}

	public static void changeScene(Scene scene) {
		Director.getInstance().replaceScene(scene);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		Scene scene = Director.getInstance().getRunningScene();
		// Finishes when the scene is not a BaseScene or its onBackButton returns false; the key
		// counts as handled either way.
		if (!(scene instanceof BaseScene && ((BaseScene) scene).onBackButton())) {
			finish();
		}
		return true;
	}

	public void initBgMusic(String path) {
		BaseApplication.musicPath = path;
		bm = new AndroidMusic(getAssets());
	}

	public static void playBgMusic() {
		bm.playBackgroundMusic(BaseApplication.musicPath, true, AppSettings.getInstance().getMusicVolumn());
	}

	public static void playBgMusicOnce() {
		bm.playBackgroundMusic(BaseApplication.musicPath, false, AppSettings.getInstance().getMusicVolumn());
	}

	@Override
	protected void onPause() {
		super.onPause();
		bm.pauseBackgroundMusic();
	}

	@Override
	protected void onResume() {
		super.onResume();
		bm.resumeBackgroundMusic();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		bm.stopBackgroundMusic();
	}

	public abstract void createHomeScene();

	public abstract void initNecessaryInfo();

	public abstract void doRestore();

	protected abstract void initGCM(Context context, String sendId, Class<?> targetClass);
}
