/*
 * Tests a text field that keeps a list of items and a current index, and shows the selected item's
 * text. Clicking the field, or calling 弹出滚动选择框, opens a popup with a wheel and two buttons.
 * Confirm, cancel and an outside touch each close the popup and raise their own event with the
 * current text. The first test covers list editing and field style, the second the popup flows.
 */
package com.e4a.runtime.components.impl.android.oku6edau52a8u9009u62e9u7c7bu5e93;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.e4a.runtime.R;
import com.e4a.runtime.RuntimeTest;
import com.ywl5320.pickaddress.wheel.widget.views.WheelView;

import org.junit.Test;

import org.robolectric.shadows.ShadowToast;

public class oku6edau52a8u9009u62e9Test extends RuntimeTest {

	/**
	 * Clicking the field opens the popup. The application shadow returns the most recent popup,
	 * which must already be showing.
	 */
	private PopupWindow open(oku6edau52a8u9009u62e9Impl picker) {
		picker.getView().performClick();
		PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup;
	}

	@Test
	public void 项目列表和字段样式() {
		oku6edau52a8u9009u62e9Impl picker = new oku6edau52a8u9009u62e9Impl(activity);
		TextView view = (TextView) picker.getView();
		assertEquals(0xff717171, view.getCurrentTextColor());
		// The setter called with no argument returns the current text colour, here the default
		// 0xff717171.
		assertEquals(0xff717171, picker.置字体颜色());
		assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, view.getGravity());
		picker.置字体大小(20);
		picker.置字体颜色(0xff112233);
		// A size of 20 gives a text size of exactly 20, so the value is applied without scaling.
		assertEquals(20f, view.getTextSize(), 0);
		assertEquals(0xff112233, view.getCurrentTextColor());

		picker.添加项目("A");
		picker.添加项目("B");
		picker.插入项目(0, "Z");
		picker.置项目内容(1, "Q");
		assertEquals(3, picker.取项目数());
		assertEquals("Z", picker.取项目内容(0));
		assertEquals("Q", picker.取项目内容(1));
		picker.置现行选中项(1);
		// Index 3 is past the end of the three items, so it is ignored and the selection stays at
		// 1.
		picker.置现行选中项(3);
		assertEquals("Q", view.getText().toString());
		assertEquals(1, picker.取现行选中项());
		// Deleting an item before the selection shifts the selected index down, from 1 to 0.
		picker.删除项目(0);
		assertEquals(0, picker.取现行选中项());
		assertEquals(2, picker.取项目数());
		picker.清空项目();
		assertEquals(0, picker.取项目数());
	}

	@Test
	public void 滚轮弹窗确定取消和关闭() {
		oku6edau52a8u9009u62e9Impl picker = new oku6edau52a8u9009u62e9Impl(activity);
		picker.弹出滚动选择框();
		// With no items the popup is refused and a toast explains why, so no popup window exists.
		assertEquals("选中项不能为空!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity.getApplication()).getLatestPopupWindow());

		picker.添加项目("A");
		picker.添加项目("B");
		picker.添加项目("C");
		PopupWindow popup = open(picker);
		View content = popup.getContentView();
		((WheelView) content.findViewById(R.id.gun)).setCurrentItem(2);
		content.findViewById(R.id.button2).performClick();
		assertArrayEquals(new Object[] {"C"}, event(picker, "确定被点击"));
		assertEquals("C", ((TextView) picker.getView()).getText().toString());
		assertEquals(2, picker.取现行选中项());
		assertFalse(popup.isShowing());

		popup = open(picker);
		popup.getContentView().findViewById(R.id.button1).performClick();
		// Cancel leaves the selection unchanged and reports its current text.
		assertArrayEquals(new Object[] {"C"}, event(picker, "取消被点击"));
		assertFalse(popup.isShowing());

		popup = open(picker);
		// Idling lets the popup attach and take its screen position. Subtracting the root's screen
		// y turns screen point (5, 10) into root coordinates outside the content, which dismisses
		// the popup.
		shadowOf(Looper.getMainLooper()).idle();
		View root = popup.getContentView().getRootView();
		int[] screen = new int[2];
		root.getLocationOnScreen(screen);
		long now = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 10 - screen[1], 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 10 - screen[1], 0));
		assertArrayEquals(new Object[] {"C"}, event(picker, "选择框被关闭"));
		assertFalse(popup.isShowing());

		// For an item containing a newline, confirm reports only the text before the newline.
		picker.置项目内容(0, "A\nA2");
		picker.置现行选中项(0);
		open(picker).getContentView().findViewById(R.id.button2).performClick();
		assertArrayEquals(new Object[] {"A"}, event(picker, "确定被点击"));
	}
}
