/*
 * Builds mainActivity under Robolectric and registers a handler printing each event's component
 * class and name. It then puts HTML text with a Chinese amount on a label and clicks it; nothing
 * is asserted, so the test fails only if a call throws.
 */
package com.e4a.runtime;

import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.n3.u6807u7b7eImpl;
import com.e4a.runtime.events.EventDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: starts the app, puts a label on it, clicks it and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() {
		mainActivity activity = Robolectric.buildActivity(mainActivity.class).setup().get();
		EventDispatcher.registerEventHandler((component, name, args) ->
				System.out.println("event: " + component.getClass().getSimpleName() + " " + name));

		u6807u7b7eImpl label = new u6807u7b7eImpl(activity);
		label.加载超文本("<b>Total:</b> " + DataConverter.数值到金额(1234.5));
		System.out.println("label shows: " + ((TextView) label.getView()).getText());
		// performClick runs on this thread, and EventDispatcher calls handlers at once, so any
		// event raised prints before run returns.
		label.getView().performClick();
	}
}
