/*
 * Base of the game's scenes: it holds the window size read when the scene is made, the layer it
 * shows, and a back-key hook.
 */
package com.mirorix.bubble.base;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.types.WYSize;

public class BaseScene extends Scene {
	public BaseLayer currentLayer;
	// 屏幕尺寸
	public WYSize s = Director.getInstance().getWindowSize();

	/**
	 * The back key; false lets the activity finish.
	 */
	public boolean onBackButton() {
		return false;
	}
}
