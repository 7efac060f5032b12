// Stand-in for WiEngine (a native engine and renderer no registry serves): a scene is the root of a node tree.
package com.wiyun.engine.nodes;

public class Scene extends Node {
}
