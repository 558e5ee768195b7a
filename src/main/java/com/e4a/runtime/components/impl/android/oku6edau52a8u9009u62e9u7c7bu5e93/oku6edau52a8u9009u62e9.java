/*
 * Declares a wheel picker: items added, inserted, read, changed and deleted by index, the current
 * selection, font and background settings, 弹出滚动选择框 to show it, and 确定被点击, 取消被点击 and 选择框被关闭, each
 * with the current option.
 */
package com.e4a.runtime.components.impl.android.oku6edau52a8u9009u62e9u7c7bu5e93;

/**
 * ok滚动选择
 */
public interface oku6edau52a8u9009u62e9 {

	void 删除项目(int 项目号);

	void 取消被点击(String 当前选项);

	int 取现行选中项();

	String 取项目内容(int 项目号);

	int 取项目数();

	void 弹出滚动选择框();

	void 插入项目(int 位置, String 项目);

	void 添加项目(String 项目);

	void 清空项目();

	void 确定被点击(String 当前选项);

	float 置字体大小();

	void 置字体大小(float 字体大小);

	int 置字体颜色();

	void 置字体颜色(int 颜色);

	void 置现行选中项(int 新项目);

	void 置背景图片(int rid);

	void 置项目内容(int 项目号, String 新内容);

	void 选择框被关闭(String 当前选项);
}
