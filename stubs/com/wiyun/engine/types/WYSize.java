// Stand-in for WiEngine (a native engine and renderer no registry serves): a width and a height.
package com.wiyun.engine.types;

public class WYSize {
	public float width, height;

	public WYSize(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
