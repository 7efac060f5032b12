// Stand-in for WiEngine (a native engine and renderer no registry serves): opens its asset or resource so
// that a missing one fails at once, and keeps its name.
package com.wiyun.engine.opengl;

import android.content.Context;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

public class Texture2D {
	private final String name;

	private Texture2D(String name) {
		this.name = name;
	}

	public static Texture2D makePNG(String path) {
		checkAsset(path);
		return new Texture2D(path);
	}

	public static Texture2D make(int resId) {
		Context context = Director.getInstance().getContext();
		try (InputStream in = context.getResources().openRawResource(resId)) {
			return new Texture2D(context.getResources().getResourceEntryName(resId));
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** Opens an asset and closes it again; a missing asset throws. */
	public static void checkAsset(String path) {
		try (InputStream in = Director.getInstance().getContext().getAssets().open(path)) {
		} catch (IOException e) {
			throw new IllegalArgumentException("asset not found: " + path, e);
		}
	}

	public String getName() {
		return name;
	}

	public void autoRelease() {
	}
}
