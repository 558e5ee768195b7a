/*
 * Declares a drawer menu component with a left and a right side. Each side has add, add-with-icon
 * and clear calls, width, background and item padding setters and an open call, and 左侧菜单被选中 or
 * 右侧菜单被选中 carries the chosen text. Font size, the two focus colours and 添加控件 with a ViewComponent
 * take no side.
 */
package com.e4a.runtime.components.impl.android.oku62bdu5c49u83dcu5355u7c7bu5e93;

import com.e4a.runtime.components.impl.android.ViewComponent;

/**
 * ok抽屉菜单
 */
public interface oku62bdu5c49u83dcu5355 {

	void 置字体大小(int 字体大小);

	void 置获取焦点时颜色(int 颜色);

	void 置失去焦点时颜色(int 颜色);

	void 添加左侧菜单(String 菜单名);

	void 添加右侧菜单(String 菜单名);

	void 添加左侧菜单2(int 图标id, String 菜单名);

	void 添加右侧菜单2(int 图标id, String 菜单名);

	void 清空左侧菜单();

	void 清空右侧菜单();

	void 置左侧菜单宽度(int 像素);

	void 置右侧菜单宽度(int 像素);

	void 置左侧菜单背景色(int 颜色);

	void 置右侧菜单背景色(int 颜色);

	void 打开左侧菜单();

	void 打开右侧菜单();

	void 置左侧菜单项内边距(int 边距);

	void 置右侧菜单项内边距(int 边距);

	void 添加控件(ViewComponent 控件);

	void 左侧菜单被选中(String 文本);

	void 右侧菜单被选中(String 文本);
}
