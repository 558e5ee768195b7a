/*
 * Declares a database component: 打开 with a path and password, 执行 and 查询 SQL, where 查询 returns a
 * u96c6u5408, record count of a table, 修改密码, 取路径 and 关闭.
 */
package com.e4a.runtime.components.impl.android.n47;

import com.e4a.runtime.collections.u96c6u5408;

/**
 * 数据库
 */
public interface u6570u636eu5e93 {

	void 修改密码(String password);

	String 取路径();

	u96c6u5408 查询(String strSQL);

	void 关闭();

	boolean 打开(String path, String pass);

	int 取记录数(String tablename);

	void 执行(String strSQL);
}
