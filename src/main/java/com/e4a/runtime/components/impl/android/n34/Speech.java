/*
 * Declares a component's methods: setup and release, an action on a string, a boolean check, and a
 * method that takes a string result.
 */
package com.e4a.runtime.components.impl.android.n34;

/**
 * Speech
 */
public interface Speech {

	void 初始化语音朗读();

	boolean 是否已安装语音引擎();

	void 语音朗读(String str);

	void 语音识别();

	void 语音识别完毕(String speechWords);

	void 释放语音朗读();
}
