/*
 * Hosts the app's components and forwards its lifecycle calls to registered listeners. onCreate
 * stores the activity in a static field for getContext and builds a vertical LinearLayout. Each
 * component passed to addComponent is appended to that layout at full width and its content's
 * height, so addComponent works only after onCreate has run. Listeners sit in four copy-on-write
 * lists, one for each kind of callback, and are called in the order they were added.
 */
package com.e4a.runtime.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The activity Android starts. Components are created on it and their views are stacked in its layout.
 * Every registered listener gets every call of its kind.
 */
public class mainActivity extends Activity implements ComponentContainer {

	public interface OnActivityResultListener {
		void onActivityResult(int requestCode, int resultCode, Intent data);
	}

	public interface OnResumeListener {
		void onResume();
	}

	public interface OnNewIntentListener {
		void onNewIntent(Intent intent);
	}

	public interface OnDestroyListener {
		void onDestroy();
	}

	/**
	 * Set in onCreate, so it is null before the first onCreate; each newer activity instance
	 * replaces the one before.
	 */
	private static mainActivity context;

	private LinearLayout layout;
	/**
	 * Copy-on-write lists let a listener register another listener during a callback. The loop
	 * walks a snapshot, so the new listener is first called on the next event.
	 */
	private final CopyOnWriteArrayList<OnActivityResultListener> activityResultListeners = new CopyOnWriteArrayList<OnActivityResultListener>();
	private final CopyOnWriteArrayList<OnResumeListener> resumeListeners = new CopyOnWriteArrayList<OnResumeListener>();
	private final CopyOnWriteArrayList<OnNewIntentListener> newIntentListeners = new CopyOnWriteArrayList<OnNewIntentListener>();
	private final CopyOnWriteArrayList<OnDestroyListener> destroyListeners = new CopyOnWriteArrayList<OnDestroyListener>();

	public static mainActivity getContext() {
		return context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		setContentView(layout);
	}

	@Override
	public void addComponent(ViewComponent component) {
		layout.addView(component.getView(), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void addOnActivityResultListener(OnActivityResultListener listener) {
		// addIfAbsent compares with equals, so adding the same listener twice still gives it one
		// call per event.
		activityResultListeners.addIfAbsent(listener);
	}

	public void addOnResumeListener(OnResumeListener listener) {
		resumeListeners.addIfAbsent(listener);
	}

	public void addOnNewIntentListener(OnNewIntentListener listener) {
		newIntentListeners.addIfAbsent(listener);
	}

	public void addOnDestroyListener(OnDestroyListener listener) {
		destroyListeners.addIfAbsent(listener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super runs first here, in onResume and in onNewIntent, so the activity's own handling
		// comes before the listeners.
		super.onActivityResult(requestCode, resultCode, data);
		for (OnActivityResultListener listener : activityResultListeners) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (OnResumeListener listener : resumeListeners) {
			listener.onResume();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		for (OnNewIntentListener listener : newIntentListeners) {
			listener.onNewIntent(intent);
		}
	}

	@Override
	protected void onDestroy() {
		// Unlike the other callbacks, the listeners run before super.onDestroy.
		for (OnDestroyListener listener : destroyListeners) {
			listener.onDestroy();
		}
		super.onDestroy();
	}
}
