// Stand-in for WiEngine (a native engine and renderer no registry serves): a dialog is a node that show()
// adds to the running scene and dismiss() takes off it.
package com.wiyun.engine.dialog;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

public class Dialog extends Node {
	private Dialog() {
	}

	public static Dialog make() {
		return new Dialog();
	}

	public void setBackground(Node background) {
		addChild(background);
	}

	public void setTransition(DialogPopupTransition transition) {
	}

	public void autoRelease(boolean release) {
	}

	public void setTouchEnabled(boolean enabled) {
	}

	public void show(boolean withAnimation) {
		Director.getInstance().getRunningScene().addChild(this);
	}

	public void dismiss(boolean withAnimation) {
		if (getParent() != null) {
			getParent().removeChild(this);
		}
	}
}
