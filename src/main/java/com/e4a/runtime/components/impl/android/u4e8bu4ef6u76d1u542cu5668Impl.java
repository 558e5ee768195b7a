package com.e4a.runtime.components.impl.android;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;
import com.e4a.runtime.events.EventDispatcher;

/**
 * Raises its own 被单击 and 被长按 events with the index of the bound component that was clicked.
 */
public class u4e8bu4ef6u76d1u542cu5668Impl extends ComponentImpl implements u4e8bu4ef6u76d1u542cu5668 {

	public u4e8bu4ef6u76d1u542cu5668Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	public void 被单击(int 索引) {
		// The index is the event's only argument. Every registered handler runs on this thread
		// before this returns.
		EventDispatcher.dispatchEvent(this, "被单击", 索引);
	}

	@Override
	public void 被长按(int 索引) {
		EventDispatcher.dispatchEvent(this, "被长按", 索引);
	}
}
