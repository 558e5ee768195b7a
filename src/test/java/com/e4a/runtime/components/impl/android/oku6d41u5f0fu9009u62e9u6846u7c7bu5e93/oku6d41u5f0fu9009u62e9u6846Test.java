/*
 * Tests the flow picker, which lays out coloured items left to right and wraps them onto new
 * lines. Items can be appended or inserted at an index, and -1 means append. Each item's
 * background is a state list that swaps colours when the item is pressed. A click reports the
 * item's text, and the view's measured height stays clipped to the given height until auto-stretch
 * is turned on.
 */
package com.e4a.runtime.components.impl.android.oku6d41u5f0fu9009u62e9u6846u7c7bu5e93;

import static org.junit.Assert.*;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.e4a.runtime.R;
import com.e4a.runtime.RuntimeTest;

import org.junit.Test;

public class oku6d41u5f0fu9009u62e9u6846Test extends RuntimeTest {

	/**
	 * Reads the fill colour of whichever drawable the item's state-list background is showing for
	 * its current state.
	 */
	private static int colorOf(View view) {
		return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
	}

	@Test
	public void 项目换行排列并报告单击() {
		oku6d41u5f0fu9009u62e9u6846Impl picker = new oku6d41u5f0fu9009u62e9u6846Impl(activity);
		ViewGroup flow = (ViewGroup) picker.getView().findViewById(R.id.flowlayout);
		picker.添加项目("Java", 0xff000000, 0xffcccccc, 0xff00ff00, 0xffffffff);
		picker.添加项目("Kotlin", 0xff000000, 0xffcccccc, 0xff00ff00, 0xffffffff);
		// For this call, the first colour becomes the text colour, the second the pressed
		// background and the last the normal background, as the assertions below check.
		picker.插入项目(0, "X", 0xff0000ff, 0xff333333, 0xff00ff00, 0xffeeeeee);
		// Index -1 appends, so "Go" ends up at position 3.
		picker.插入项目(-1, "Go", 0xff000000, 0xffcccccc, 0xff00ff00, 0xffffffff);
		assertEquals(4, flow.getChildCount());
		TextView first = (TextView) flow.getChildAt(0);
		assertEquals("X", first.getText().toString());
		assertEquals("Go", ((TextView) flow.getChildAt(3)).getText().toString());
		assertEquals(0xff0000ff, first.getCurrentTextColor());
		assertEquals(0xffeeeeee, colorOf(first));
		first.setPressed(true);
		assertEquals(0xff333333, colorOf(first));

		// A width of 40 pixels forces wrapping, so the last item is laid out lower than the first.
		draw(picker.getView(), 40, 300);
		assertTrue(flow.getChildAt(3).getTop() > flow.getChildAt(0).getTop());
		flow.getChildAt(1).performClick();
		assertArrayEquals(new Object[] {"Java"}, event(picker, "被单击"));

		// With a 10-pixel height and auto-stretch off, the view measures exactly 10.
		draw(picker.getView(), 40, 10);
		assertEquals(10, picker.getView().getMeasuredHeight());
		picker.置自动拉伸(true);
		// The picker needs a new layout pass after auto-stretch is turned on before the larger
		// measured height can appear.
		picker.getView().requestLayout();
		draw(picker.getView(), 40, 10);
		assertTrue(picker.getView().getMeasuredHeight() > 10);

		picker.清空();
		assertEquals(0, flow.getChildCount());
	}
}
