package com.e4a.runtime.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every component event, on the thread that raised it, to the handlers the program registered.
 */
public final class EventDispatcher {

	public interface EventHandler {
		void handleEvent(Object component, String eventName, Object[] args);
	}

	/**
	 * A copy-on-write list lets handlers register or unregister during a dispatch. The running
	 * loop sees the list as it was when dispatch began.
	 */
	private static final List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();

	private EventDispatcher() {
	}

	public static void registerEventHandler(EventHandler handler) {
		// Adding the same handler twice makes it run twice per event.
		handlers.add(handler);
	}

	public static void unregisterEventHandler(EventHandler handler) {
		// Removes one occurrence only.
		handlers.remove(handler);
	}

	public static void dispatchEvent(Object component, String eventName, Object... args) {
		for (EventHandler handler : handlers) {
			// With no handlers the event is dropped. If a handler throws, the remaining handlers
			// are skipped.
			handler.handleEvent(component, eventName, args);
		}
	}
}
