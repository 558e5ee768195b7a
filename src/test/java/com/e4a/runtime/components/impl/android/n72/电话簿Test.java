/*
 * Serves an SQLite-backed contacts provider under the contacts authority and checks the phone-book
 * component against it: adding and listing contacts, the asynchronous listing event, groups, and
 * deletion by name.
 */
package com.e4a.runtime.components.impl.android.n72;

import static org.junit.Assert.*;

import android.provider.ContactsContract;

import com.e4a.runtime.RuntimeTest;
import com.e4a.runtime.SqlProvider;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.variants.ArrayVariant;

import org.junit.Test;
import org.robolectric.Robolectric;

public class 电话簿Test extends RuntimeTest {

	/**
	 * The phone's contacts store: a name row gives the raw contact its display name, and contact ids differ
	 * from raw contact ids, as on a phone that has joined or deleted contacts.
	 */
	public static class Contacts extends SqlProvider {
		public Contacts() {
			// Each raw contact gets a contact id equal to its own id plus 10, a name row copies
			// data2 into data1 and into the display name, phone rows are joined to expose
			// contact_id, and groups is quoted because it is an SQL keyword.
			super("CREATE TABLE raw_contacts(_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT)",
					"CREATE TRIGGER raw_contact_id AFTER INSERT ON raw_contacts BEGIN UPDATE raw_contacts SET contact_id=new._id+10 WHERE _id=new._id; END",
					"CREATE TABLE data(_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT)",
					"CREATE TRIGGER name AFTER INSERT ON data WHEN new.mimetype='vnd.android.cursor.item/name' BEGIN"
							+ " UPDATE data SET data1=new.data2 WHERE _id=new._id;"
							+ " UPDATE raw_contacts SET display_name=new.data2 WHERE _id=new.raw_contact_id; END",
					"CREATE VIEW contacts AS SELECT contact_id AS _id, display_name FROM raw_contacts",
					"CREATE VIEW data_phones AS SELECT data.*, contact_id FROM data JOIN raw_contacts ON raw_contact_id=raw_contacts._id"
							+ " WHERE mimetype='vnd.android.cursor.item/phone_v2'",
					"CREATE TABLE \"groups\"(_id INTEGER PRIMARY KEY, title TEXT)");
		}
	}

	@Test
	public void 联系人和分组() throws Exception {
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		电话簿Impl book = new 电话簿Impl(activity);
		book.添加手机联系人("Alice", "5551234");
		book.添加手机联系人("Bob", "5550000");
		// The listed numbers are 1 and 2, not the contact ids 11 and 12.
		assertEquals("1-Alice-5551234\n2-Bob-5550000", book.取手机联系人());
		assertEquals("Alice-5551234\nBob-5550000", book.取电话簿信息());

		book.取电话簿信息2();
		waitFor(() -> event(book, "取电话簿信息完毕") != null);
		u96c6u5408 all = (u96c6u5408) event(book, "取电话簿信息完毕")[0];
		assertEquals(2, all.取项目数());
		assertArrayEquals(new String[] {"Bob", "5550000"}, ((ArrayVariant) all.取项目(1)).getArray());

		String group = book.新建联系人分组("朋友");
		// The number from the listing, 2, selects Bob.
		book.添加分组联系人(group, "2");
		assertEquals(group + "-朋友", book.取联系人分组());
		assertEquals("2-Bob-5550000", book.取分组联系人(group));

		book.删除手机联系人("Alice");
		assertEquals("2-Bob-5550000", book.取手机联系人());
	}
}
