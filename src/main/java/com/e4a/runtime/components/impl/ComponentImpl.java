/*
 * Base class of the components; its constructor takes the container but keeps nothing from it.
 */
package com.e4a.runtime.components.impl;

import com.e4a.runtime.components.ComponentContainer;

/**
 * Base of every component.
 */
public abstract class ComponentImpl {

	protected ComponentImpl(ComponentContainer container) {
	}
}
