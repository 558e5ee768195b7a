/*
 * Fills the timeline list component through its item methods and checks the stored values, the row
 * views it builds, styling, click and long-press events, height stretching and removal. A second
 * test loads item pictures through the Universal Image Loader engine and checks the reported
 * results.
 */
package com.e4a.runtime.components.impl.android.n85;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.e4a.runtime.RuntimeTest;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;

public class u65f6u95f4u8f74Test extends RuntimeTest {

	/** Row i: [[year-month, day], [line, point], [picture, [title, info]]]. */
	private static ViewGroup row(ListView list, int i) {
		// The tall layout lays out every row before one is picked.
		draw(list, 480, 3000);
		return (ViewGroup) list.getChildAt(i);
	}

	private static View part(ViewGroup row, int column, int index) {
		return ((ViewGroup) row.getChildAt(column)).getChildAt(index);
	}

	@Test
	public void 条目增删改查样式和事件() throws Exception {
		MenuActivity host = menuActivity();
		u65f6u95f4u8f74Impl timeline = new u65f6u95f4u8f74Impl(host);
		ListView list = (ListView) timeline.getView();
		timeline.添加项目("2024-01", "05", "", "标题", "信息", "a");
		timeline.添加项目("2024-02", "06", "", "T2", "I2", "b");
		timeline.插入项目(0, "2023-12", "31", "", "T0", "I0", "c");
		// After inserting at 0 the order is c, a, b, so index 2 is the item tagged b.
		timeline.置项目标题(2, "新标题");
		assertEquals(3, timeline.取项目数());
		assertEquals("2023-12", timeline.取项目年月(0));
		assertEquals("05", timeline.取项目日期(1));
		assertEquals("信息", timeline.取项目信息(1));
		assertEquals("b", timeline.取项目标记(2));
		assertEquals("新标题", timeline.取项目标题(2));
		// An item reports these images when none were set.
		assertEquals("timecircle.png", timeline.取轴点图片(0));
		assertEquals("timeballon.png", timeline.取气泡图片(0));

		timeline.标题字体颜色(0xffff0000);
		timeline.年月字体大小(12);
		ViewGroup first = row(list, 1);
		assertEquals("2024-01", ((TextView) part(first, 0, 0)).getText().toString());
		// Font size 12 is taken in sp, so the pixel size is 12 times scaledDensity.
		assertEquals(12 * activity.getResources().getDisplayMetrics().scaledDensity, ((TextView) part(first, 0, 0)).getTextSize(), 0.01);
		TextView title = (TextView) ((ViewGroup) part(first, 2, 1)).getChildAt(0);
		assertEquals("标题", title.getText().toString());
		assertEquals(0xffff0000, title.getCurrentTextColor());
		assertNotNull(part(first, 1, 1).getBackground());
		assertNotNull(((ViewGroup) first.getChildAt(2)).getBackground());
		// 0xFF07C15E is the axis line's colour until 轴线颜色 changes it.
		assertEquals(0xFF07C15E, ((ColorDrawable) part(first, 1, 0).getBackground()).getColor());
		timeline.轴线颜色(0xffff0000);
		assertEquals(0xffff0000, ((ColorDrawable) part(row(list, 1), 1, 0).getBackground()).getColor());
		timeline.显示年月日(false);
		timeline.显示图片(false);
		first = row(list, 1);
		assertEquals(View.GONE, part(first, 0, 0).getVisibility());
		assertEquals(View.GONE, part(first, 2, 0).getVisibility());

		list.performItemClick(first, 1, 0);
		assertArrayEquals(new Object[] {1}, event(timeline, "表项被单击"));
		timeline.绑定弹出菜单();
		first.performLongClick();
		assertArrayEquals(new Object[] {1}, event(timeline, "表项被长按"));
		// The host records the context-menu info, whose position must match the long-pressed row.
		assertEquals(1, ((AdapterView.AdapterContextMenuInfo) host.menuInfo).position);

		draw(list, 480, 20);
		// Without stretching, the list keeps the 20 px it was given; with stretching, all rows are
		// measured and the height exceeds 100.
		assertEquals(20, list.getMeasuredHeight());
		timeline.自动拉伸高度(true);
		draw(list, 480, 20);
		assertTrue(list.getMeasuredHeight() > 100);

		timeline.删除项目(0);
		assertEquals("2024-01", timeline.取项目年月(0));
		timeline.清空项目();
		assertEquals(0, timeline.取项目数());
	}

	@Test
	public void 下载引擎加载图片并报告() throws Exception {
		u65f6u95f4u8f74Impl timeline = new u65f6u95f4u8f74Impl(activity);
		timeline.初始化下载引擎(0, 0, 0, 0, true);
		String uri = "file://" + png(40, 30, 0xff0000ff).getPath();
		timeline.添加项目("", "", uri, "t", "i", "");
		timeline.添加项目("", "", "file:///missing.png", "t", "i", "");
		draw(timeline.getView(), 480, 3000);
		// Both loads, the found file and the missing one, must report before the checks run.
		waitFor(() -> event(timeline, "图片加载完毕") != null && events.stream().filter(e -> e[1].equals("图片加载完毕")).count() == 2);
		boolean loaded = false;
		for (Object[] e : events) {
			Object[] args = (Object[]) e[2];
			if (e[1].equals("图片加载完毕") && args[1].equals(uri)) {
				loaded = true;
				assertEquals(true, args[0]);
				// The bytes begin with 0x89 and 'P', the start of the PNG signature.
				assertEquals((byte) 0x89, ((byte[]) args[2])[0]);
				assertEquals('P', ((byte[]) args[2])[1]);
			} else if (e[1].equals("图片加载完毕")) {
				assertArrayEquals(new Object[] {false, "file:///missing.png", null}, args);
			}
		}
		assertTrue(loaded);
		// ImageLoader is a process-wide singleton, so it is torn down after use.
		ImageLoader.getInstance().destroy();
	}
}
