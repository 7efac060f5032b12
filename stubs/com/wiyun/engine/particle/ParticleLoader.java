// Stand-in for WiEngine (a native engine and renderer no registry serves): opens the particle file so that
// a missing one fails at once.
package com.wiyun.engine.particle;

import com.wiyun.engine.opengl.Texture2D;

public class ParticleLoader {
	public static ParticleSystem load(String path) {
		Texture2D.checkAsset(path);
		return new ParticleSystem(path);
	}
}
