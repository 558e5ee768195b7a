package com.e4a.runtime.components.impl.android.oku6d41u5f0fu9009u62e9u6846u7c7bu5e93;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Backgrounds for the flow picker's items.
 */
public class CornerUtils {

	/**
	 * A background in the normal colour that shows the pressed and focused colours in those states. A
	 * negative radius gives square corners.
	 */
	public static StateListDrawable btnSelector(int normal, int pressed, int focused, int radius) {
		StateListDrawable selector = new StateListDrawable();
		// StateListDrawable uses the first state that matches. Pressed therefore wins over
		// focused, and the empty state must stay last as the catch-all.
		selector.addState(new int[] {android.R.attr.state_pressed}, shape(pressed, radius));
		selector.addState(new int[] {android.R.attr.state_focused}, shape(focused, radius));
		selector.addState(new int[] {}, shape(normal, radius));
		return selector;
	}

	private static GradientDrawable shape(int color, int radius) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(color);
		// A negative radius is clamped to 0, giving square corners.
		shape.setCornerRadius(Math.max(radius, 0));
		return shape;
	}
}
