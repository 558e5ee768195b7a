/*
 * Tests the chat list impl. It covers item data with its getters, the rendered row layout and
 * styles, inline image replacement and HTML mode, click, long-click and scroll events, the context
 * menu, and avatar loading through Universal Image Loader. Rows are read after drawing the
 * ListView so the adapter has built them. Each row holds a time view and then a container whose
 * avatar, nickname and bubble views have ids 1, 2 and 3.
 */
package com.e4a.runtime.components.impl.android.n33;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e4a.runtime.RuntimeTest;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import android.widget.AdapterView;

import java.io.File;

public class ChatBoxTest extends RuntimeTest {

	/** Row i of the laid-out list: [time, [avatar, nickname, bubble]]. */
	private static ViewGroup row(ListView list, int i) {
		// The list is drawn at 480x3000 so its rows are laid out. The position is then offset by
		// the first visible position, because child indices count only visible rows.
		draw(list, 480, 3000);
		return (ViewGroup) list.getChildAt(i - list.getFirstVisiblePosition());
	}

	private static View part(ViewGroup row, int id) {
		// The lookup by id covers only the row's second child, the container holding the avatar,
		// nickname and bubble.
		return ((ViewGroup) row.getChildAt(1)).findViewById(id);
	}

	@Test
	public void 消息的增删改查和样式() throws Exception {
		ChatBoxImpl chat = new ChatBoxImpl(activity);
		ListView list = (ListView) chat.getView();
		File avatar = png(10, 10, 0xff00ff00);
		chat.添加项目("10:00", avatar.getPath(), "张三", "你好", "timeballon.png", 1);
		chat.添加项目("", "", "李四", "在吗", "", 2);
		// Inserting at 0 gives the order 王五, 张三, 李四. So 置项目标记(1) tags 张三 and 置项目消息(2) changes 李四's
		// message.
		chat.插入项目(0, "09:00", "", "王五", "早", "", 2);
		chat.置项目标记(1, "t");
		chat.置项目消息(2, "改了");
		assertEquals(3, chat.取项目数());
		assertEquals("王五", chat.取项目昵称(0));
		assertEquals("10:00", chat.取项目时间(1));
		assertEquals(avatar.getPath(), chat.取项目头像(1));
		assertEquals("你好", chat.取项目消息(1));
		assertEquals("timeballon.png", chat.取项目气泡(1));
		assertEquals(1, chat.取项目方向(1));
		assertEquals(2, chat.取项目方向(2));
		assertEquals("t", chat.取项目标记(1));
		assertEquals("改了", chat.取项目消息(2));

		chat.时间字体颜色(0xff0000ff);
		chat.时间背景颜色(0xff888888);
		chat.昵称字体大小(20);
		chat.消息字体颜色(0xffff0000);
		// Maximising the bubble width makes the bubble MATCH_PARENT wide.
		chat.气泡宽度最大化(true);
		ViewGroup mine = row(list, 1);
		TextView time = (TextView) mine.getChildAt(0);
		assertEquals("10:00", time.getText().toString());
		assertEquals(0xff0000ff, time.getCurrentTextColor());
		assertEquals(0xff888888, ((ColorDrawable) time.getBackground()).getColor());
		assertNotNull(part(mine, 1).getBackground());
		// Direction 1 aligns the avatar to the parent's left and direction 2 aligns it to the
		// right.
		assertTrue(((RelativeLayout.LayoutParams) part(mine, 1).getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_LEFT] != 0);
		assertEquals(20f, ((TextView) part(mine, 2)).getTextSize(), 0);
		TextView bubble = (TextView) part(mine, 3);
		assertEquals(0xffff0000, bubble.getCurrentTextColor());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, bubble.getLayoutParams().width);
		assertNotNull(bubble.getBackground());
		ViewGroup theirs = row(list, 2);
		// A row with an empty time string hides its time view (GONE).
		assertEquals(View.GONE, theirs.getChildAt(0).getVisibility());
		assertTrue(((RelativeLayout.LayoutParams) part(theirs, 1).getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] != 0);

		// Registering "[s]" makes that token render as an image. "hi[s]" is expected to hold one
		// ImageSpan starting at index 2, right after "hi".
		chat.添加静态表情("[s]", "timecircle.png");
		chat.添加项目("", "", "张三", "hi[s]", "", 1);
		Spanned face = (Spanned) ((TextView) part(row(list, 3), 3)).getText();
		ImageSpan[] spans = face.getSpans(0, face.length(), ImageSpan.class);
		assertEquals(1, spans.length);
		assertEquals(2, face.getSpanStart(spans[0]));
		chat.使用超文本(true);
		chat.添加项目("", "", "张三", "<b>粗</b>体", "", 1);
		// With HTML mode on, the tags are rendered rather than shown, leaving "粗体".
		assertEquals("粗体", ((TextView) part(row(list, 4), 3)).getText().toString());

		// Deleting index 0 removes 王五, so 张三 comes first.
		chat.删除项目(0);
		assertEquals("张三", chat.取项目昵称(0));
		chat.背景图片(avatar.getPath());
		assertTrue(list.getBackground() instanceof BitmapDrawable);
		chat.清空项目();
		assertEquals(0, chat.取项目数());
	}

	@Test
	public void 单击长按滚动和弹出菜单() throws Exception {
		MenuActivity host = menuActivity();
		ChatBoxImpl chat = new ChatBoxImpl(host);
		ListView list = (ListView) chat.getView();
		for (int i = 0; i < 30; i++) {
			// 1 + i % 2 alternates the direction between 1 and 2 across the 30 items.
			chat.添加项目("", "", "n" + i, "m" + i, "", 1 + i % 2);
		}
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup last = row(list, 29);
		// After the main looper is idled, the list is expected to end with the last item, position
		// 29, visible.
		assertEquals(29, list.getLastVisiblePosition());
		part(last, 1).performClick();
		part(last, 1).performLongClick();
		part(last, 3).performClick();
		part(last, 3).performLongClick();
		// Clicks and long clicks on the avatar and the bubble each report the item's position, 29.
		assertArrayEquals(new Object[] {29}, event(chat, "头像被单击"));
		assertArrayEquals(new Object[] {29}, event(chat, "头像被长按"));
		assertArrayEquals(new Object[] {29}, event(chat, "气泡被单击"));
		assertArrayEquals(new Object[] {29}, event(chat, "气泡被长按"));
		list.performItemClick(last, 29, 0);
		assertArrayEquals(new Object[] {29}, event(chat, "表项被单击"));

		last.performLongClick();
		assertArrayEquals(new Object[] {29}, event(chat, "表项被长按"));
		// The row's long click raises 表项被长按, but no context menu info is recorded until 绑定弹出菜单 is
		// called.
		assertNull(host.menuInfo);
		chat.绑定弹出菜单();
		last.performLongClick();
		assertEquals(29, ((AdapterView.AdapterContextMenuInfo) host.menuInfo).position);

		chat.置现行选中项(0);
		list.smoothScrollToPosition(0);
		// Five seconds of main-looper time let the smooth scroll finish. After that, 滚动到顶部 is
		// expected, along with a 表项被滚动 whose first argument is position 0.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
		assertNotNull(event(chat, "滚动到顶部"));
		assertEquals(0, ((Object[]) event(chat, "表项被滚动"))[0]);
	}

	@Test
	public void 图片经下载引擎显示() throws Exception {
		ChatBoxImpl chat = new ChatBoxImpl(activity);
		chat.初始化下载引擎(0, 0, 0, 8);
		chat.添加项目("", "file://" + png(40, 30, 0xff0000ff).getPath(), "n", "m", "", 1);
		ImageView avatar = (ImageView) part(row((ListView) chat.getView(), 0), 1);
		waitFor(() -> avatar.getDrawable() != null);
		chat.清空下载缓存();
		assertTrue(ImageLoader.getInstance().getMemoryCache().keys().isEmpty());
		// Destroying the shared ImageLoader instance shuts down the singleton, which would
		// otherwise stay configured in the JVM.
		ImageLoader.getInstance().destroy();
	}
}
