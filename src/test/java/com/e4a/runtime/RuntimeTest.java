package com.e4a.runtime;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.events.EventDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts mainActivity as Android does and records every event the components raise.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RuntimeTest {

	protected ActivityController<mainActivity> controller;
	protected mainActivity activity;
	protected final List<Object[]> events = new CopyOnWriteArrayList<Object[]>();
	private final EventDispatcher.EventHandler recorder = (component, name, args) -> events.add(new Object[] {component, name, args});

	@Before
	public void startActivity() {
		controller = Robolectric.buildActivity(mainActivity.class).setup();
		activity = controller.get();
		EventDispatcher.registerEventHandler(recorder);
	}

	@After
	public void stopRecording() {
		EventDispatcher.unregisterEventHandler(recorder);
	}

	/** Lays the view out at this size and draws it. */
	protected static Bitmap draw(View view, int width, int height) {
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The arguments of the last event of this name from this component, or null when there was none. */
	protected Object[] event(Object component, String name) {
		Object[] found = null;
		for (Object[] e : events) {
			if (e[0] == component && e[1].equals(name)) {
				found = (Object[]) e[2];
			}
		}
		return found;
	}
}
