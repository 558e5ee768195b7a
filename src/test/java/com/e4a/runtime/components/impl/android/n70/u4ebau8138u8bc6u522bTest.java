/*
 * Feeds generated pictures to the face component and checks the values it reports for a detection,
 * the similarity score it gives two pictures, the marked copy it draws, and its empty results for
 * a picture with no face. The pictures differ only in the colour of the square.
 */
package com.e4a.runtime.components.impl.android.n70;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class u4ebau8138u8bc6u522bTest extends RuntimeTest {

	/** A 40 x 40 white picture with a square of the colour from 10 to 30. */
	private static byte[] picture(int color) {
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setColor(color);
		new Canvas(bitmap).drawRect(10, 10, 30, 30, paint);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// PNG is lossless, so the quality 100 has no effect on the pixels.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		return png.toByteArray();
	}

	@Test
	public void 识别对比和标出人脸() {
		u4ebau8138u8bc6u522bImpl faces = new u4ebau8138u8bc6u522bImpl(activity);
		faces.初始化("key", "secret");
		assertTrue(faces.识别人脸(picture(Color.RED)));
		assertTrue(faces.取人脸信息().endsWith("\"response_code\":200}"));
		assertTrue(faces.取人脸id().matches("[0-9a-f]+"));
		assertEquals("50", faces.取人脸宽度());
		assertEquals("50", faces.取人脸高度());
		assertEquals("50,50", faces.取人脸中心坐标());
		assertEquals("42.5,40", faces.取左眼坐标());
		assertEquals("42.5,60", faces.取右眼坐标());
		assertEquals("52.5,50", faces.取鼻子坐标());
		assertEquals("62.5,42.5", faces.取左嘴角坐标());
		assertEquals("62.5,57.5", faces.取右嘴角坐标());
		assertEquals("男性", faces.取性别());
		assertEquals("亚洲人", faces.取种族());
		assertEquals("22,5", faces.取年龄());
		assertEquals("0", faces.取微笑度());
		// Swapping red for blue changes the reported gender.
		assertTrue(faces.识别人脸(picture(Color.BLUE)));
		assertEquals("女性", faces.取性别());

		assertEquals("100.0", faces.对比人脸(picture(Color.RED), picture(Color.RED)));
		// Scores come back as strings with one decimal.
		assertEquals("33.3", faces.对比人脸(picture(Color.RED), picture(Color.BLUE)));

		byte[] marked = faces.捕捉人脸(picture(Color.RED), Color.GREEN);
		Bitmap result = BitmapFactory.decodeByteArray(marked, 0, marked.length);
		assertEquals(40, result.getWidth());
		// The mark is drawn in the given colour along the square's left edge at x 10, while the
		// inside of the square stays red and the corner stays white.
		assertTrue(Color.green(result.getPixel(10, 20)) > 100);
		assertEquals(Color.RED, result.getPixel(20, 20));
		assertEquals(Color.WHITE, result.getPixel(2, 2));

		// A plain white picture still counts as a successful call, but it yields no face id and no
		// score.
		assertTrue(faces.识别人脸(picture(Color.WHITE)));
		assertEquals("", faces.取人脸id());
		assertEquals("", faces.对比人脸(picture(Color.WHITE), picture(Color.RED)));
	}
}
