// Stand-in for WiEngine (a native engine and renderer no registry serves): a sprite keeps its texture.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Sprite extends Node {
	private final Texture2D texture;

	protected Sprite(Texture2D texture) {
		this.texture = texture;
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture);
	}

	public static Sprite make(int resId) {
		return new Sprite(Texture2D.make(resId));
	}

	public Texture2D getTexture() {
		return texture;
	}

	@Override
	public String toString() {
		return super.toString() + " " + texture.getName();
	}
}
