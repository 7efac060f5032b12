// Stand-in for WiEngine (a native engine and renderer no registry serves): a label keeps its text.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

public class Label extends Node {
	private String text;

	private Label(String text) {
		this.text = text;
	}

	/**
	 * Font size and style are ignored here; WiEngine draws the text with them.
	 */
	public static Label make(String text, float fontSize, int style) {
		return new Label(text);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setColor(WYColor3B color) {
	}

	@Override
	public String toString() {
		return super.toString() + " \"" + text + "\"";
	}
}
