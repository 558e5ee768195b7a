package com.e4a.runtime.components.impl.android.u6edau52a8u6807u7b7eu7c7bu5e93;

import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A one-line text that scrolls across from the right edge to the left and starts again.
 */
public class AutoScrollTextView extends TextView implements Runnable {

	private static final int STEP = 2;
	/**
	 * Moves 2 px every 30 ms, about 67 px per second.
	 */
	private static final int INTERVAL = 30;

	private float textLength;
	private int viewWidth;
	private float x;

	public AutoScrollTextView(Context context) {
		super(context);
		setSingleLine(true);
		setHorizontallyScrolling(true);
	}

	/**
	 * The text starts at the right edge of the view, or of the screen before the view is laid out.
	 */
	public void initScrollTextView(WindowManager windowManager, String text) {
		setText(text);
		textLength = getPaint().measureText(text);
		// Before layout getWidth() is 0, so the screen width stands in. The value is fixed until
		// the next init.
		viewWidth = getWidth() > 0 ? getWidth() : windowManager.getDefaultDisplay().getWidth();
		x = viewWidth;
	}

	/**
	 * Starts scrolling after the delay in milliseconds.
	 */
	public void starScroll(int delay) {
		// Clears any pending step first, so repeated calls never run two loops at double speed.
		removeCallbacks(this);
		postDelayed(this, delay);
	}

	public void stopScroll() {
		removeCallbacks(this);
	}

	@Override
	public void run() {
		x -= STEP;
		// Once the text's end has passed the left edge, it restarts at the right edge.
		if (x < -textLength) {
			x = viewWidth;
		}
		// A negative scroll shifts the content right by x pixels.
		scrollTo((int) -x, 0);
		// Reposts itself indefinitely until stopScroll removes it.
		postDelayed(this, INTERVAL);
	}
}
