/*
 * Checks that the label impl places its TextView in the activity's content view and applies text,
 * size, strikethrough, scrolling and background settings. It then checks that clicks and long
 * clicks are reported as the label's own events and, once an event listener is bound, through that
 * listener with the component index as argument.
 */
package com.e4a.runtime.components.impl.android.n3;

import static org.junit.Assert.*;

import android.graphics.Paint;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import com.e4a.runtime.RuntimeTest;
import com.e4a.runtime.components.impl.android.u4e8bu4ef6u76d1u542cu5668Impl;

import org.junit.Test;

public class u6807u7b7eTest extends RuntimeTest {

	@Test
	public void 标签显示文本并报告单击和长按() {
		u6807u7b7eImpl label = new u6807u7b7eImpl(activity);
		TextView view = (TextView) label.getView();
		// The view's parent's parent is the content frame, so the label sits inside one container
		// between the two.
		assertSame(activity.findViewById(android.R.id.content), view.getParent().getParent());

		label.加载超文本("<b>hi</b> there");
		label.字体大小(20);
		label.添加删除线();
		label.添加滚动条();
		label.置背景图片(android.R.drawable.btn_default);
		// 加载超文本 renders the HTML, so the shown text drops the tags.
		assertEquals("hi there", view.getText().toString());
		assertEquals(20f, label.字体大小(), 0);
		assertEquals(20f, view.getTextSize(), 0);
		assertTrue((view.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		// The anti-alias flag is expected to be set together with the strikethrough flag.
		assertTrue((view.getPaintFlags() & Paint.ANTI_ALIAS_FLAG) != 0);
		assertTrue(view.getMovementMethod() instanceof ScrollingMovementMethod);
		assertNotNull(view.getBackground());

		view.performClick();
		view.performLongClick();
		assertNotNull(event(label, "被单击"));
		assertNotNull(event(label, "被长按"));

		u4e8bu4ef6u76d1u542cu5668Impl listener = new u4e8bu4ef6u76d1u542cu5668Impl(activity);
		// After binding, the listener's events carry the index set through 置组件索引, here 5.
		label.绑定事件(listener);
		label.置组件索引(5);
		view.performClick();
		view.performLongClick();
		assertEquals(5, label.取组件索引());
		assertArrayEquals(new Object[] {5}, event(listener, "被单击"));
		assertArrayEquals(new Object[] {5}, event(listener, "被长按"));

		label.销毁();
		// 销毁 must detach the view from its parent; the next line adds the view back to the content
		// frame.
		assertNull(view.getParent());
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
	}

	@Test
	public void 自定义字体从文件读取() throws Exception {
		u6807u7b7eImpl label = new u6807u7b7eImpl(activity);
		TextView view = (TextView) label.getView();
		// The font file is an empty temporary file. 自定义字体 is still expected to leave a non-null
		// typeface that differs from the one before.
		java.io.File font = java.io.File.createTempFile("label", ".ttf");
		android.graphics.Typeface before = view.getTypeface();
		label.自定义字体(font.getPath());
		assertNotNull(view.getTypeface());
		assertNotSame(before, view.getTypeface());
	}
}
