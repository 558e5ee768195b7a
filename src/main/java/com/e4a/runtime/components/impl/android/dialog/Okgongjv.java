package com.e4a.runtime.components.impl.android.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

/**
 * Window and system helpers of ok工具类, made with the activity.
 */
public class Okgongjv {

	private final Context context;

	/**
	 * 开启沉浸模式 casts this to Activity, so that call needs an activity here.
	 */
	public Okgongjv(Context context) {
		this.context = context;
	}

	public int 取SDK版本() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Hides the status and navigation bars and lets the content fill the screen; a swipe shows them for a moment.
	 */
	public void 开启沉浸模式(String 设置) {
		((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
	}
}
