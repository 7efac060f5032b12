// Stand-in for WiEngine (a native engine and renderer no registry serves): a rotation, kept and not animated.
package com.wiyun.engine.actions;

public class RotateBy extends Action {
	private RotateBy() {
	}

	/**
	 * Duration and delta are ignored here; WiEngine's RotateBy turns a node by delta degrees over
	 * duration seconds.
	 */
	public static RotateBy make(float duration, float delta) {
		return new RotateBy();
	}
}
