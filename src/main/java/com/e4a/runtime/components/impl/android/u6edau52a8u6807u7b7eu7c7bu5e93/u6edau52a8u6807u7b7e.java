/*
 * Declares a scrolling label: title, font size and colour properties, 开始滚动 with a delay, 停止滚动, and
 * 被单击.
 */
package com.e4a.runtime.components.impl.android.u6edau52a8u6807u7b7eu7c7bu5e93;

/**
 * 滚动标签
 */
public interface u6edau52a8u6807u7b7e {

	void 停止滚动();

	float 字体大小();

	void 字体大小(float 字体大小);

	int 字体颜色();

	void 字体颜色(int 字体颜色);

	void 开始滚动(int 延迟时间);

	String 标题();

	void 标题(String 内容);

	void 被单击();
}
