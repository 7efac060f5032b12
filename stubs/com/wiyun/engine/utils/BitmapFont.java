// Stand-in for WiEngine (a native engine and renderer no registry serves): opens the font's resource so
// that a missing one fails at once, and keeps its name.
package com.wiyun.engine.utils;

import com.wiyun.engine.opengl.Texture2D;

public class BitmapFont {
	private final String name;

	private BitmapFont(String name) {
		this.name = name;
	}

	public static BitmapFont loadFont(int resId, float density) {
		return new BitmapFont(Texture2D.make(resId).getName());
	}

	public String getName() {
		return name;
	}
}
