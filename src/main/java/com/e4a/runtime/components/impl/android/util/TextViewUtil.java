package com.e4a.runtime.components.impl.android.util;

import android.view.Gravity;
import android.widget.TextView;

/**
 * Text alignment by the runtime's codes: 3 to 5 left, 6 to 8 centred, 9 to 11 right, each top, middle
 * and bottom in turn. Any other code centres the text.
 */
public final class TextViewUtil {

	private TextViewUtil() {
	}

	public static void setJustification(TextView textView, int justification) {
		// The order must stay in groups of three by horizontal side, because the index is code −
		// 3.
		int[] gravities = {
				Gravity.TOP | Gravity.LEFT, Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.BOTTOM | Gravity.LEFT,
				Gravity.CENTER_HORIZONTAL | Gravity.TOP, Gravity.CENTER, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
				Gravity.RIGHT | Gravity.TOP, Gravity.RIGHT | Gravity.CENTER_VERTICAL, Gravity.RIGHT | Gravity.BOTTOM};
		// For example, code 7 gives index 4, which is centred. Code 9 gives right and top.
		textView.setGravity(justification >= 3 && justification <= 11 ? gravities[justification - 3] : Gravity.CENTER);
	}
}
