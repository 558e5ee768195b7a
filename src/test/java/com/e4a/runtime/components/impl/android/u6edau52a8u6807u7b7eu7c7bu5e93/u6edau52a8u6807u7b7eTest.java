/*
 * Tests the scrolling label: it sets text, colour and size, then starts scrolling after a delay.
 * Main-looper time is advanced in steps to check that scrolling waits out the delay, moves scrollX
 * forward once running, and holds still after it is stopped. A click raises "被单击".
 */
package com.e4a.runtime.components.impl.android.u6edau52a8u6807u7b7eu7c7bu5e93;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;

import java.time.Duration;

public class u6edau52a8u6807u7b7eTest extends RuntimeTest {

	@Test
	public void 延迟后滚动直到停止() {
		u6edau52a8u6807u7b7eImpl label = new u6edau52a8u6807u7b7eImpl(activity);
		TextView view = (TextView) label.getView();
		label.标题("跑马灯");
		label.字体颜色(0xffff0000);
		label.字体大小(12);
		label.开始滚动(500);
		assertEquals("跑马灯", view.getText().toString());
		assertEquals(0xffff0000, view.getCurrentTextColor());
		assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, view.getGravity());
		// The start delay is 500 ms, so after 400 ms scrollX is still 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(0, view.getScrollX());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		int start = view.getScrollX();
		// By 600 ms scrolling has begun from a negative scrollX, with the text entering from the
		// right.
		assertTrue(start < 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		int moved = view.getScrollX();
		assertTrue(moved > start);

		label.停止滚动();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		// After stopping, a further 400 ms leaves the offset exactly where it was.
		assertEquals(moved, view.getScrollX());

		view.performClick();
		assertNotNull(event(label, "被单击"));
	}
}
