package com.e4a.runtime.components.impl.android;

import com.e4a.runtime.components.ComponentContainer;

/**
 * A component whose view is a TextView.
 */
public abstract class TextViewComponent extends ViewComponent {

	/**
	 * Passes the container up. The view is built and given to the container there, before this
	 * class's fields are set.
	 */
	protected TextViewComponent(ComponentContainer container) {
		super(container);
	}
}
