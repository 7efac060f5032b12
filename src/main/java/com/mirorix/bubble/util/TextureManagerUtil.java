/*
 * Caches textures by path for the whole process: the first request makes one with
 * Texture2D.makePNG and later requests for that path get the same object. Both methods share the
 * map, so a path has one entry whichever method is called.
 */
package com.mirorix.bubble.util;

import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;

/**
 * Keeps one texture per asset path.
 */
public class TextureManagerUtil
{
	private static final TextureManagerUtil instance = new TextureManagerUtil();
	private final HashMap<String, Texture2D> textures = new HashMap<String, Texture2D>();

	public static TextureManagerUtil getInstance()
	{
		return instance;
	}

	/**
	 * @param options no options are supported; every caller passes null
	 */
	public Texture2D createTextureFromPNG(String path, Object options)
	{
		Texture2D texture = textures.get(path);
		if (texture == null)
		{
			texture = Texture2D.makePNG(path);
			textures.put(path, texture);
		}
		return texture;
	}

	public Texture2D createTextureFromJPG(String path, Object options)
	{
		return createTextureFromPNG(path, options);
	}
}
