package com.ok.textview.shandong;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * Stand-in for the Shimmer library's text view: a TextView whose text a light band sweeps across while a
 * Shimmer runs on it.
 */
public class ShimmerTextView extends TextView {

	public ShimmerTextView(Context context) {
		super(context);
	}

	/** Puts the light band's centre at this fraction of the width (0 to 1). */
	void setShimmerPosition(float fraction) {
		float band = getWidth() / 3f + 1;
		float x = -band + fraction * (getWidth() + 2 * band);
		int color = getCurrentTextColor();
		getPaint().setShader(new LinearGradient(x - band, 0, x + band, 0,
				new int[] {color, 0xFFFFFFFF, color}, null, Shader.TileMode.CLAMP));
		invalidate();
	}

	void stopShimmer() {
		getPaint().setShader(null);
		invalidate();
	}
}
