/*
 * Clips the picture to a rounded rectangle before ImageView draws it, then strokes a border along
 * the same outline on top. The picture is scaled to fill the view and cropped, and the border is
 * white.
 */
package com.e4a.runtime.components.impl.android.u5706u5f62u56feu7247u6846u7c7bu5e93;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to a circle, or to a rounded square of the given radius, inside a border.
 */
public class RoundImageView extends ImageView {

	private int borderWidth;
	private int borderRadius;
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundImageView(Context context) {
		super(context);
		setScaleType(ScaleType.CENTER_CROP);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
	}

	/**
	 * A radius of 0 draws a circle.
	 */
	public void setCustomAttributes(int borderWidth, int borderRadius) {
		// Pixels; a width of 0 or less draws no border.
		this.borderWidth = borderWidth;
		this.borderRadius = borderRadius;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Without a positive radius it is half the shorter side, e.g. 200 by 100 gives 50, so a
		// square view becomes a circle and a wider one a pill.
		float radius = borderRadius > 0 ? borderRadius : Math.min(getWidth(), getHeight()) / 2f;
		RectF bounds = new RectF(0, 0, getWidth(), getHeight());
		Path clip = new Path();
		clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
		// The clip is saved and restored around the picture only, so the border stroke can reach
		// the view's edge.
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
		if (borderWidth > 0) {
			// A stroke is centred on its path, so insetting by half the width keeps the border
			// inside the view; width 6 insets by 3 and reduces the corner radius by 3 to follow
			// the clip.
			float half = borderWidth / 2f;
			bounds.inset(half, half);
			borderPaint.setStrokeWidth(borderWidth);
			canvas.drawRoundRect(bounds, radius - half, radius - half, borderPaint);
		}
	}
}
