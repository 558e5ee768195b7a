package com.e4a.runtime;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.events.EventDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Starts mainActivity as Android does and records every event the components raise.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RuntimeTest {

	protected ActivityController<mainActivity> controller;
	protected mainActivity activity;
	/**
	 * Background threads add events while event() iterates. A copy-on-write list keeps that from
	 * throwing.
	 */
	protected final List<Object[]> events = new CopyOnWriteArrayList<Object[]>();
	private final EventDispatcher.EventHandler recorder = (component, name, args) -> events.add(new Object[] {component, name, args});

	@Before
	public void startActivity() {
		// setup() takes the activity through create, start and resume, as launching it would.
		controller = Robolectric.buildActivity(mainActivity.class).setup();
		activity = controller.get();
		EventDispatcher.registerEventHandler(recorder);
	}

	@After
	public void stopRecording() {
		// Without this, the handler of a finished test keeps recording.
		EventDispatcher.unregisterEventHandler(recorder);
	}

	/** A host that puts one item in every context menu and keeps the menu's info. */
	public static class MenuActivity extends mainActivity {
		public ContextMenu.ContextMenuInfo menuInfo;

		@Override
		public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
			menu.add("x");
			// Only the info of the latest menu is kept.
			menuInfo = info;
		}
	}

	protected static MenuActivity menuActivity() {
		return Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	/** Lays the view out at this size and draws it. */
	protected static Bitmap draw(View view, int width, int height) {
		// EXACTLY specs force this size whatever the view asks for.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** A PNG file of this size in one colour. */
	protected static File png(int width, int height, int color) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = File.createTempFile("picture", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the colour reads back exactly.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Runs the main looper until the condition holds, for work that background threads hand back. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 200 rounds of 25 ms, about 5 seconds. Each round first runs the work posted to
		// the main thread.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		// Checked once more, so a condition met during the last sleep still passes.
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}

	/** The arguments of the last event of this name from this component, or null when there was none. */
	protected Object[] event(Object component, String name) {
		Object[] found = null;
		for (Object[] e : events) {
			// Components are matched by identity. The loop does not stop, so the latest match
			// wins.
			if (e[0] == component && e[1].equals(name)) {
				found = (Object[]) e[2];
			}
		}
		return found;
	}
}
