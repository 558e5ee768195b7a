/*
 * Tests drawing on an overlay window. DrawFun's draw calls return ids counting from 1, and all
 * their drawings share one overlay window. They can be recoloured, moved, given new text, shifted,
 * clipped, removed one by one or removed all at once; a second test drives Tool's single overlay
 * directly. Each test counts overlay windows against those the activity already had, and renders
 * the newest window into a 600 by 400 bitmap to check pixels. Drawing state sits in static fields,
 * so the @After step resets it between tests.
 */
package JaldeRel;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.e4a.runtime.RuntimeTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

/**
 * Native graphics mode makes Robolectric rasterise real pixels, which every getPixel and sameAs
 * check here depends on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawFunTest extends RuntimeTest {

	private Application app;
	private ShadowWindowManagerImpl windows;
	/**
	 * Taken after the activity is up, so overlays() counts only windows the test itself adds.
	 */
	private int activityWindows;

	@Before
	public void setUpWindows() {
		app = activity.getApplication();
		windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		activityWindows = windows.getViews().size();
	}

	/** The overlays are kept in statics, which outlive a test. */
	@After
	public void clearOverlays() {
		DrawFun.removeAll();
		// The static currentView is read by reflection so removeView runs only when a view is
		// held.
		if (ReflectionHelpers.getStaticField(Tool.class, "currentView") != null) {
			Tool.removeView();
		}
		// Nulling these statics keeps one test's window manager, layout params and parent from
		// reaching the next.
		for (String field : new String[] {"wm", "lp", "parent"}) {
			ReflectionHelpers.setStaticField(Tool.class, field, null);
		}
	}

	private int overlays() {
		return windows.getViews().size() - activityWindows;
	}

	private Bitmap overlay() {
		List<View> views = windows.getViews();
		// The last window in the list is the newest overlay; 600 by 400 covers every coordinate
		// the tests check.
		return draw(views.get(views.size() - 1), 600, 400);
	}

	@Test
	public void 绘制更新和删除() throws Exception {
		File picture = png(10, 10, Color.BLUE);
		// Ids rise by one per call whether the call draws text or a picture.
		assertEquals(1, DrawFun.drawText(app, "first", 10, 300));
		assertEquals(2, DrawFun.drawText(app, "second", 10, 360));
		assertEquals(3, DrawFun.drawPicture(app, picture.getPath(), 20, 100));
		assertEquals(4, DrawFun.drawScaled(app, picture.getPath(), 100, 100, 40, 20));
		DrawFun.drawProgress(app, 100, 25, 100, 10, 500, 40);
		DrawFun.setColor("#00FF00");
		DrawFun.setStyle(1);
		int circle = DrawFun.drawCircle(app, 300, 80, 10);
		int rect = DrawFun.drawRect(app, 400, 100, 450, 150);
		DrawFun.drawLine(app, 0, 0, 10, 10);
		// All eight drawings, the progress bar included, land in a single overlay window.
		assertEquals(1, overlays());
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) windows.getViews().get(activityWindows).getLayoutParams();
		assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, lp.type);
		// One child view per draw call: two texts, two pictures, progress, circle, rectangle and
		// line make 8.
		assertEquals(8, ((ViewGroup) windows.getViews().get(activityWindows)).getChildCount());

		Bitmap drawn = overlay();
		// A red pixel at x 150 and none at x 300 on row 25 show the progress call fills only part
		// of its span.
		assertEquals(Color.RED, drawn.getPixel(150, 25));
		assertEquals(0, drawn.getPixel(300, 25));
		assertEquals(Color.BLUE, drawn.getPixel(25, 105));
		// The scaled copy at x 100 covers x 135 but not 145, so it is wider than its 10-pixel
		// source.
		assertEquals(Color.BLUE, drawn.getPixel(135, 105));
		assertEquals(0, drawn.getPixel(145, 105));
		// Colour and style set beforehand apply to later shapes: the circle's centre and the
		// rectangle's middle are both filled green.
		assertEquals(Color.GREEN, drawn.getPixel(300, 80));
		assertEquals(Color.GREEN, drawn.getPixel(425, 125));

		// Both updates address the rectangle by the id its draw call returned.
		DrawFun.updateColor(rect, "#FF00FF");
		DrawFun.updateDraw(rect, 400, 200, 450, 250);
		drawn = overlay();
		assertEquals(0, drawn.getPixel(425, 125));
		assertEquals(Color.MAGENTA, drawn.getPixel(425, 225));

		// Rows 240 to 370 hold both texts; the top 70 rows contain the first, the lower 60 the
		// second.
		Bitmap before = Bitmap.createBitmap(drawn, 0, 240, 600, 130);
		DrawFun.updateText(2, "third!!");
		Bitmap after = Bitmap.createBitmap(overlay(), 0, 240, 600, 130);
		assertTrue(Bitmap.createBitmap(before, 0, 0, 600, 70).sameAs(Bitmap.createBitmap(after, 0, 0, 600, 70)));
		assertFalse(Bitmap.createBitmap(before, 0, 70, 600, 60).sameAs(Bitmap.createBitmap(after, 0, 70, 600, 60)));
		// A fresh render matches the last one, so the new text draws the same each time.
		assertTrue(after.sameAs(Bitmap.createBitmap(overlay(), 0, 240, 600, 130)));
		// An unknown id changes nothing and shows a toast instead.
		DrawFun.updateText(99, "x");
		assertEquals("此id下不存在已绘制对象\nNo drawn object exists under this id", ShadowToast.getTextOfLatestToast());

		// An origin of (100, 0) moves the circle at x 300 to x 400.
		DrawFun.setOrigin(100, 0);
		assertEquals(Color.GREEN, overlay().getPixel(400, 80));
		DrawFun.setOrigin(0, 0);
		// A 200 by 200 range clips away the circle at x 300.
		DrawFun.setRange(0, 0, 200, 200);
		assertEquals(0, overlay().getPixel(300, 80));

		DrawFun.setScreenshots(app, true);
		lp = (WindowManager.LayoutParams) windows.getViews().get(activityWindows).getLayoutParams();
		// Turning screenshots on sets FLAG_SECURE on the overlay's layout params; turning them off
		// clears it.
		assertTrue((lp.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
		DrawFun.setScreenshots(app, false);
		lp = (WindowManager.LayoutParams) windows.getViews().get(activityWindows).getLayoutParams();
		assertEquals(0, lp.flags & WindowManager.LayoutParams.FLAG_SECURE);

		// A zero range lifts the clip, since pixels outside 200 by 200 show again below.
		DrawFun.setRange(0, 0, 0, 0);
		// Removing one id leaves the other drawings in place.
		DrawFun.removeDraw(circle);
		drawn = overlay();
		assertEquals(0, drawn.getPixel(300, 80));
		assertEquals(Color.BLUE, drawn.getPixel(25, 105));
		assertEquals(Color.RED, drawn.getPixel(150, 25));
		DrawFun.removeAll();
		// removeAll takes the overlay window away entirely.
		assertEquals(0, overlays());
		// After removeAll the ids start again at 1, in a new window that renders.
		assertEquals(1, DrawFun.drawText(app, "again", 10, 60));
		overlay();
	}

	@Test
	public void 单独的悬浮窗() {
		TextView first = new TextView(app);
		Tool.addView(app, first);
		assertEquals(1, overlays());
		// The overlay's layout params ask for a height of 600.
		assertEquals(600, Tool.lp.height);
		assertSame(first, Tool.parent.getChildAt(0));
		Tool.addView(app, new TextView(app));
		// A second addView keeps one overlay window instead of adding another.
		assertEquals(1, overlays());
		// The container that held the first view now has no parent of its own.
		assertNull(first.getParent().getParent());
		Tool.removeView();
		assertEquals(0, overlays());
		// At the test screen's density 15 dp comes out as 15 px.
		assertEquals(15, Tool.dip2px(app, 15));
	}
}
