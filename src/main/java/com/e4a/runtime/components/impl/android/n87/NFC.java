/*
 * Declares an NFC component: 初始化 returning an int, write mode with content, read mode, and 读取到信息
 * with content.
 */
package com.e4a.runtime.components.impl.android.n87;

/**
 * NFC
 */
public interface NFC {

	int 初始化();

	void 置写入模式(String 内容);

	void 置读取模式();

	void 读取到信息(String 内容);
}
