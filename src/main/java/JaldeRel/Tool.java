/*
 * Shows one view at a time in an overlay window, wrapped in a vertical, centred LinearLayout. Each
 * addView detaches the previous wrapper and attaches a new one using window parameters built once.
 * In any orientation except landscape, the window height is fixed at 600 dp.
 */
package JaldeRel;

import android.content.Context;
import android.content.res.Configuration;
import android.ext.Tools;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class Tool {
	/**
	 * Built once, when either it or wm is missing; its flags are left at their defaults.
	 */
	public static WindowManager.LayoutParams lp;
	private static WindowManager wm;
	public static LinearLayout parent;
	private static View currentView;

	public static void addView(Context context, View view) {
		if (wm == null || lp == null) {
			wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
			lp = new WindowManager.LayoutParams();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			} else {
				lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
			}
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			lp.format = PixelFormat.RGBA_8888;
			// In landscape the height keeps its default, so only other orientations get the 600 dp
			// height.
			if (Tools.e().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
				lp.height = dip2px(Tools.e(), 600);
			}
		}
		// Only one wrapper is attached at a time; the previous one is detached before the new one
		// is added.
		if (currentView != null) {
			removeView(currentView);
			currentView = null;
		}
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		parent = new LinearLayout(context);
		parent.setLayoutParams(params);
		parent.setGravity(Gravity.CENTER);
		parent.setOrientation(LinearLayout.VERTICAL);
		parent.addView(view);
		wm.addView(parent, lp);
		currentView = parent;
	}

	public static void removeView() {
		if (wm != null) {
			wm.removeView(currentView);
			currentView = null;
		}
	}

	/**
	 * Rounds to the nearest pixel: 600 dp at density 2.75 gives 1650 + 0.5, which is cast to 1650.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static void removeView(View mView) {
		if (wm != null) {
			wm.removeView(mView);
		}
	}
}
