// Stand-in for WiEngine (a native engine and renderer no registry serves): the Java callbacks a node calls.
package com.wiyun.engine.nodes;

public interface INodeVirtualMethods {
	void jOnEnter();

	void jOnEnterTransitionDidFinish();

	void jOnExit();

	void jDraw();
}
