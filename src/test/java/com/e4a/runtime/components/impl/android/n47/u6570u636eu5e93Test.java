/*
 * Checks the database component on an ordinary SQLite file and on a bare name that resolves into
 * the app's database folder, including what it reports before opening and after closing.
 */
package com.e4a.runtime.components.impl.android.n47;

import static org.junit.Assert.*;

import com.e4a.runtime.RuntimeTest;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.variants.ArrayVariant;

import org.junit.Test;

import java.io.File;

public class u6570u636eu5e93Test extends RuntimeTest {

	@Test
	public void 打开文件和资产数据库() throws Exception {
		u6570u636eu5e93Impl db = new u6570u636eu5e93Impl(activity);
		// With no database open, the count is -1 and the path is empty.
		assertEquals(-1, db.取记录数("t"));
		assertEquals("", db.取路径());
		File file = File.createTempFile("plain", ".db");
		file.delete();
		android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).close();

		// The file was made with no password, yet opening it with one succeeds.
		assertTrue(db.打开(file.getPath(), "pw"));
		assertEquals(file.getPath(), db.取路径());
		db.执行("create table t(a text, b integer)");
		db.执行("insert into t values('q', 5)");
		db.修改密码("new");
		u96c6u5408 rows = db.查询("select * from t");
		assertEquals(1, rows.取项目数());
		// Cells come back as strings, so the integer 5 reads "5".
		assertArrayEquals(new String[] {"q", "5"}, ((ArrayVariant) rows.取项目(0)).getArray());
		// A query on a missing table yields an empty collection, not an error.
		assertEquals(0, db.查询("select * from nowhere").取项目数());
		assertEquals(1, db.取记录数("t"));

		assertFalse(db.打开("missing.db", "pw"));
		assertTrue(db.打开("shop.db", "pw"));
		assertEquals(activity.getDatabasePath("shop.db").getPath(), db.取路径());
		assertEquals(2, db.取记录数("goods"));
		assertArrayEquals(new String[] {"苹果", "3"}, ((ArrayVariant) db.查询("select * from goods order by price").取项目(0)).getArray());
		db.关闭();
		assertEquals(-1, db.取记录数("goods"));
	}
}
