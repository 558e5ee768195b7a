/*
 * Declares a text message component: reading messages by type or by number into a u96c6u5408,
 * sending, marking as read, deleting by number or index, and 收件箱改变, 收到短信 and 短信发送完毕.
 */
package com.e4a.runtime.components.impl.android.n71;

import com.e4a.runtime.collections.u96c6u5408;

/**
 * 短信
 */
public interface u77edu4fe1 {

	void 收件箱改变();

	void 收到短信(String 电话, String 时间, String 内容);

	void 短信发送完毕(int 状态, String 电话, String 内容);

	void 设置短信为已读(String 电话号码);

	u96c6u5408 读取短信(int 短信类型);

	u96c6u5408 读取指定号码短信(String 电话号码);

	void 发送短信(String 号码, String 内容, boolean 保存到电脑);

	void 删除短信(String 电话号码);

	void 删除指定索引短信(String 索引);
}
