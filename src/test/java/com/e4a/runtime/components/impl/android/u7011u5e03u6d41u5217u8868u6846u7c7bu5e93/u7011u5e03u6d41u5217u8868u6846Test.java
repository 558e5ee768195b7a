/*
 * Fills the waterfall list with one tall and three flat image cards and checks item getters and
 * setters. Drawing shows each new card placed in the shortest column, with pictures keeping their
 * aspect ratio. The test then checks scrolling to a selected item, changing the column count,
 * click and long-click events, the context menu after binding, and removal.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;

public class u7011u5e03u6d41u5217u8868u6846Test extends RuntimeTest {

	@Test
	public void 卡片按最短列排列并报告事件() throws Exception {
		// The menu host activity records the context menu info, so the long-press menu can be
		// checked.
		MenuActivity host = menuActivity();
		u7011u5e03u6d41u5217u8868u6846Impl waterfall = new u7011u5e03u6d41u5217u8868u6846Impl(host);
		MultiColumnListView view = (MultiColumnListView) waterfall.getView();
		ViewGroup cards = (ViewGroup) view.getChildAt(0);
		// The PNG helper writes solid images to files. A 100×200 tall image and a 100×50 flat
		// image give different card heights.
		String tall = png(100, 200, 0xffff0000).getPath();
		String flat = png(100, 50, 0xff00ff00).getPath();
		waterfall.添加项目(tall, "", "", "高");
		waterfall.添加项目(flat, "", "timecircle.png", "扁");
		waterfall.添加项目(flat, "", "", "扁2");
		waterfall.添加项目(flat, "", "", "扁3");
		waterfall.置项目标记(1, "m");
		waterfall.置项目标题(3, "改");
		assertEquals(4, waterfall.取项目数());
		assertEquals(tall, waterfall.取项目图片(0));
		assertEquals("timecircle.png", waterfall.取项目图标(1));
		assertEquals("", waterfall.取项目头像(1));
		assertEquals("m", waterfall.取项目标记(1));
		assertEquals("改", waterfall.取项目标题(3));

		waterfall.置字体风格(14, 0xffff0000);
		draw(view, 320, 400);
		View first = cards.getChildAt(0);
		View second = cards.getChildAt(1);
		View third = cards.getChildAt(2);
		// At 320 wide with two columns, card 1 starts at x ≥ 160. The tall card 0 leaves column 1
		// the shorter one, so card 2 also goes there, directly under card 1.
		assertTrue(second.getLeft() >= 160);
		assertEquals(second.getLeft(), third.getLeft());
		assertEquals(second.getBottom(), third.getTop());
		ImageView picture = (ImageView) ((ViewGroup) ((ViewGroup) first).getChildAt(0)).getChildAt(0);
		// The picture keeps the source's 1:2 aspect ratio, so its height is twice its width.
		assertEquals(2 * picture.getWidth(), picture.getHeight());
		// The title is child 2 of the second layout inside the card's root layout.
		TextView title = (TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) second).getChildAt(0)).getChildAt(1)).getChildAt(2);
		assertEquals("扁", title.getText().toString());
		assertEquals(0xffff0000, title.getCurrentTextColor());

		// Shrinking the view to 100 pixels makes the cards overflow, so selecting item 2 must
		// scroll until its top is at scrollY.
		view.getLayoutParams().height = 100;
		view.requestLayout();
		shadowOf(Looper.getMainLooper()).idle();
		waterfall.置现行选中项(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(view.getScrollY() > 0);
		assertEquals(cards.getChildAt(2).getTop(), view.getScrollY());

		waterfall.置列数(3);
		draw(view, 330, 400);
		// With three columns at 330 wide each column is 110, so card 2 lands in column 2 at 220
		// plus a 2-pixel offset.
		assertEquals(220 + 2, cards.getChildAt(2).getLeft());

		cards.getChildAt(2).performClick();
		assertArrayEquals(new Object[] {2}, event(waterfall, "表项被单击"));
		cards.getChildAt(1).performLongClick();
		assertArrayEquals(new Object[] {1}, event(waterfall, "表项被长按"));
		// A long press before 绑定弹出菜单 raises the event but opens no context menu.
		assertNull(host.menuInfo);
		waterfall.绑定弹出菜单();
		cards.getChildAt(1).performLongClick();
		assertEquals(1, ((AdapterView.AdapterContextMenuInfo) host.menuInfo).position);

		waterfall.删除项目(0);
		assertEquals(3, cards.getChildCount());
		waterfall.清空项目();
		assertEquals(0, cards.getChildCount());
	}
}
