package com.ywl5320.pickaddress.wheel.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the address picker demo's wheel: shows the visible items around the current one, keeps the
 * current item, and moves it by one item for each item height dragged.
 */
public class WheelView extends LinearLayout {

	private int visibleItems = 5;
	private int currentItem;
	private AddressTextAdapter adapter;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private float downY;
	private int downItem;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		showItems();
	}

	public void setViewAdapter(AddressTextAdapter adapter) {
		this.adapter = adapter;
		currentItem = 0;
		showItems();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		showItems();
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private int itemHeight() {
		return (int) (40 * getResources().getDisplayMetrics().density);
	}

	private void showItems() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		int first = Math.max(0, Math.min(currentItem - visibleItems / 2, adapter.getItemsCount() - visibleItems));
		int last = Math.min(adapter.getItemsCount(), first + visibleItems);
		for (int i = first; i < last; i++) {
			View item = adapter.getItem(i);
			item.setSelected(i == currentItem);
			addView(item, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight()));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			downItem = currentItem;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int moved = (int) ((downY - event.getY()) / itemHeight());
			setCurrentItem(Math.max(0, Math.min(downItem + moved, adapter.getItemsCount() - 1)));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
			break;
		}
		return true;
	}
}
