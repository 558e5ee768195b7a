/*
 * Declares a pie chart component: 初始化图表 with title, text size and background colour, 添加数据 with
 * name, value, unit and colour, and 构建图表.
 */
package com.e4a.runtime.components.impl.android.n48;

/**
 * 饼状图
 */
public interface u997cu72b6u56fe {

	void 初始化图表(String mainAtitle, float _textsize, int backgroundColor);

	void 添加数据(String nameData, String Data, String unit, int colour);

	void 构建图表();
}
