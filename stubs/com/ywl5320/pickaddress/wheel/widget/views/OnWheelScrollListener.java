package com.ywl5320.pickaddress.wheel.widget.views;

/**
 * Stand-in for the address picker demo's wheel: told when a drag on the wheel starts and ends.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
