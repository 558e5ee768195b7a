/*
 * Declares a view component's methods. 字体大小 is overloaded: with no argument it returns a float,
 * and with a float argument it sets one. 绑定事件 takes a u4e8bu4ef6u76d1u542cu5668.
 */
package com.e4a.runtime.components.impl.android.n3;

import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;

/**
 * 标签
 */
public interface u6807u7b7e {

	void 加载超文本(String param);

	void 加载超文本2(String param);

	int 取组件索引();

	float 字体大小();

	void 字体大小(float param);

	void 添加删除线();

	void 添加滚动条();

	void 绑定事件(u4e8bu4ef6u76d1u542cu5668 param);

	void 置组件索引(int param);

	void 置背景图片(int param);

	void 自定义字体(String param);

	void 被单击();

	void 被长按();
}
