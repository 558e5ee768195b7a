/*
 * Declares a grid component whose cells are addressed by an int position. 列数, 对齐方式 and 缩略内容 each
 * have a getter and a setter of the same name. 插入单元格 takes the same text and three ints as 添加单元格,
 * with the position first.
 */
package com.e4a.runtime.components.impl.android.n31;

/**
 * 表格
 */
public interface 表格 {

	int 列数();

	void 列数(int numColumns);

	void 删除单元格(int 要删除的单元格位置);

	void 单元格被单击(int 单元格位置);

	void 单元格被长按(int 单元格位置);

	int 取单元格字体大小(int 单元格位置);

	int 取单元格字体颜色(int 单元格位置);

	int 取单元格数();

	String 取单元格文本(int 单元格位置);

	int 取单元格背景颜色(int 单元格位置);

	int 对齐方式();

	void 对齐方式(int 对齐方式);

	void 插入单元格(int 单元格位置, String 内容, int 字体大小, int 字体颜色, int 背景颜色);

	void 添加单元格(String 内容, int 字体大小, int 字体颜色, int 背景颜色);

	void 清空表格();

	void 监听触摸手势();

	void 绑定弹出菜单();

	void 缩略内容(boolean 是否缩略);

	boolean 缩略内容();

	void 置单元格字体大小(int 单元格位置 , int 字体大小);

	void 置单元格字体颜色(int 单元格位置 , int 字体颜色);

	void 置单元格文本(int 单元格位置 , String 内容);

	void 置单元格背景颜色(int 单元格位置 , int 背景颜色);

	void 置现行选中项(int 单元格位置);

	void 触摸手势(int 手势方向);
}
