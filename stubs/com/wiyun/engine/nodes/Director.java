// Stand-in for WiEngine (a native engine and renderer no registry serves): keeps the context, the window
// size and the running scene; runs GL-thread work at once and draws nothing.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.wiyun.engine.types.WYSize;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Director {
	private static final Director instance = new Director();
	private Context context;
	private Scene runningScene;

	public static Director getInstance() {
		return instance;
	}

	public void attachContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public WYSize getWindowSize() {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new WYSize(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * The rate is ignored here, since nothing is drawn; WiEngine caps its frame rate at fps.
	 */
	public void setMaxFrameRate(int fps) {
	}

	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}

	public void runWithScene(Scene scene) {
		replaceScene(scene);
	}

	public void replaceScene(Scene scene) {
		if (runningScene != null) {
			runningScene.onExit();
		}
		runningScene = scene;
		scene.onEnter();
	}

	public Scene getRunningScene() {
		return runningScene;
	}

	public void makeScreenshot(String path) {
		makeScreenshot(path, null);
	}

	/** Writes a blank PNG of the window's size; nothing is drawn, so there is nothing to leave out. */
	public void makeScreenshot(String path, Node except) {
		WYSize size = getWindowSize();
		Bitmap bitmap = Bitmap.createBitmap((int) size.width, (int) size.height, Bitmap.Config.ARGB_8888);
		try (OutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
