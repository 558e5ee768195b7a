/*
 * Declares two methods: 开始取昵称 with a number string, and 取昵称完毕 with the name.
 */
package com.e4a.runtime.components.impl.android.u53d6QQu6635u79f0u7c7bu5e93;

/**
 * 取QQ昵称
 */
public interface u53d6QQu6635u79f0 {

	void 开始取昵称(String qq);

	void 取昵称完毕(String name);
}
