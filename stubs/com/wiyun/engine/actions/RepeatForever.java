// Stand-in for WiEngine (a native engine and renderer no registry serves): repeats an action, kept and not animated.
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	private final Action action;

	private RepeatForever(Action action) {
		this.action = action;
	}

	public static RepeatForever make(Action action) {
		return new RepeatForever(action);
	}
}
