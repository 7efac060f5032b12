// Stand-in for WiEngine (a native engine and renderer no registry serves): the dialog's pop-in, not animated.
package com.wiyun.engine.dialog;

public class DialogPopupTransition {
	public static DialogPopupTransition make() {
		return new DialogPopupTransition();
	}
}
