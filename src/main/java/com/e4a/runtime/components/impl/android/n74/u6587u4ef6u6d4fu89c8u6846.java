/*
 * Declares a file browser dialog: 显示对话框 with style, type and starting directory, and 选择完毕 with a
 * file name.
 */
package com.e4a.runtime.components.impl.android.n74;

/**
 * 文件浏览框
 */
public interface u6587u4ef6u6d4fu89c8u6846 {

	void 显示对话框(int 风格, int 类型, String 初始目录);

	void 选择完毕(String 返回的文件名);
}
