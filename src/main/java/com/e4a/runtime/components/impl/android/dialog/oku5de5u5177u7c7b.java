/*
 * Declares a utility component's methods; Okgongjv has two of them with the same signatures. Each
 * message box takes an int 标识, and its follow-up methods take that same int.
 */
package com.e4a.runtime.components.impl.android.dialog;

/**
 * ok工具类
 */
public interface oku5de5u5177u7c7b {

	int 取SDK版本();

	String 取中间文本(String 被取文本, String 文本1, String 文本2);

	String 取当前连接网络网卡();

	String 取自身包名();

	void 失败信息框(int 标识, String 标题, String 内容);

	void 失败信息框确定(int 标识);

	void 开启沉浸模式(String 设置);

	void 成功信息框(int 标识, String 标题, String 内容);

	void 成功信息框确定(int 标识);

	void 简单信息框(int 标识, String 标题, String 内容);

	void 简单信息框确定(int 标识);

	void 警告信息框(int 标识, String 标题, String 内容, String 取消, String 确定);

	void 警告信息框取消(int 标识);

	void 警告信息框确定(int 标识);
}
