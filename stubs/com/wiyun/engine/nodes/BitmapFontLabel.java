// Stand-in for WiEngine (a native engine and renderer no registry serves): a label in a bitmap font.
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.BitmapFont;

public class BitmapFontLabel extends Node {
	private final BitmapFont font;
	private final String text;

	private BitmapFontLabel(BitmapFont font, String text) {
		this.font = font;
		this.text = text;
	}

	public static BitmapFontLabel make(BitmapFont font, String text) {
		return new BitmapFontLabel(font, text);
	}

	@Override
	public String toString() {
		return super.toString() + " " + font.getName() + " \"" + text + "\"";
	}
}
