package com.e4a.runtime;

import com.e4a.runtime.android.mainActivity;

/**
 * 系统相关类
 */
public final class u7cfbu7edfu76f8u5173u7c7b {

	private u7cfbu7edfu76f8u5173u7c7b() {
	}

	/**
	 * The id of the app's resource with this name and type, or 0 when there is none.
	 */
	public static int 取资源索引(String 名称, String 类型) {
		mainActivity context = mainActivity.getContext();
		return context.getResources().getIdentifier(名称, 类型, context.getPackageName());
	}

	public static int 取屏幕宽度() {
		// Pixels in the current orientation, so the value changes after rotation.
		return mainActivity.getContext().getResources().getDisplayMetrics().widthPixels;
	}
}
