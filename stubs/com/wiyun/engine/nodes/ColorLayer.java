// Stand-in for WiEngine (a native engine and renderer no registry serves): a layer as large as the window.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYSize;

public class ColorLayer extends Node {
	public ColorLayer() {
		this(new WYColor4B(0, 0, 0, 0));
	}

	/**
	 * The color is ignored here; WiEngine's ColorLayer fills with it.
	 */
	public ColorLayer(WYColor4B color) {
		WYSize size = Director.getInstance().getWindowSize();
		width = size.width;
		height = size.height;
	}
}
