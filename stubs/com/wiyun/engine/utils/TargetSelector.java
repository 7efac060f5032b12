// Stand-in for WiEngine (a native engine and renderer no registry serves): a method of a target, called by
// name with its arguments.
package com.wiyun.engine.utils;

import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final String selector;
	private final Object[] arguments;

	public TargetSelector(Object target, String selector, Object[] arguments) {
		this.target = target;
		this.selector = selector;
		this.arguments = arguments;
	}

	public String getSelector() {
		return selector;
	}

	public void invoke() {
		for (Method method : target.getClass().getMethods()) {
			if (method.getName().equals(selector) && method.getParameterTypes().length == arguments.length) {
				try {
					method.invoke(target, arguments);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				return;
			}
		}
		throw new IllegalArgumentException("no method " + selector);
	}
}
