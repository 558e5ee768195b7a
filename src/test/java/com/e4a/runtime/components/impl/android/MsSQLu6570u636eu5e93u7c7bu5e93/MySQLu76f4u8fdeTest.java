/*
 * Runs MySQL直连 against a live server at HOST. The blocking _同步 calls return true or false, or a 集合
 * of ArrayVariant rows. The background calls raise a matching 完毕 event that RuntimeTest records
 * and waitFor polls for. Both tests use the e4a account and leave their tables in the database.
 */
package com.e4a.runtime.components.impl.android.MsSQLu6570u636eu5e93u7c7bu5e93;

import static org.junit.Assert.*;

import com.e4a.runtime.RuntimeTest;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.variants.ArrayVariant;

import org.junit.Test;

/**
 * Runs against the MariaDB that .ci/run starts on 127.0.0.1:3306.
 */
public class MySQLu76f4u8fdeTest extends RuntimeTest {

	private static final String HOST = "127.0.0.1:3306";
	/**
	 * JDBC URL parameters ride on the database name, turning off SSL and setting UTF-8 for the
	 * Chinese values.
	 */
	private static final String DATABASE = "e4a_test?useSSL=false&characterEncoding=utf8";

	/**
	 * Each row of a result comes back as one ArrayVariant with a column value per array slot.
	 */
	private static String[] row(u96c6u5408 rows, int index) {
		return ((ArrayVariant) rows.取项目(index)).getArray();
	}

	@Test
	public void 阻塞调用() {
		MySQLu76f4u8fdeImpl mysql = new MySQLu76f4u8fdeImpl(activity);
		// Nothing listens on port 1, so the connection fails and returns false.
		assertFalse(mysql.连接数据库_同步("127.0.0.1:1", "e4a", "e4a_pw", DATABASE));
		assertFalse(mysql.连接数据库_同步(HOST, "e4a", "wrong", DATABASE));
		assertTrue(mysql.连接数据库_同步(HOST, "e4a", "e4a_pw", DATABASE));
		assertTrue(mysql.执行语句_同步("DROP TABLE IF EXISTS goods"));
		assertTrue(mysql.执行语句_同步("CREATE TABLE goods (id INT, name VARCHAR(20))"));
		assertTrue(mysql.添加记录_同步("goods", "id,name", "1,'苹果'"));
		assertTrue(mysql.添加记录_同步("goods", "id,name", "2,'梨'"));
		assertTrue(mysql.修改记录_同步("goods", "name='香蕉'", "id=2"));
		// Empty columns and condition select every column of every row.
		u96c6u5408 rows = mysql.查询记录_同步("goods", "", "");
		assertEquals(2, rows.取项目数());
		assertArrayEquals(new String[] {"1", "苹果"}, row(rows, 0));
		// Naming a column narrows each row to that column alone.
		assertArrayEquals(new String[] {"香蕉"}, row(mysql.查询记录_同步("goods", "name", "id=2"), 0));
		assertTrue(mysql.删除记录_同步("goods", "id=1"));
		rows = mysql.执行查询类SQL_同步("SELECT name FROM goods");
		assertEquals(1, rows.取项目数());
		assertArrayEquals(new String[] {"香蕉"}, row(rows, 0));
		// Statements on a missing table give false or an empty result rather than throwing.
		assertFalse(mysql.执行语句_同步("UPDATE nowhere SET x=1"));
		assertEquals(0, mysql.执行查询类SQL_同步("SELECT * FROM nowhere").取项目数());
		assertTrue(mysql.断开连接_同步());
		// After disconnecting, statements fail.
		assertFalse(mysql.执行语句_同步("DROP TABLE goods"));
	}

	@Test
	public void 后台调用的完毕事件() throws Exception {
		MySQLu76f4u8fdeImpl mysql = new MySQLu76f4u8fdeImpl(activity);
		mysql.连接数据库(HOST, "e4a", "e4a_pw", DATABASE);
		waitFor(() -> event(mysql, "连接数据库完毕") != null);
		// The event's single argument is the connection outcome.
		assertArrayEquals(new Object[] {true}, event(mysql, "连接数据库完毕"));
		mysql.执行语句("DROP TABLE IF EXISTS fruit");
		waitFor(() -> event(mysql, "执行语句完毕") != null);
		// Without clearing, the wait after CREATE would match DROP's 执行语句完毕 at once.
		events.clear();
		mysql.执行语句("CREATE TABLE fruit (name VARCHAR(20))");
		waitFor(() -> event(mysql, "执行语句完毕") != null);
		mysql.添加记录("fruit", "name", "'桃'");
		waitFor(() -> event(mysql, "添加记录完毕") != null);
		mysql.修改记录("fruit", "name='李'", "name='桃'");
		waitFor(() -> event(mysql, "修改记录完毕") != null);
		mysql.查询记录("fruit", "name", "");
		waitFor(() -> event(mysql, "查询记录完毕") != null);
		// The query result 集合 is the event's first argument.
		assertArrayEquals(new String[] {"李"}, row((u96c6u5408) event(mysql, "查询记录完毕")[0], 0));
		mysql.执行查询类SQL("SELECT COUNT(*) FROM fruit");
		waitFor(() -> event(mysql, "执行查询类SQL完毕") != null);
		// COUNT(*) arrives as the text "1".
		assertArrayEquals(new String[] {"1"}, row((u96c6u5408) event(mysql, "执行查询类SQL完毕")[0], 0));
		mysql.删除记录("fruit", "name='李'");
		waitFor(() -> event(mysql, "删除记录完毕") != null);
		assertArrayEquals(new Object[] {true}, event(mysql, "删除记录完毕"));
		mysql.断开连接();
		waitFor(() -> event(mysql, "断开连接完毕") != null);
		mysql.连接数据库("127.0.0.1:1", "e4a", "e4a_pw", DATABASE);
		// event() returns the latest match, so this waits until the failed reconnect's false
		// replaces the earlier true.
		waitFor(() -> event(mysql, "连接数据库完毕") != null && !(Boolean) event(mysql, "连接数据库完毕")[0]);
	}
}
