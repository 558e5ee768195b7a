/*
 * Drives the PDF reader impl through failed opens, a successful open of a copied PDF asset, a page
 * jump and a render. It checks the 打开完毕 and 页面被改变 events along with the page-count and page-index
 * getters. A failed open reports false and leaves the page count at 0, so a later jump raises no
 * page event.
 */
package com.e4a.runtime.components.impl.android.PDFu9605u8bfbu5668u7c7bu5e93;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFu9605u8bfbu5668Test extends RuntimeTest {

	@Test
	public void 打开文件和资产并翻页() throws Exception {
		PDFu9605u8bfbu5668Impl reader = new PDFu9605u8bfbu5668Impl(activity);
		reader.打开文档("");
		assertArrayEquals(new Object[] {false}, event(reader, "打开完毕"));
		reader.打开文档("/no/such.pdf");
		assertArrayEquals(new Object[] {false}, event(reader, "打开完毕"));
		reader.跳转到指定页面(1);
		assertNull(event(reader, "页面被改变"));
		assertEquals(0, reader.取页面总数());

		// The bundled asset is copied to a temporary file so that opening by file path can be
		// checked. Opening the bare name "sample.pdf" further down is expected to succeed as well.
		File file = File.createTempFile("doc", ".pdf");
		try (InputStream in = activity.getAssets().open("sample.pdf")) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		reader.打开文档(file.getPath());
		assertArrayEquals(new Object[] {true}, event(reader, "打开完毕"));
		// A successful open also raises 页面被改变 with the current index 0 and the total of 3 pages.
		assertArrayEquals(new Object[] {0, 3}, event(reader, "页面被改变"));
		assertEquals(3, reader.取页面总数());
		assertEquals(0, reader.取当前页面索引());

		reader.跳转到指定页面(2);
		assertArrayEquals(new Object[] {2, 3}, event(reader, "页面被改变"));
		assertEquals(2, reader.取当前页面索引());
		// Page index 2 is drawn at 200x100, and the assertions expect black at the centre (100,
		// 50) and white near the corner (5, 5).
		Bitmap page = draw(reader.getView(), 200, 100);
		assertEquals(Color.BLACK, page.getPixel(100, 50));
		assertEquals(Color.WHITE, page.getPixel(5, 5));

		// Clearing the recorded events means the next 打开完毕 lookup can only match the event from
		// this open, not the earlier true result.
		events.clear();
		reader.打开文档("sample.pdf");
		assertArrayEquals(new Object[] {true}, event(reader, "打开完毕"));
		assertEquals(0, reader.取当前页面索引());
	}
}
