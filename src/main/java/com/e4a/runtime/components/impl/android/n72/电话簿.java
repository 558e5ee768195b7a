package com.e4a.runtime.components.impl.android.n72;

import com.e4a.runtime.collections.u96c6u5408;

/**
 * 电话簿
 */
public interface 电话簿 {

	void 删除手机联系人(String p1);

	String 取分组联系人(String p1);

	String 取手机联系人();

	String 取电话簿信息();

	void 取电话簿信息2();

	void 取电话簿信息完毕(u96c6u5408 电话簿);

	String 取联系人分组();

	String 新建联系人分组(String p1);

	void 添加分组联系人(String p1, String p2);

	void 添加手机联系人(String p1, String p2);
}
