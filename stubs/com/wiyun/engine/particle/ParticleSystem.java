// Stand-in for WiEngine (a native engine and renderer no registry serves): a particle system keeps its file's name.
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;

public class ParticleSystem extends Node {
	private final String name;

	ParticleSystem(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return super.toString() + " " + name;
	}
}
