/*
 * Draws text, images, lines, circles, rectangles and progress bars into a full-screen overlay
 * window, and lets callers move, recolour, retext or hide each one by the id it returns. Each draw
 * method builds an anonymous DrawTool view whose onDraw reads its shape from its coord array,
 * stores it in drawTool under the next id and passes it to addView. addView gathers every view
 * into one FrameLayout, which is detached and re-added to the WindowManager each time. Shared
 * paint settings live in static DrawTool fields written by the setters. removeAll clears all of
 * this static state so the next draw starts over.
 */
package JaldeRel;

import android.content.Context;
import android.ext.Tools;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class DrawFun {
	private static WindowManager wm;
	/**
	 * The window manager and the overlay LayoutParams are built on first use and cleared only by
	 * removeAll.
	 */
	private static WindowManager.LayoutParams lp;
	private static FrameLayout frameLayout;
	/**
	 * The one container that every drawn view is added to; once set, addView uses it in place of
	 * the new FrameLayout it builds.
	 */
	private static FrameLayout bufferFl;
	/**
	 * Set to true by removeAll; nothing in this class sets it back to false.
	 */
	public static boolean reset;
	/**
	 * Slots 1 to 500 hold drawn objects by id; slot 0 stays empty because id is incremented before
	 * each store.
	 */
	private static DrawTool[] drawTool = new DrawTool[500 + 1];
	private static int id = 0;
	/**
	 * The container currently attached to the window manager, kept so addView can detach it before
	 * attaching it again.
	 */
	private static View currentView;
	/**
	 * Replacement text per id, written by updateText and read by drawText objects on every draw.
	 */
	private static String[] upText = new String[500 + 1];


	/**
	 * Adds one view to the shared container and (re)attaches that container as the overlay window;
	 * every draw method ends here.
	 */
	private static void addView(Context context, View view) {
		// The window manager comes from the application context, so it does not depend on the
		// caller's activity.
		if (wm == null || lp == null) {
			wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		}
		// FLAG_NOT_TOUCHABLE and FLAG_NOT_FOCUSABLE let touches and key input reach what lies
		// under the overlay, and MATCH_PARENT makes it cover the screen.
		if (lp == null) {
			lp = new WindowManager.LayoutParams();
			// From Android O, TYPE_APPLICATION_OVERLAY is the overlay type apps must use; older
			// releases take TYPE_SYSTEM_ALERT.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			} else {
				lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
			}
			lp.gravity = Gravity.LEFT | Gravity.TOP;

			lp.format = PixelFormat.RGBA_8888;
			lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
					WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
					WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING |
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
					WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
					WindowManager.LayoutParams.FLAG_FULLSCREEN;

			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		}
		// The same container is added again below, and a view that is still attached to the window
		// manager cannot be added a second time.
		if (currentView != null) {
			removeView(currentView);
		}
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		frameLayout = new FrameLayout(context);
		frameLayout.setLayoutParams(params);
		// After the first call the fresh FrameLayout is dropped and the buffered one grows, so
		// after three draws one window holds three views.
		if (bufferFl != null) {
			frameLayout = bufferFl;
		}
		frameLayout.addView(view);
		bufferFl = frameLayout;
		wm.addView(frameLayout, lp);
		currentView = frameLayout;
		frameLayout = null;
	}

	private static void removeView(View view) {
		if (wm != null) {
			wm.removeView(view);
		}
	}

	public static int drawText(Context context, final String text, int x, int y) {
		// The counter is raised before the limit check, so a call past the limit still consumes an
		// id.
		id++;
		// The 501st call returns 501 without creating anything, and later calls return 502, 503
		// and so on.
		if (id > 500) {
			Tools.b("创建的绘制对象不能超过500个\nCreate no more than 500 drawing objects");
			return id;
		} else {
			drawTool[id] = new DrawTool(context) {
				// The static id changes on the next draw call, so the object keeps its own copy
				// for the upText lookup.
				private final int index = id;
				private String texts;

				@Override
				protected void onDraw(Canvas canvas) {
					// After removeDraw has zeroed the coordinates, this draws a line from 0,0 to
					// 0,0 in place of the text.
					if (Bremove) {
						canvas.drawLine(coord[0], coord[1], coord[2], coord[3], paint);
					} else {
						canvas = DrawTool.setCanvas(canvas);
						Paint paint1 = DrawTool.paint;
						// A per-object paint made by updateColor takes precedence over the shared
						// paint.
						if (paints != null) {
							paint1 = paints;
						}
						texts = text;
						// updateText keeps each object's new text under its id.
						if (DrawFun.upText[index] != null) {
							texts = DrawFun.upText[index];
						}
						canvas.drawText(texts, coord[0], coord[1], paint1);
					}
				}
			};
			// Text keeps only {x, y}, so updateDraw(id, x, y) moves it.
			drawTool[id].setCoord(new int[]{x, y});
			// Runs one draw pass on a canvas with no bitmap before the view is attached.
			drawTool[id].draw(new Canvas());
			addView(context, drawTool[id]);
		}
		return id;
	}

	public static int drawPicture(Context context, final String path, int x, int y) {
		id++;
		if (id > 500) {
			Tools.b("创建的绘制对象不能超过500个\nCreate no more than 500 drawing objects");
			return id;
		} else {
			drawTool[id] = new DrawTool(context) {
				@Override
				protected void onDraw(Canvas canvas) {
					if (Bremove) {
						canvas.drawLine(coord[0], coord[1], coord[2], coord[3], paint);
					} else {
						canvas = DrawTool.setCanvas(canvas);
						Paint paint1 = DrawTool.paint;
						if (paints != null) {
							paint1 = paints;
						}
						// The file is decoded again on every draw.
						canvas.drawBitmap(BitmapFactory.decodeFile(path), coord[0], coord[1], paint1);
					}
				}
			};
			drawTool[id].setCoord(new int[]{x, y});
			drawTool[id].draw(new Canvas());
			addView(context, drawTool[id]);
		}
		return id;
	}

	public static int drawScaled(Context context, final String path, int x, int y, int width, int height) {
		id++;
		if (id > 500) {
			Tools.b("创建的绘制对象不能超过500个\nCreate no more than 500 drawing objects");
			return id;
		} else {
			drawTool[id] = new DrawTool(context) {
				@Override
				protected void onDraw(Canvas canvas) {
					if (Bremove) {
						canvas.drawLine(coord[0], coord[1], coord[2], coord[3], paint);
					} else {
						canvas = DrawTool.setCanvas(canvas);
						Paint paint1 = DrawTool.paint;
						if (paints != null) {
							paint1 = paints;
						}
						Bitmap bitmap = BitmapFactory.decodeFile(path);
						// coord[2] and coord[3] are the target width and height, so updateDraw(id,
						// x, y, w, h) can also resize the image.
						bitmap = Bitmap.createScaledBitmap(bitmap, coord[2], coord[3], true);
						canvas.drawBitmap(bitmap, coord[0], coord[1], paint1);
					}
				}
			};
			drawTool[id].setCoord(new int[]{x, y, width, height});
			drawTool[id].draw(new Canvas());
			addView(context, drawTool[id]);
		}
		return id;
	}

	public static int drawLine(Context context, int opLeftX, int opLeftY, int opRightX, int opRightY) {
		id++;
		if (id > 500) {
			Tools.b("创建的绘制对象不能超过500个\nCreate no more than 500 drawing objects");
			return id;
		} else {
			drawTool[id] = new DrawTool(context) {

				@Override
				protected void onDraw(Canvas canvas) {
					canvas = DrawTool.setCanvas(canvas);
					Paint paint1 = DrawTool.paint;
					if (paints != null) {
						paint1 = paints;
					}
					// There is no Bremove branch here; removeDraw's zeroed coordinates make this a
					// line from 0,0 to 0,0.
					canvas.drawLine(coord[0], coord[1], coord[2], coord[3], paint1);
				}
			};
			drawTool[id].setCoord(new int[]{opLeftX, opLeftY, opRightX, opRightY});
			drawTool[id].draw(new Canvas());
			addView(context, drawTool[id]);
		}
		return id;
	}

	public static int drawCircle(Context context, int opLeftX, int opLeftY, int radius) {
		id++;
		if (id > 500) {
			Tools.b("创建的绘制对象不能超过500个\nCreate no more than 500 drawing objects");
			return id;
		} else {
			drawTool[id] = new DrawTool(context) {

				@Override
				protected void onDraw(Canvas canvas) {
					canvas = DrawTool.setCanvas(canvas);
					Paint paint1 = DrawTool.paint;
					if (paints != null) {
						paint1 = paints;
					}
					// Coordinates are {centre x, centre y, radius}; removeDraw turns the radius
					// into 0.
					canvas.drawCircle(coord[0], coord[1], coord[2], paint1);
				}
			};
			drawTool[id].setCoord(new int[]{opLeftX, opLeftY, radius});
			drawTool[id].draw(new Canvas());
			addView(context, drawTool[id]);
		}
		return id;
	}

	public static int drawRect(Context context, int opLeftX, int opLeftY, int opRightX, int opRightY) {
		id++;
		if (id > 500) {
			Tools.b("创建的绘制对象不能超过500个\nCreate no more than 500 drawing objects");
			return id;
		} else {
			drawTool[id] = new DrawTool(context) {
				@Override
				protected void onDraw(Canvas canvas) {
					canvas = DrawTool.setCanvas(canvas);
					Paint paint1 = DrawTool.paint;
					if (paints != null) {
						paint1 = paints;
					}
					// Coordinates are left, top, right and bottom, so removeDraw's zeros give an
					// empty rectangle.
					canvas.drawRect(new Rect(coord[0], coord[1], coord[2], coord[3]), paint1);
				}
			};
			drawTool[id].setCoord(new int[]{opLeftX, opLeftY, opRightX, opRightY});
			drawTool[id].draw(new Canvas());
			addView(context, drawTool[id]);
		}
		return id;
	}

	public static int drawProgress(Context context, final int maxProgress, final int progress, final int opLeftX, final int opLeftY, final int opRightX, final int opRightY) {
		id++;
		if (id > 500) {
			Tools.b("创建的绘制对象不能超过500个\nCreate no more than 500 drawing objects");
			return id;
		} else {
			drawTool[id] = new DrawTool(context) {
				// This paint hides the shared one and is coloured below, so setColor and
				// updateColor do not change the bar.
				private Paint paint;

				@Override
				protected void onDraw(Canvas canvas) {
					if (Bremove) {
						canvas.drawLine(coord[0], coord[1], coord[2], coord[3], paint);
					} else {
						if (paint == null) {
							paint = new Paint();
							paint.setAntiAlias(true);
						}
						canvas = DrawTool.setCanvas(canvas);
						paint.setStyle(Paint.Style.STROKE);
						paint.setColor(Color.parseColor("#000000"));
						// coord holds {max, progress, left, top, right, bottom}; the black outline
						// uses the last four.
						canvas.drawRect(new Rect(coord[2], coord[3], coord[4], coord[5]), paint);
						paint.setStyle(Paint.Style.FILL);
						paint.setColor(Color.parseColor("#FF0000"));
						// With max 100, progress 40, left 100 and right 300, inc = 0.4 * 200 = 80,
						// so the red fill runs from 100 to 180.
						double inc = ((double) coord[1] / coord[0]) * (coord[4] - coord[2]);
						// Progress above max is clamped to full width: progress 150 of 100 gives
						// 300, which is cut to 200. A max of 0 with positive progress gives
						// infinity, which is clamped the same way.
						if (inc > coord[4] - coord[2]) {
							inc = coord[4] - coord[2];
						}
						canvas.drawRect(new Rect(coord[2], coord[3], (int) (coord[2] + inc), coord[5]), paint);
					}
				}
			};
			try {
				drawTool[id].setCoord(new int[]{maxProgress, progress, opLeftX, opLeftY, opRightX, opRightY});
				drawTool[id].draw(new Canvas());
				addView(context, drawTool[id]);
			} catch (Exception e) {
				Tools.b(e.toString());
				e.printStackTrace();
			}
		}
		return id;
	}

	/**
	 * The shared paint is created on first use: stroke style, stroke width 2, text size 50.
	 */
	public static void setStyle(String style) {
		if (DrawTool.paint == null) {
			DrawTool.paint = new Paint();
			DrawTool.paint.setStyle(Paint.Style.STROKE);
			DrawTool.paint.setAntiAlias(true);
			DrawTool.paint.setStrokeWidth(2f);
			DrawTool.paint.setTextSize(50);
		}
		// An unrecognised style falls back to STROKE, which is also stored in DrawTool.style.
		Paint.Style paintStyle = Paint.Style.STROKE;
		if (style.equals("描边")) {
			paintStyle = Paint.Style.STROKE;
		} else if (style.equals("填充")) {
			paintStyle = Paint.Style.FILL;
		} else if (style.equals("描边并填充")) {
			paintStyle = Paint.Style.FILL_AND_STROKE;
		}
		DrawTool.style = paintStyle;
		DrawTool.paint.setStyle(paintStyle);
	}

	/**
	 * 0 means stroke, 1 fill, 2 fill and stroke; any other number gives stroke.
	 */
	public static void setStyle(int style) {
		if (DrawTool.paint == null) {
			DrawTool.paint = new Paint();
			DrawTool.paint.setStyle(Paint.Style.STROKE);
			DrawTool.paint.setAntiAlias(true);
			DrawTool.paint.setStrokeWidth(2f);
			DrawTool.paint.setTextSize(50);
		}
		Paint.Style paintStyle = Paint.Style.STROKE;
		if (style == 0) {
			paintStyle = Paint.Style.STROKE;
		} else if (style == 1) {
			paintStyle = Paint.Style.FILL;
		} else if (style == 2) {
			paintStyle = Paint.Style.FILL_AND_STROKE;
		}
		DrawTool.style = paintStyle;
		DrawTool.paint.setStyle(paintStyle);
	}

	public static void setOrigin(int opLeftX, int opLeftY) {
		DrawTool.setTrandxy(opLeftX, opLeftY);
	}

	public static void setSize(int size) {
		if (DrawTool.paint == null) {
			DrawTool.paint = new Paint();
			DrawTool.paint.setStyle(Paint.Style.STROKE);
			DrawTool.paint.setAntiAlias(true);
			DrawTool.paint.setStrokeWidth(2f);
			DrawTool.paint.setTextSize(50);
		}
		// Kept in DrawTool.size as well, so paints created later by updateColor get the same text
		// size.
		DrawTool.size = size;
		DrawTool.paint.setTextSize(size);
	}

	public static void setWidth(int width) {
		if (DrawTool.paint == null) {
			DrawTool.paint = new Paint();
			DrawTool.paint.setStyle(Paint.Style.STROKE);
			DrawTool.paint.setAntiAlias(true);
			DrawTool.paint.setStrokeWidth(2f);
			DrawTool.paint.setTextSize(50);
		}
		// Kept in DrawTool.width as well, for the same reason as size.
		DrawTool.width = width;
		DrawTool.paint.setStrokeWidth(width);
	}

	public static void setRange(int opLeftX, int opLeftY, int opRightX, int opRightY) {
		DrawTool.setRange(opLeftX, opLeftY, opRightX, opRightY);
	}

	public static void setColor(String color) {
		if (DrawTool.paint == null) {
			DrawTool.paint = new Paint();
			DrawTool.paint.setStyle(Paint.Style.STROKE);
			DrawTool.paint.setAntiAlias(true);
			DrawTool.paint.setStrokeWidth(2f);
			DrawTool.paint.setTextSize(50);
		}
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse. Objects
		// already drawn pick up the new colour only when they next redraw.
		DrawTool.paint.setColor(Color.parseColor(color));
	}

	public static boolean isThread() {
		// True only on the main (UI) thread; the update methods use it to choose how to request a
		// redraw.
		return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
	}

	public static void updateText(int id, String content) {
		if (drawTool[id] == null) {
			Tools.b("此id下不存在已绘制对象\nNo drawn object exists under this id");
			return;
		}
		upText[id] = content;
		// On the main thread requestLayout is used; other threads use postInvalidate, which the
		// View API lets them call.
		if (isThread()) {
			drawTool[id].requestLayout();
		} else {
			drawTool[id].postInvalidate();
		}
	}

	public static void updateColor(int id, String color) {
		if (drawTool[id] == null) {
			Tools.b("此id下不存在已绘制对象\nNo drawn object exists under this id");
			return;
		}
		DrawTool temp = drawTool[id];
		// The per-object paint copies the shared style, width and size only once, so later
		// setWidth or setSize calls do not reach it.
		if (temp.paints == null) {
			temp.paints = new Paint();
			temp.paints.setAntiAlias(true);
			if (DrawTool.style == null) {
				temp.paints.setStyle(Paint.Style.STROKE);
			} else {
				temp.paints.setStyle(DrawTool.style);
			}
			temp.paints.setStrokeWidth(DrawTool.width);
			temp.paints.setTextSize(DrawTool.size);
		}
		temp.paints.setColor(Color.parseColor(color));
		if (isThread()) {
			temp.requestLayout();
		} else {
			temp.postInvalidate();
		}
	}

	/**
	 * params[0] is the id and the rest replace the whole coord array in that shape's layout, e.g.
	 * updateDraw(id, 100, 40, l, t, r, b) for a progress bar.
	 */
	public static void updateDraw(int... params) {
		if (drawTool[params[0]] == null) {
			Tools.b("此id下不存在已绘制对象\nNo drawn object exists under this id");
			return;
		}
		int[] coord = new int[params.length - 1];
		for (int i = 0; i < params.length - 1; i++) {
			coord[i] = params[i + 1];
		}
		drawTool[params[0]].setCoord(coord);
		if (!isThread()) {
			drawTool[params[0]].postInvalidate();
		} else {
			drawTool[params[0]].requestLayout();
		}
	}

	public static void removeAll() {
		if (currentView == null) {
			Tools.b("没有绘制内容，无需删除\nNo content is drawn, no need to delete");
		}
		// Dropping wm and lp makes the next addView rebuild them, which also drops any FLAG_SECURE
		// set by setScreenshots.
		removeView(currentView);
		wm = null;
		lp = null;
		currentView = null;
		frameLayout = null;
		bufferFl = null;
		// Fresh arrays and id 0 mean the next draw returns 1 again.
		drawTool = new DrawTool[500 + 1];
		upText = new String[500 + 1];
		id = 0;
		DrawTool.paint = null;
		DrawTool.setTrandxy(0, 0);
		DrawTool.setRange(0, 0, 0, 0);
		DrawTool.i = 0;
		reset = true;
	}

	/**
	 * The object stays in its slot and its id is not reused; eight zeros cover the longest layout,
	 * which is the progress bar's six values.
	 */
	public static void removeDraw(int id) {
		if (drawTool[id] != null) {
			// Bremove is read only by the text, picture, scaled and progress objects; lines,
			// circles and rectangles draw their zeroed shapes.
			drawTool[id].setCoord(new int[]{0, 0, 0, 0, 0, 0, 0, 0});
			// Bremove is set on this object only, so the other objects keep drawing.
			drawTool[id].Bremove = true;
			if (!isThread()) {
				drawTool[id].postInvalidate();
			} else {
				drawTool[id].requestLayout();
			}
		}
	}

	/**
	 * Sets whether the overlay window may appear in screenshots and recordings, then reattaches it
	 * so the flags take effect.
	 */
	public static void setScreenshots(Context context, boolean secure) {
		if (lp == null) {
			lp = new WindowManager.LayoutParams();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			} else {
				lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
			}
			lp.gravity = Gravity.LEFT | Gravity.TOP;

			lp.format = PixelFormat.RGBA_8888;
			lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
					WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
					WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING |
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
					WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
					WindowManager.LayoutParams.FLAG_FULLSCREEN;

			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		}
		// The whole flag set is replaced, so switching back to false removes FLAG_SECURE.
		if (secure) {
			///< 禁止截屏，录屏，显示特效
			lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
					WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
					WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING |
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
					WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
					WindowManager.LayoutParams.FLAG_FULLSCREEN |
					WindowManager.LayoutParams.FLAG_SECURE;
		} else {
			///< 允许截屏
			lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
					WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
					WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING |
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
					WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
					WindowManager.LayoutParams.FLAG_FULLSCREEN;
		}
		// An empty view is added only to force the container to be detached and attached again
		// with the new flags.
		addView(context, new View(context));
	}
}
