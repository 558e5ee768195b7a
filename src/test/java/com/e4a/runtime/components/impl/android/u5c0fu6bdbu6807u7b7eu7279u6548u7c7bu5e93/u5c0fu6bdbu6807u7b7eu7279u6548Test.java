/*
 * Tests the styled label: HTML text with tags stripped, text size, strike-through, scrolling, a
 * background and a custom font. A bound event listener reports clicks and long clicks with the
 * component index, in addition to the label's own events. A second test switches the shader-based
 * shimmer effect on and off.
 */
package com.e4a.runtime.components.impl.android.u5c0fu6bdbu6807u7b7eu7279u6548u7c7bu5e93;

import static org.junit.Assert.*;

import android.graphics.Paint;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.e4a.runtime.RuntimeTest;
import com.e4a.runtime.components.impl.android.u4e8bu4ef6u76d1u542cu5668Impl;

import org.junit.Test;

import java.io.File;

public class u5c0fu6bdbu6807u7b7eu7279u6548Test extends RuntimeTest {

	@Test
	public void 标签的文本样式和事件() throws Exception {
		u5c0fu6bdbu6807u7b7eu7279u6548Impl label = new u5c0fu6bdbu6807u7b7eu7279u6548Impl(activity);
		TextView view = (TextView) label.getView();
		// The HTML is rendered as styled text, so the plain text read back is "ab".
		label.加载超文本("<i>a</i>b");
		label.字体大小(16);
		label.添加删除线();
		label.添加滚动条();
		label.置背景图片(android.R.drawable.btn_default);
		// An empty temp file is passed as the font path; the typeface is still expected to be
		// non-null afterwards.
		label.自定义字体(File.createTempFile("font", ".ttf").getPath());
		assertEquals("ab", view.getText().toString());
		assertEquals(16f, view.getTextSize(), 0);
		assertTrue((view.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertTrue(view.getMovementMethod() instanceof ScrollingMovementMethod);
		assertNotNull(view.getBackground());
		assertNotNull(view.getTypeface());

		u4e8bu4ef6u76d1u542cu5668Impl listener = new u4e8bu4ef6u76d1u542cu5668Impl(activity);
		// After binding the listener and setting index 3, each click or long click also reaches
		// the listener with argument 3.
		label.绑定事件(listener);
		label.置组件索引(3);
		view.performClick();
		view.performLongClick();
		assertNotNull(event(label, "被单击"));
		assertNotNull(event(label, "被长按"));
		assertArrayEquals(new Object[] {3}, event(listener, "被单击"));
		assertArrayEquals(new Object[] {3}, event(listener, "被长按"));
	}

	@Test
	public void 闪光特效开关() {
		u5c0fu6bdbu6807u7b7eu7279u6548Impl label = new u5c0fu6bdbu6807u7b7eu7279u6548Impl(activity);
		TextView view = (TextView) label.getView();
		label.置滚动特效速度(1500);
		label.滚动特效开();
		// Turning the effect on twice in a row still leaves a shader set, and turning it off
		// removes it.
		label.滚动特效开();
		assertNotNull(view.getPaint().getShader());
		label.滚动特效关();
		assertNull(view.getPaint().getShader());
	}
}
