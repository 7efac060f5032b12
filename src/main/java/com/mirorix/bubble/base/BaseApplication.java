/*
 * Fills the static values once per process, before any activity starts, so the screen scale and
 * the screenshot path are ready when the game reads them.
 */
package com.mirorix.bubble.base;

import android.app.Application;

import java.io.File;

/**
 * Process-wide values that the game reads and writes, set when the application starts.
 */
public class BaseApplication extends Application {
	public static int PLATFORM;
	/** The display's scale; pixel offsets are multiplied by it. */
	public static float BEST_SCALE = 1;
	public static boolean DEBUG_INFO = false;
	/** Where a screenshot is written, in the app's external files folder. */
	public static String EXTERNAL_FOLDER_PATH;
	/** The background music's asset path. */
	public static String musicPath;

	@Override
	public void onCreate() {
		super.onCreate();
		BEST_SCALE = getResources().getDisplayMetrics().density;
		// If external storage is unavailable, getExternalFilesDir returns null and the path is
		// just the bare file name.
		EXTERNAL_FOLDER_PATH = new File(getExternalFilesDir(null), "screenshot.png").getPath();
	}
}
