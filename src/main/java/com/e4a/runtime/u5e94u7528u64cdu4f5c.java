package com.e4a.runtime;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.e4a.runtime.android.mainActivity;

/**
 * 应用操作: helpers on the running app.
 */
public final class u5e94u7528u64cdu4f5c {

	private u5e94u7528u64cdu4f5c() {
	}

	/**
	 * Whether font sizes follow the screen. This runtime has no adaptive mode, so sizes are in sp.
	 */
	public static boolean 是否自适应() {
		return false;
	}

	/**
	 * A font size in sp, as pixels on this screen.
	 */
	public static float 转换字体大小(float 字体大小) {
		// Sp scales with density and the user's font scale. For example, 14 sp at a factor of 2.0
		// is 28 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 字体大小,
				mainActivity.getContext().getResources().getDisplayMetrics());
	}

	public static void 弹出提示(String 内容) {
		Toast.makeText(mainActivity.getContext(), 内容, Toast.LENGTH_SHORT).show();
	}

	public static void 注册弹出菜单(View 控件) {
		// The view's context menu then opens on a long press.
		mainActivity.getContext().registerForContextMenu(控件);
	}

	public static Intent 获取启动参数() {
		return mainActivity.getContext().getIntent();
	}
}
