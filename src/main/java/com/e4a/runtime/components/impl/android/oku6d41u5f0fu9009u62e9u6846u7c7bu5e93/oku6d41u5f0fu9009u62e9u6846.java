/*
 * Declares a flow picker: adding or inserting items, each with a text colour and pressed, focused
 * and normal colours, clearing, auto-stretch, and 被单击 with an item's text.
 */
package com.e4a.runtime.components.impl.android.oku6d41u5f0fu9009u62e9u6846u7c7bu5e93;

/**
 * ok流式选择框
 */
public interface oku6d41u5f0fu9009u62e9u6846 {

	void 插入项目(int 位置, String 项目, int 字体颜色, int 按下颜色, int 获得焦点颜色, int 正常颜色);

	void 添加项目(String 项目, int 字体颜色, int 按下颜色, int 获得焦点颜色, int 正常颜色);

	void 清空();

	void 置自动拉伸(boolean 自动拉伸);

	void 被单击(String 项目名称);
}
