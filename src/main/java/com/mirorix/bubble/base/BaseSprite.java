/*
 * A Sprite made from a given texture, adding nothing else.
 */
package com.mirorix.bubble.base;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class BaseSprite extends Sprite {
	public BaseSprite(Texture2D texture) {
		super(texture);
	}
}
