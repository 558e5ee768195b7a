/*
 * Declares a contacts component: adding and deleting contacts, listing groups and group members as
 * strings, creating groups and adding members, and reading the phone book as a string or by
 * 取电话簿信息2, with 取电话簿信息完毕 taking a u96c6u5408.
 */
package com.e4a.runtime.components.impl.android.n72;

import com.e4a.runtime.collections.u96c6u5408;

/**
 * 电话簿
 */
public interface 电话簿 {

	void 删除手机联系人(String 联系人名称);

	String 取分组联系人(String 分组ID);

	String 取手机联系人();

	String 取电话簿信息();

	void 取电话簿信息2();

	void 取电话簿信息完毕(u96c6u5408 电话簿);

	String 取联系人分组();

	String 新建联系人分组(String 分组名称);

	void 添加分组联系人(String 分组ID, String 联系人ID);

	void 添加手机联系人(String 姓名, String 号码);
}
