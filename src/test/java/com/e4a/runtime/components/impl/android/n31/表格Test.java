/*
 * Tests the grid-backed table impl. It covers adding, inserting, editing and deleting cells,
 * per-cell styles read both from the getters and from the laid-out cell TextViews, and
 * column-count changes. It also covers item clicks, long clicks, the context menu and swipe
 * gestures. Cell views exist only after the grid has been drawn, so every view check goes through
 * cell.
 */
package com.e4a.runtime.components.impl.android.n31;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;

public class 表格Test extends RuntimeTest {

	/**
	 * The grid is drawn at 300x600 so that its children are laid out, and then the TextView inside
	 * child i is returned. Child indices count only visible items.
	 */
	private static TextView cell(GridView grid, int i) {
		draw(grid, 300, 600);
		return (TextView) ((ViewGroup) grid.getChildAt(i)).getChildAt(0);
	}

	@Test
	public void 单元格增删改查和样式() {
		表格Impl table = new 表格Impl(activity);
		GridView grid = (GridView) table.getView();
		assertEquals(3, table.列数());
		// Alignment code 4 is expected to give cells LEFT | CENTER_VERTICAL gravity.
		table.对齐方式(4);
		table.添加单元格("a", 12, 0xffff0000, 0xff00ff00);
		table.添加单元格("b", 9, 0xff000000, 0xffffffff);
		// Inserting at 0 gives the order z, a, b. So 置单元格文本(2, ...) edits b, and index 1 is "a"
		// with size 12 and red text.
		table.插入单元格(0, "z", 9, 0xff000000, 0xffffffff);
		table.置单元格文本(2, "B");
		table.置单元格背景颜色(1, 0xff0000ff);
		assertEquals(3, table.取单元格数());
		assertEquals("z", table.取单元格文本(0));
		assertEquals(12, table.取单元格字体大小(1));
		assertEquals(0xffff0000, table.取单元格字体颜色(1));
		assertEquals(0xff0000ff, table.取单元格背景颜色(1));

		TextView a = cell(grid, 1);
		assertEquals(3, grid.getNumColumns());
		assertEquals("a", a.getText().toString());
		assertEquals(12f, a.getTextSize(), 0);
		assertEquals(0xffff0000, a.getCurrentTextColor());
		assertEquals(0xff0000ff, ((ColorDrawable) a.getBackground()).getColor());
		assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, a.getGravity());
		assertEquals(TextUtils.TruncateAt.END, a.getEllipsize());
		// With the default of 3 columns, item 1 sits to the right of item 0. After 列数(1), both
		// items share the same left edge.
		assertTrue(grid.getChildAt(1).getLeft() > grid.getChildAt(0).getLeft());

		table.列数(1);
		cell(grid, 0);
		assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(1).getLeft());
		// Deleting index 0 removes "z", so "a" moves to index 0.
		table.删除单元格(0);
		assertEquals("a", table.取单元格文本(0));
		table.清空表格();
		assertEquals(0, table.取单元格数());
	}

	@Test
	public void 单击长按菜单和手势() {
		// The menu host records the context menu info. It stays null until 绑定弹出菜单 registers the
		// grid for a context menu.
		MenuActivity host = menuActivity();
		表格Impl table = new 表格Impl(host);
		GridView grid = (GridView) table.getView();
		for (int i = 0; i < 6; i++) {
			table.添加单元格("c" + i, 9, 0xff000000, 0xffffffff);
		}
		cell(grid, 0);
		grid.performItemClick(grid.getChildAt(4), 4, 0);
		assertArrayEquals(new Object[] {4}, event(table, "单元格被单击"));
		grid.getChildAt(2).performLongClick();
		assertArrayEquals(new Object[] {2}, event(table, "单元格被长按"));
		assertNull(host.menuInfo);
		table.绑定弹出菜单();
		grid.getChildAt(2).performLongClick();
		assertEquals(2, ((AdapterView.AdapterContextMenuInfo) host.menuInfo).position);

		// After 监听触摸手势, a right-to-left swipe (250 to 50) is reported as 4 and a left-to-right
		// swipe as 5.
		table.监听触摸手势();
		swipe(grid, 250, 50);
		assertArrayEquals(new Object[] {4}, event(table, "触摸手势"));
		swipe(grid, 50, 250);
		assertArrayEquals(new Object[] {5}, event(table, "触摸手势"));
	}

	/**
	 * Sends a down event at fromX, three moves at one, two and three quarters of the way, and an
	 * up event at toX, spaced 10 ms apart. For 250 to 50 the moves land at 200, 150 and 100. The y
	 * value drifts only from 100 to 103, so the gesture is horizontal.
	 */
	private static void swipe(GridView grid, float fromX, float toX) {
		long start = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		for (int i = 1; i <= 3; i++) {
			grid.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, 102, 0));
		}
		grid.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_UP, toX, 103, 0));
	}
}
