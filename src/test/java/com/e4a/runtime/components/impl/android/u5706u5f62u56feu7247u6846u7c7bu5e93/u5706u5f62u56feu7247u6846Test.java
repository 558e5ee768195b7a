/*
 * Shows pictures in the round image box from an asset name, from PNG bytes and from a file path,
 * and clears it with an empty name. It then draws with native graphics to check the clipped
 * corners, the image at the centre and the border ring, and checks that a click raises "被单击".
 */
package com.e4a.runtime.components.impl.android.u5706u5f62u56feu7247u6846u7c7bu5e93;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class u5706u5f62u56feu7247u6846Test extends RuntimeTest {

	@Test
	public void 从文件资产和字节显示圆形图片() throws Exception {
		u5706u5f62u56feu7247u6846Impl box = new u5706u5f62u56feu7247u6846Impl(activity);
		ImageView view = (ImageView) box.getView();
		// A 20×20 red bitmap is compressed to PNG once. The bytes are used directly and also
		// written to a temp file.
		Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		red.compress(Bitmap.CompressFormat.PNG, 100, png);
		File file = File.createTempFile("red", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(png.toByteArray());
		}

		box.图像("timecircle.png");
		assertNotNull(view.getDrawable());
		box.图像("");
		assertNull(view.getDrawable());
		box.载入字节图片(png.toByteArray());
		// Loading from bytes keeps the bitmap's width of 20.
		assertEquals(20, view.getDrawable().getIntrinsicWidth());
		box.图像(file.getPath());
		// The getter returns the path last set, not a resolved location.
		assertEquals(file.getPath(), box.图像());

		box.置边框样式(4, 0);
		Bitmap drawn = draw(view, 100, 100);
		// At 100×100, (2, 2) lies outside the circle and stays fully transparent. (50, 50) shows
		// the red image, and (50, 1) falls in the 4-pixel border ring, which draws white here.
		assertEquals(0, Color.alpha(drawn.getPixel(2, 2)));
		assertEquals(Color.RED, drawn.getPixel(50, 50));
		assertEquals(Color.WHITE, drawn.getPixel(50, 1));

		view.performClick();
		assertNotNull(event(box, "被单击"));
	}
}
