/*
 * Declares a document component's methods: two int getters, a jump to a page by int, an open by
 * string, and two void methods that take results.
 */
package com.e4a.runtime.components.impl.android.PDFu9605u8bfbu5668u7c7bu5e93;

/**
 * PDF阅读器
 */
public interface PDFu9605u8bfbu5668 {

	int 取当前页面索引();

	int 取页面总数();

	void 打开完毕(boolean 打开是否成功);

	void 打开文档(String s);

	void 跳转到指定页面(int i);

	void 页面被改变(int 页面索引, int 页面总数);
}
