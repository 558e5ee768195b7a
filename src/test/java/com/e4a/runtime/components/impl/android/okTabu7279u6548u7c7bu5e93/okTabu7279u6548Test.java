/*
 * Drives the tab bar with native graphics so drawn pixels can be checked. Selecting a tab raises
 * "即将跳转" at once and "完成跳转" after the effect time has passed. Drawing shows the underline under
 * the chosen tab, and a touch on the bar selects the tab under it.
 */
package com.e4a.runtime.components.impl.android.okTabu7279u6548u7c7bu5e93;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class okTabu7279u6548Test extends RuntimeTest {

	@Test
	public void 按调用和触摸选中标签() {
		okTabu7279u6548Impl tab = new okTabu7279u6548Impl(activity);
		// Before 初始内容 supplies tabs, selecting an index raises no event.
		tab.置选中项(1);
		assertNull(event(tab, "即将跳转"));

		tab.初始内容(new String[] {"A", "B", "C"});
		tab.置特效效果时间(100);
		tab.置横线颜色(0xff00ff00);
		tab.置横线高度(6);
		tab.置特效类型(1);
		tab.置选中项(2);
		assertArrayEquals(new Object[] {2, "C"}, event(tab, "即将跳转"));
		assertNull(event(tab, "完成跳转"));
		// With an effect time of 100 ms, idling the main looper for 200 ms lets the switch finish
		// and fire "完成跳转".
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertArrayEquals(new Object[] {2, "C"}, event(tab, "完成跳转"));

		// At 300×40 each of the three tabs is 100 pixels wide. The 6-pixel green line covers rows
		// 34–39, so (250, 38) lies under tab 2 and (50, 38) under tab 0.
		Bitmap drawn = draw(tab.getView(), 300, 40);
		assertEquals(0xff00ff00, drawn.getPixel(250, 38));
		assertNotEquals(0xff00ff00, drawn.getPixel(50, 38));

		long now = SystemClock.uptimeMillis();
		((ViewGroup) tab.getView()).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 20, 0));
		assertArrayEquals(new Object[] {0, "A"}, event(tab, "即将跳转"));
	}
}
