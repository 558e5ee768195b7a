/*
 * Declares the operations of a database connection component. Each operation comes as three
 * methods: a void call, a _同步 form that returns a result directly (a boolean, or a u96c6u5408 for
 * the two queries), and a 完毕 method whose one parameter has the same type as that result.
 * Disconnecting follows the same pattern and takes no arguments.
 */
package com.e4a.runtime.components.impl.android.MsSQLu6570u636eu5e93u7c7bu5e93;

import com.e4a.runtime.collections.u96c6u5408;

/**
 * MySQL直连
 */
public interface MySQLu76f4u8fde {

	void 修改记录(String 表名, String 字段更改, String 满足条件);

	boolean 修改记录_同步(String 表名, String 字段更改, String 满足条件);

	void 修改记录完毕(boolean 修改结果);

	void 删除记录(String 表名, String 满足条件);

	boolean 删除记录_同步(String 表名, String 满足条件);

	void 删除记录完毕(boolean 删除结果);

	void 执行查询类SQL(String SQL语句);

	u96c6u5408 执行查询类SQL_同步(String SQL语句);

	void 执行查询类SQL完毕(u96c6u5408 返回的查询结果);

	void 执行语句(String SQL语句);

	boolean 执行语句_同步(String SQL语句);

	void 执行语句完毕(boolean 返回的执行结果);

	void 断开连接();

	boolean 断开连接_同步();

	void 断开连接完毕(boolean 断开连接结果);

	void 查询记录(String 表名, String 欲取得字段名, String 满足条件);

	u96c6u5408 查询记录_同步(String 表名, String 欲取得字段名, String 满足条件);

	void 查询记录完毕(u96c6u5408 返回的查询结果);

	void 添加记录(String 表名, String 字段名, String 字段值);

	boolean 添加记录_同步(String 表名, String 字段名, String 字段值);

	void 添加记录完毕(boolean 添加结果);

	void 连接数据库(String 数据库地址, String 用户名, String 密码, String 数据库名称);

	boolean 连接数据库_同步(String 数据库地址, String 用户名, String 密码, String 数据库名称);

	void 连接数据库完毕(boolean 连接结果);
}
