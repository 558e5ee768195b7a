/*
 * Declares a label effect component: loading HTML or text, a font size property, strike-through,
 * scroll bar and scrolling effect controls, background and custom font, an index set by 置组件索引,
 * 绑定事件 with a u4e8bu4ef6u76d1u542cu5668, and its own 被单击 and 被长按.
 */
package com.e4a.runtime.components.impl.android.u5c0fu6bdbu6807u7b7eu7279u6548u7c7bu5e93;

import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;

/**
 * 小毛标签特效
 */
public interface u5c0fu6bdbu6807u7b7eu7279u6548 {

	void 加载超文本(String html);

	void 加载超文本2(String text);

	int 取组件索引();

	float 字体大小();

	void 字体大小(float d);

	void 添加删除线();

	void 添加滚动条();

	void 滚动特效关();

	void 滚动特效开();

	void 置滚动特效速度(int speed);

	void 置组件索引(int MyIndex);

	void 置背景图片(int resid);

	void 自定义字体(String fontName);

	void 绑定事件(u4e8bu4ef6u76d1u542cu5668 监听器);

	void 被长按();

	void 被单击();
}
