package com.e4a.runtime.components.impl.android;

import android.view.View;
import android.view.ViewGroup;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;

/**
 * A component with a view. The view is built while the component is constructed, before the
 * subclass's own field initialisers run, and is then shown by the container.
 */
public abstract class ViewComponent extends ComponentImpl {

	private final View view;

	protected ViewComponent(ComponentContainer container) {
		super(container);
		// createView runs here, before the subclass's field initialisers. It must not rely on
		// those fields, and an initialiser would overwrite any field it assigns.
		view = createView();
		// The container gets the component only after the view exists.
		container.addComponent(this);
	}

	protected abstract View createView();

	public View getView() {
		return view;
	}

	/**
	 * Takes the view out of its parent. The view is kept, so that it can be placed elsewhere.
	 */
	public void 销毁() {
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
	}
}
