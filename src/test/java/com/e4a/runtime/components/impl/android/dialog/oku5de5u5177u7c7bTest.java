/*
 * Checks the tools impl's plain getters and its four message boxes. Each box is shown, a button
 * with the given label is found by a depth-first walk of the dialog's decor view, and that button
 * is clicked. The dialog must then be closed, and an event carrying the id passed as the first
 * argument must have been raised.
 */
package com.e4a.runtime.components.impl.android.dialog;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class oku5de5u5177u7c7bTest extends RuntimeTest {

	/** The button of the latest dialog that shows this text. */
	private static Button button(View view, String text) {
		// A Button whose text matches is returned as it is. Otherwise each child is searched in
		// order and the first match wins, so null means no match anywhere below.
		if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
			return (Button) view;
		}
		// The instanceof check in the loop condition makes a leaf view run no iterations and fall
		// through to null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button found = button(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Only the most recently shown dialog is searched. A label that is not found makes the click
	 * throw a NullPointerException.
	 */
	private static void press(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		button(dialog.getWindow().getDecorView(), text).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void 工具和信息框() {
		oku5de5u5177u7c7bImpl tools = new oku5de5u5177u7c7bImpl(activity);
		// 35 is the SDK level of the test environment.
		assertEquals(35, tools.取SDK版本());
		// The text between the two markers is expected, "b" for "a<b>c". The result is "" both
		// when the closing marker comes first ("a>b<c") and when neither marker is present.
		assertEquals("b", tools.取中间文本("a<b>c", "<", ">"));
		assertEquals("", tools.取中间文本("a>b<c", "<", ">"));
		assertEquals("", tools.取中间文本("abc", "<", ">"));
		assertEquals(activity.getPackageName(), tools.取自身包名());
		// The pattern accepts six lowercase hex pairs joined by colons, or an empty string,
		// because the whole group is optional.
		assertTrue(tools.取当前连接网络网卡().matches("([0-9a-f]{2}(:[0-9a-f]{2}){5})?"));
		tools.开启沉浸模式("");
		// Both flags are masked out of the decor view's visibility, so any other flags set there
		// do not affect the check.
		int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
		assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN,
				flags & (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN));

		tools.警告信息框(7, "删除?", "不能恢复", "不", "要");
		// The message view is reached as the third child of the first child of the content frame.
		// This depends on the layout 警告信息框 builds.
		TextView content = (TextView) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
		assertEquals("不能恢复", content.getText().toString());
		// The fourth argument labels the cancel button and the fifth labels the confirm button, so
		// "不" gives 警告信息框取消 and "要" gives 警告信息框确定.
		press("不");
		assertArrayEquals(new Object[] {7}, event(tools, "警告信息框取消"));
		tools.警告信息框(8, "删除?", "", "不", "要");
		press("要");
		assertArrayEquals(new Object[] {8}, event(tools, "警告信息框确定"));
		// The simple, success and failure boxes each have a single "确定" button, and an empty
		// message must still produce a working dialog.
		tools.简单信息框(1, "提示", "");
		press("确定");
		assertArrayEquals(new Object[] {1}, event(tools, "简单信息框确定"));
		tools.成功信息框(2, "好了", "已保存");
		press("确定");
		assertArrayEquals(new Object[] {2}, event(tools, "成功信息框确定"));
		tools.失败信息框(3, "失败", "");
		press("确定");
		assertArrayEquals(new Object[] {3}, event(tools, "失败信息框确定"));
	}
}
