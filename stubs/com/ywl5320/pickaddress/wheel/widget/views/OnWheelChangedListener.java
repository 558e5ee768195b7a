package com.ywl5320.pickaddress.wheel.widget.views;

/**
 * Stand-in for the address picker demo's wheel: told when the wheel's current item changes.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
