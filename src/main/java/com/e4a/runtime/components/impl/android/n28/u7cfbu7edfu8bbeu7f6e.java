/*
 * Declares a component of int and boolean getters with matching int or boolean setters, plus void
 * actions and one method that takes a wallpaper path.
 */
package com.e4a.runtime.components.impl.android.n28;

/**
 * 系统设置
 */
public interface u7cfbu7edfu8bbeu7f6e {

	void 保持屏幕常亮();

	void 关闭屏幕常亮();

	int 取屏幕亮度();

	int 取屏幕亮度模式();

	boolean 取屏幕锁定状态();

	boolean 取飞行模式();

	void 屏幕解锁();

	void 屏幕锁定();

	void 清除壁纸();

	void 置屏幕亮度(int param);

	void 置屏幕亮度模式(int param);

	void 置飞行模式(boolean 开启);

	void 设置壁纸(String WallpaperPath);
}
