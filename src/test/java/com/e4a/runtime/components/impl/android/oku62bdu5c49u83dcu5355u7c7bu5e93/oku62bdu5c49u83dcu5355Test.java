/*
 * Tests a view with left and right menu drawers and a content area. Menu items are TextViews added
 * to the two bars; padding and colour setters affect only items added after them. The drawers
 * start invisible, open on request, report the tapped item's text, and close when the content is
 * touched. Controls added with 添加控件 are placed inside the jiedui container and still receive their
 * own clicks.
 */
package com.e4a.runtime.components.impl.android.oku62bdu5c49u83dcu5355u7c7bu5e93;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e4a.runtime.R;
import com.e4a.runtime.RuntimeTest;
import com.e4a.runtime.components.impl.android.n3.u6807u7b7eImpl;

import org.junit.Test;

public class oku62bdu5c49u83dcu5355Test extends RuntimeTest {

	/**
	 * Sends a touch one pixel inside the item's top-left corner. The coordinates come from
	 * getLeft/getTop, which are relative to the item's parent, so the item must be a direct child
	 * of the bar that receives the event.
	 */
	private static void touch(ViewGroup bar, int action, View item) {
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, item.getLeft() + 1, item.getTop() + 1, 0));
	}

	@Test
	public void 菜单项选中打开抽屉和承载控件() throws Exception {
		oku62bdu5c49u83dcu5355Impl menu = new oku62bdu5c49u83dcu5355Impl(activity);
		View root = menu.getView();
		ViewGroup left = root.findViewById(R.id.leftSideBar);
		ViewGroup right = root.findViewById(R.id.rightSideBar);
		float density = activity.getResources().getDisplayMetrics().density;

		menu.添加左侧菜单("首页");
		menu.置左侧菜单项内边距(3);
		menu.置失去焦点时颜色(0xff00ff00);
		menu.添加左侧菜单2(android.R.drawable.ic_menu_add, "添加");
		menu.添加右侧菜单("设置");
		TextView home = (TextView) left.getChildAt(0);
		assertEquals("首页", home.getText().toString());
		// The first item keeps the defaults: 14 dp padding rounded as (int)(14·density+0.5), e.g.
		// 14 at density 1.0, 18 dp text and white text.
		assertEquals((int) (14 * density + 0.5f), home.getPaddingLeft());
		assertEquals(18 * density, home.getTextSize(), 0.01);
		assertEquals(0xffffffff, home.getCurrentTextColor());
		TextView add = (TextView) left.getChildAt(1);
		// The padding and colour set between the two additions apply only to the second item, so
		// the order of setter and add calls matters.
		assertEquals(3, add.getPaddingLeft());
		assertEquals(0xff00ff00, add.getCurrentTextColor());
		assertNotNull(add.getCompoundDrawables()[0]);
		// Right-side items are gravity RIGHT inside their LinearLayout.
		assertEquals(Gravity.RIGHT, ((LinearLayout.LayoutParams) right.getChildAt(0).getLayoutParams()).gravity);

		menu.置左侧菜单宽度(150);
		menu.置右侧菜单背景色(0xff123456);
		assertEquals(150, left.getLayoutParams().width);
		assertEquals(0xff123456, ((ColorDrawable) right.getBackground()).getColor());

		// The bars' parents are the drawers, and they stay INVISIBLE until opened.
		assertEquals(View.INVISIBLE, ((View) left.getParent()).getVisibility());
		menu.打开左侧菜单();
		assertEquals(View.VISIBLE, ((View) left.getParent()).getVisibility());
		menu.打开右侧菜单();
		assertEquals(View.VISIBLE, ((View) right.getParent()).getVisibility());

		// Drawing lays the tree out so item positions are valid for the touch helper.
		draw(root, 480, 800);
		touch(left, MotionEvent.ACTION_DOWN, add);
		// The item shows as pressed on ACTION_DOWN; selection is reported only on ACTION_UP.
		assertTrue(add.isPressed());
		touch(left, MotionEvent.ACTION_UP, add);
		assertArrayEquals(new Object[] {"添加"}, event(menu, "左侧菜单被选中"));
		touch(right, MotionEvent.ACTION_DOWN, right.getChildAt(0));
		touch(right, MotionEvent.ACTION_UP, right.getChildAt(0));
		assertArrayEquals(new Object[] {"设置"}, event(menu, "右侧菜单被选中"));

		u6807u7b7eImpl label = new u6807u7b7eImpl(activity);
		menu.添加控件(label);
		// The added control's view is parented by the jiedui container.
		assertSame(root.findViewById(R.id.jiedui), label.getView().getParent());
		((TextView) label.getView()).setText("标签");
		draw(root, 480, 800);
		long now = SystemClock.uptimeMillis();
		// A touch at (215, 400) on the root, away from the items, closes both drawers.
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 215, 400, 0));
		assertEquals(View.INVISIBLE, ((View) left.getParent()).getVisibility());
		assertEquals(View.INVISIBLE, ((View) right.getParent()).getVisibility());
		touch((ViewGroup) root, MotionEvent.ACTION_DOWN, label.getView());
		touch((ViewGroup) root, MotionEvent.ACTION_UP, label.getView());
		// The label's click event is polled with waitFor instead of being asserted at once.
		waitFor(() -> event(label, "被单击") != null);

		menu.清空左侧菜单();
		menu.清空右侧菜单();
		assertEquals(0, left.getChildCount());
		assertEquals(0, right.getChildCount());
	}
}
