/*
 * Declares a tab effect component: 初始内容 with the tab texts, colour, line, timing, type and
 * selection setters, and 即将跳转 and 完成跳转 with an index and text.
 */
package com.e4a.runtime.components.impl.android.okTabu7279u6548u7c7bu5e93;

/**
 * okTab特效
 */
public interface okTabu7279u6548 {

	void 初始内容(String[] _内容);

	void 即将跳转(int 序号, String 文本);

	void 完成跳转(int 序号, String 文本);

	void 置字体颜色(int _颜色);

	void 置横线颜色(int _颜色);

	void 置横线高度(int _高度);

	void 置特效效果时间(int _时间);

	void 置特效类型(int _类型);

	void 置选中停留(int _停留);

	void 置选中项(int _选中项);

	void 置选中颜色(int _颜色);
}
