// Stand-in for WiEngine (a native engine and renderer no registry serves): an action is kept, never animated.
package com.wiyun.engine.actions;

public abstract class Action {
}
