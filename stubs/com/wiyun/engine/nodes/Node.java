// Stand-in for WiEngine (a native engine and renderer no registry serves): keeps the node tree and calls
// the Java callbacks; draws nothing.
package com.wiyun.engine.nodes;

import com.wiyun.engine.actions.Action;

import java.util.ArrayList;
import java.util.List;

public class Node {
	private final List<Node> children = new ArrayList<Node>();
	private Node parent;
	private boolean running;
	private INodeVirtualMethods virtualMethods;
	private Action action;
	private int z;
	private float x, y, scale = 1;
	protected float width, height;

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		child.parent = this;
		child.z = z;
		children.add(child);
		if (running) {
			child.onEnter();
		}
	}

	public void removeChild(Node child) {
		if (children.remove(child) && running) {
			child.onExit();
		}
		child.parent = null;
	}

	public List<Node> getChildren() {
		return children;
	}

	public Node getParent() {
		return parent;
	}

	public int getZOrder() {
		return z;
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Only jOnEnter is called; this stub never calls jOnEnterTransitionDidFinish or jDraw, which
	 * WiEngine calls once a scene's transition ends and on each frame.
	 */
	void onEnter() {
		running = true;
		if (virtualMethods != null) {
			virtualMethods.jOnEnter();
		}
		for (Node child : new ArrayList<Node>(children)) {
			child.onEnter();
		}
	}

	void onExit() {
		running = false;
		if (virtualMethods != null) {
			virtualMethods.jOnExit();
		}
		for (Node child : new ArrayList<Node>(children)) {
			child.onExit();
		}
	}

	public void setJavaVirtualMethods(INodeVirtualMethods methods) {
		virtualMethods = methods;
	}

	public void runAction(Action action) {
		this.action = action;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void autoRelease() {
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + (action == null ? "" : " runs " + action.getClass().getSimpleName());
	}
}
