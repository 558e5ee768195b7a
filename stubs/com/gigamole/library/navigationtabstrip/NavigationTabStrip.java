package com.gigamole.library.navigationtabstrip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Stand-in for the NavigationTabStrip library: a row of titles with a line or a point under the selected one.
 * Selecting a tab, by call or by touch, tells the listener at the start and, once the marker has moved, at the end.
 */
public class NavigationTabStrip extends View {

	public enum StripType {
		LINE, POINT
	}

	public interface OnTabStripSelectedIndexListener {
		void onStartTabSelected(String title, int index);

		void onEndTabSelected(String title, int index);
	}

	private String[] titles = new String[0];
	private int tabIndex = -1;
	private float stripPosition;
	private int activeColor = Color.WHITE;
	private int inactiveColor = Color.GRAY;
	private float stripWeight = 10;
	private float stripFactor = 2.5f;
	private int animationDuration = 350;
	private StripType stripType = StripType.LINE;
	private OnTabStripSelectedIndexListener listener;
	private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public NavigationTabStrip(Context context) {
		super(context);
		titlePaint.setTextAlign(Paint.Align.CENTER);
		titlePaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
		stripPaint.setColor(Color.RED);
	}

	public void setTitles(String... titles) {
		this.titles = titles;
		tabIndex = -1;
		invalidate();
	}

	public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
		this.listener = listener;
	}

	public void setActiveColor(int color) {
		activeColor = color;
		invalidate();
	}

	public void setInactiveColor(int color) {
		inactiveColor = color;
		invalidate();
	}

	public void setStripColor(int color) {
		stripPaint.setColor(color);
		invalidate();
	}

	public void setStripWeight(float weight) {
		stripWeight = weight;
		invalidate();
	}

	/** How sharply the marker slows down as it reaches the tab. */
	public void setStripFactor(float factor) {
		stripFactor = factor;
	}

	public void setStripType(StripType type) {
		stripType = type;
		invalidate();
	}

	public void setAnimationDuration(int duration) {
		animationDuration = duration;
	}

	public void setTabIndex(final int index, boolean force) {
		if (index < 0 || index >= titles.length || (index == tabIndex && !force)) {
			return;
		}
		tabIndex = index;
		if (listener != null) {
			listener.onStartTabSelected(titles[index], index);
		}
		ValueAnimator animator = ValueAnimator.ofFloat(stripPosition, index);
		animator.setDuration(animationDuration);
		animator.setInterpolator(new DecelerateInterpolator(stripFactor));
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				stripPosition = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (listener != null) {
					listener.onEndTabSelected(titles[index], index);
				}
			}
		});
		animator.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && titles.length > 0) {
			setTabIndex((int) (event.getX() * titles.length / getWidth()), false);
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (titles.length == 0) {
			return;
		}
		float tabWidth = getWidth() / (float) titles.length;
		for (int i = 0; i < titles.length; i++) {
			titlePaint.setColor(i == tabIndex ? activeColor : inactiveColor);
			canvas.drawText(titles[i], tabWidth * (i + 0.5f), getHeight() / 2f, titlePaint);
		}
		if (tabIndex < 0) {
			return;
		}
		float centre = tabWidth * (stripPosition + 0.5f);
		if (stripType == StripType.LINE) {
			canvas.drawRect(centre - tabWidth / 2, getHeight() - stripWeight, centre + tabWidth / 2, getHeight(), stripPaint);
		} else {
			canvas.drawCircle(centre, getHeight() - stripWeight, stripWeight / 2, stripPaint);
		}
	}
}
