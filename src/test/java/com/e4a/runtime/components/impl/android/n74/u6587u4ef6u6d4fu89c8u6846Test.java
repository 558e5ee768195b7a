/*
 * Shows the file-browser dialog in file and folder mode over a temporary tree and drives its list
 * rows and three buttons by view position. It checks the path each choice reports, going up a
 * level, cancelling, and a dialog opened twice.
 */
package com.e4a.runtime.components.impl.android.n74;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class u6587u4ef6u6d4fu89c8u6846Test extends RuntimeTest {

	private ViewGroup page;

	private ListView open(u6587u4ef6u6d4fu89c8u6846Impl picker, int kind, File root) {
		picker.显示对话框(1, kind, root.getPath());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The page is the first child of the dialog content; its child 2 is the list and its child
		// 3 holds 确定 and 取消.
		page = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		ListView list = (ListView) page.getChildAt(2);
		// Rows exist as child views only after a layout pass.
		draw(list, 480, 800);
		return list;
	}

	private String title(ListView list, int row) {
		return ((TextView) ((ViewGroup) list.getChildAt(row)).getChildAt(1)).getText().toString();
	}

	private void click(ListView list, int row) {
		list.performItemClick(list.getChildAt(row), row, 0);
		draw(list, 480, 800);
	}

	/** Presses 确定 (0), 回到上级目录 (1) or 取消 (2). */
	private void press(int button) {
		(button == 1 ? page.getChildAt(1) : ((ViewGroup) page.getChildAt(3)).getChildAt(button / 2)).performClick();
		// Idling runs whatever the click posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void 选择文件和文件夹() throws Exception {
		File root = Files.createTempDirectory("files").toFile();
		new File(root, "sub").mkdir();
		new File(root, "sub/x.txt").createNewFile();
		new File(root, "a.txt").createNewFile();
		new File(root, "b.mp3").createNewFile();
		new File(root, ".hidden").createNewFile();
		u6587u4ef6u6d4fu89c8u6846Impl picker = new u6587u4ef6u6d4fu89c8u6846Impl(activity);

		ListView list = open(picker, 2, root);
		// The hidden file is not listed, and the folder comes first.
		assertEquals(3, list.getCount());
		assertEquals("sub", title(list, 0));
		for (int row = 0; row < 3; row++) {
			assertNotNull(((ImageView) ((ViewGroup) list.getChildAt(row)).getChildAt(0)).getBackground());
		}
		// The order of a.txt and b.mp3 is not fixed, so the row is looked up.
		int text = title(list, 1).equals("a.txt") ? 1 : 2;
		click(list, text);
		press(0);
		assertArrayEquals(new Object[] {root.getPath() + "/a.txt"}, event(picker, "选择完毕"));

		list = open(picker, 2, root);
		click(list, 0);
		assertEquals("x.txt", title(list, 0));
		click(list, 0);
		press(1);
		draw(list, 480, 800);
		assertEquals("sub", title(list, 0));
		press(0);
		// After going up nothing is chosen, so 确定 reports an empty path.
		assertArrayEquals(new Object[] {""}, event(picker, "选择完毕"));

		open(picker, 1, root);
		press(1);
		events.clear();
		press(0);
		// In folder mode 确定 reports the folder being shown, here the parent of root.
		assertArrayEquals(new Object[] {root.getParent()}, event(picker, "选择完毕"));
		open(picker, 1, root);
		press(2);
		assertArrayEquals(new Object[] {""}, event(picker, "选择完毕"));

		events.clear();
		open(picker, 1, root);
		open(picker, 1, root);
		press(0);
		// Opening twice must still raise 选择完毕 only once.
		assertEquals(1, events.stream().filter(e -> e[1].equals("选择完毕")).count());
	}
}
