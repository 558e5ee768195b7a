/*
 * Declares, with no behaviour of its own, the operations a 瀑布流列表框 component offers: adding,
 * reading, changing and removing index-addressed items, each holding 图片, 头像, 图标, 标题 and 标记 text,
 * plus column, font, colour and selection settings, download images and two item events.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

/**
 * 瀑布流列表框
 */
public interface u7011u5e03u6d41u5217u8868u6846 {

	void 删除项目(int index);

	String 取项目图标(int index);

	String 取项目图片(int index);

	String 取项目头像(int index);

	int 取项目数();

	String 取项目标记(int index);

	String 取项目标题(int index);

	void 添加项目(String 图片, String 头像, String 图标, String 标题);

	void 清空项目();

	void 绑定弹出菜单();

	void 置列数(int 列数量);

	void 置字体风格(float 大小, int 颜色);

	void 置标题背景色(int 背景色);

	void 置现行选中项(int 位置);

	void 置项目图标(int 项目号, String 图标);

	void 置项目图片(int 项目号, String 图片);

	void 置项目头像(int 项目号, String 头像);

	void 置项目标记(int 项目号, String 标记);

	void 置项目标题(int 项目号, String 标题);

	void 表项被单击(int 表项位置);

	void 表项被长按(int 表项位置);

	void 初始化下载引擎(int 下载时显示的图片, int 网址为空时显示的图片, int 下载失败时显示的图片);
}
