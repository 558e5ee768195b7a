package com.github.mzule.fantasyslide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the FantasySlide library's drawer layout: the children placed at the start and end are drawers,
 * hidden until openDrawer shows the one on that side over the content. A touch on the content beside an open
 * drawer closes it.
 */
public class FantasyDrawerLayout extends FrameLayout {

	public FantasyDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private int side(View child) {
		int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
		return gravity < 0 ? 0 : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			if (side(getChildAt(i)) != 0) {
				getChildAt(i).setVisibility(INVISIBLE);
			}
		}
	}

	public void openDrawer(int gravity) {
		int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (side(child) == wanted) {
				child.setVisibility(VISIBLE);
				child.bringToFront();
				return;
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		boolean closed = false;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (side(child) != 0 && child.getVisibility() == VISIBLE
					&& (event.getX() < child.getLeft() || event.getX() >= child.getRight())) {
				child.setVisibility(INVISIBLE);
				closed = true;
			}
		}
		return closed;
	}
}
