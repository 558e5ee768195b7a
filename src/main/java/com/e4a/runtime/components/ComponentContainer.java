package com.e4a.runtime.components;

import com.e4a.runtime.components.impl.android.ViewComponent;

/**
 * Where components live. A view component hands itself to its container, which shows its view.
 */
public interface ComponentContainer {

	/**
	 * Each ViewComponent constructor calls this once, after its view is built.
	 */
	void addComponent(ViewComponent component);
}
