/*
 * Renders the pie chart with native graphics and counts pixels per slice colour, so slice areas
 * must follow the data values and rebuilding must replace the chart rather than add a second one.
 */
package com.e4a.runtime.components.impl.android.n48;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class u997cu72b6u56feTest extends RuntimeTest {

	/**
	 * Scans every pixel and counts exact matches, so anti-aliased edges in blended colours are
	 * left out.
	 */
	private static int count(Bitmap bitmap, int color) {
		int found = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				found += bitmap.getPixel(x, y) == color ? 1 : 0;
			}
		}
		return found;
	}

	@Test
	public void 扇形按比例着色并可重建() {
		u997cu72b6u56feImpl chart = new u997cu72b6u56feImpl(activity);
		ViewGroup layout = (ViewGroup) chart.getView();
		chart.初始化图表("预算", 14, Color.WHITE);
		chart.添加数据("房租", "1200", "元", Color.RED);
		chart.添加数据("饮食", "600", "元", Color.BLUE);
		chart.构建图表();
		assertEquals(1, layout.getChildCount());
		assertEquals(Color.WHITE, ((ColorDrawable) layout.getBackground()).getColor());
		Bitmap drawn = draw(layout, 400, 400);
		double ratio = (double) count(drawn, Color.RED) / count(drawn, Color.BLUE);
		// 1200 against 600 should give red about twice the area of blue.
		assertEquals(2.0, ratio, 0.2);
		assertTrue(count(drawn, Color.BLUE) > 5000);

		chart.添加数据("交通", "1800", "元", Color.GREEN);
		chart.构建图表();
		assertEquals(1, layout.getChildCount());
		drawn = draw(layout, 400, 400);
		// The new 1800 equals 1200 plus 600, so green should match red and blue together.
		assertEquals(1.0, (double) count(drawn, Color.GREEN) / (count(drawn, Color.RED) + count(drawn, Color.BLUE)), 0.1);
	}
}
