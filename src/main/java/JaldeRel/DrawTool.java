package JaldeRel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * One drawn object of DrawFun: a view that draws itself at its coordinates with its own paint, or with the
 * paint shared by all objects. The shared state (paint, style, width, size, origin and range) belongs to
 * the class; the removed flag belongs to each object.
 */
public class DrawTool extends View {

	/**
	 * Shared by every object and made by setCanvas on first use. Its stroke width of 2 and text
	 * size of 50 match the defaults of width and size.
	 */
	public static Paint paint;
	public static Paint.Style style;
	public static int width = 2;
	public static int size = 50;
	public static int i;
	private static int originX;
	private static int originY;
	private static final Rect range = new Rect();

	public int[] coord;
	public boolean Bremove;
	public Paint paints;

	public DrawTool(Context context) {
		super(context);
	}

	public void setCoord(int[] coord) {
		this.coord = coord;
	}

	/** Moves the origin of every object to this point. */
	public static void setTrandxy(int x, int y) {
		originX = x;
		originY = y;
	}

	/** Limits every object to this rectangle; an empty one means no limit. */
	public static void setRange(int left, int top, int right, int bottom) {
		range.set(left, top, right, bottom);
	}

	/** Applies the origin and the range to the canvas, and makes the shared paint if there is none yet. */
	public static Canvas setCanvas(Canvas canvas) {
		if (paint == null) {
			paint = new Paint();
			paint.setStyle(Paint.Style.STROKE);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(2f);
			paint.setTextSize(50);
		}
		// The translation comes before the clip, so the range is measured from the moved origin
		// and not from the view's corner.
		canvas.translate(originX, originY);
		if (!range.isEmpty()) {
			canvas.clipRect(range);
		}
		return canvas;
	}
}
