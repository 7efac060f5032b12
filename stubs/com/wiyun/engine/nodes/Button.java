// Stand-in for WiEngine (a native engine and renderer no registry serves): a button keeps its sprites and
// its target selector; click() does what a tap does.
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	private final Sprite normal;
	private final TargetSelector selector;

	private Button(Sprite normal, TargetSelector selector) {
		this.normal = normal;
		this.selector = selector;
	}

	/**
	 * selectedId is ignored and only the normal sprite is kept; WiEngine's button shows the
	 * selected image while pressed.
	 */
	public static Button make(int normalId, int selectedId, Node target, String selector) {
		return new Button(Sprite.make(normalId), new TargetSelector(target, selector, new Object[0]));
	}

	public static Button make(Sprite normal, Sprite selected, Sprite disabled, Sprite focused, Node target,
			String selector) {
		return new Button(normal, new TargetSelector(target, selector, new Object[0]));
	}

	public static Button make(Sprite normal, Sprite selected, Sprite disabled, Sprite focused,
			TargetSelector selector) {
		return new Button(normal, selector);
	}

	public void click() {
		selector.invoke();
	}

	@Override
	public String toString() {
		return super.toString() + " " + normal.getTexture().getName() + " -> " + selector.getSelector();
	}
}
