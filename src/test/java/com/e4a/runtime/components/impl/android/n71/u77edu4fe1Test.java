/*
 * Serves an SQLite-backed SMS content provider under the authority sms and checks the SMS
 * component against it. An incoming PDU broadcast and inbox inserts raise events, and sending
 * reports its sent and delivery results and stores long text. Reading, marking and deleting act on
 * inbox rows, and the default zone is pinned to UTC per test and restored afterwards.
 */
package com.e4a.runtime.components.impl.android.n71;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;

import com.e4a.runtime.RuntimeTest;
import com.e4a.runtime.SqlProvider;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.variants.ArrayVariant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.TimeZone;

public class u77edu4fe1Test extends RuntimeTest {

	/** The phone's SMS store. */
	public static class Sms extends SqlProvider {
		public Sms() {
			// The inbox view's triggers turn inserts into type-1 sms rows and limit updates to the
			// read flag, and the sent view lists type-2 rows.
			super("CREATE TABLE sms(_id INTEGER PRIMARY KEY, address TEXT, person TEXT, date INTEGER, body TEXT, read INTEGER DEFAULT 0, type INTEGER DEFAULT 1)",
					"CREATE VIEW inbox AS SELECT * FROM sms WHERE type=1",
					"CREATE TRIGGER inbox_insert INSTEAD OF INSERT ON inbox BEGIN INSERT INTO sms(address, date, body, read, type) VALUES (new.address, new.date, new.body, new.read, 1); END",
					"CREATE TRIGGER inbox_update INSTEAD OF UPDATE ON inbox BEGIN UPDATE sms SET read=new.read WHERE _id=old._id; END",
					"CREATE VIEW sent AS SELECT * FROM sms WHERE type=2");
		}
	}

	private final TimeZone zone = TimeZone.getDefault();
	private u77edu4fe1Impl sms;

	@Before
	public void setUpStore() {
		// The expected date strings are UTC times, so the zone is pinned before the component is
		// made.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		Robolectric.setupContentProvider(Sms.class, "sms");
		sms = new u77edu4fe1Impl(activity);
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/**
	 * Inserts through the content resolver into the inbox view, which the trigger stores as a
	 * type-1 row.
	 */
	private void receive(String address, long date, String body, int read) {
		ContentValues values = new ContentValues();
		values.put("address", address);
		values.put("date", date);
		values.put("body", body);
		values.put("read", read);
		activity.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
	}

	private static String[] row(u96c6u5408 rows, int index) {
		return ((ArrayVariant) rows.取项目(index)).getArray();
	}

	@Test
	public void 收到和发送短信() throws Exception {
		// The hex is parsed into the PDU bytes that the broadcast carries.
		byte[] pdu = new java.math.BigInteger("07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07", 16).toByteArray();
		activity.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] {pdu}));
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new Object[] {"+31641600986", "2002-08-26 19:37:41", "How are you?"}, event(sms, "收到短信"));

		sms.发送短信("5551234", "hello", false);
		ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("hello", sent.getText());
		// The sent intent with RESULT_OK must give status 1, and the delivery intent below gives
		// 3.
		sent.getSentIntent().send(activity, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new Object[] {1, "5551234", "hello"}, event(sms, "短信发送完毕"));
		sent.getDeliveryIntent().send(activity, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new Object[] {3, "5551234", "hello"}, event(sms, "短信发送完毕"));

		String longText = new String(new char[100]).replace('\0', '长');
		sms.发送短信("5551234", longText, true);
		// 100 characters need two parts.
		assertEquals(2, shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getParts().size());
		// Only the second send, made with true, is stored: one row holding the long text.
		u96c6u5408 saved = sms.读取短信(2);
		assertEquals(1, saved.取项目数());
		assertEquals(longText, row(saved, 0)[2]);
	}

	@Test
	public void 读取标记和删除短信() {
		// 54245 s is 15:04:05 on 1 January 1970 UTC, and 90000 s is one day plus one hour, which
		// is 1970-01-02 01:00:00.
		receive("100", 1000L * 54245, "旧的已读", 1);
		receive("200", 1000L * 90000, "新的未读", 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(event(sms, "收件箱改变"));

		u96c6u5408 inbox = sms.读取短信(1);
		assertEquals(2, inbox.取项目数());
		// Newest comes first, and each row is address, date, body and row id; "2" is the _id of
		// the second insert.
		assertArrayEquals(new String[] {"200", "1970-01-02 01:00:00", "新的未读", "2"}, row(inbox, 0));
		assertEquals("1970-01-01 15:04:05", row(inbox, 1)[1]);
		assertEquals("200", row(sms.读取短信(3), 0)[0]);
		// Reading with 4 counts read messages: 1 here, then 2 once "200" is marked read.
		assertEquals(1, sms.读取短信(4).取项目数());
		assertEquals(1, sms.读取指定号码短信("200").取项目数());
		sms.设置短信为已读("200");
		assertEquals(2, sms.读取短信(4).取项目数());
		assertEquals("新的未读", row(sms.读取指定号码短信("200"), 0)[2]);

		// Deletion by index takes the row id from column 3, and deletion by address takes the
		// number.
		sms.删除指定索引短信(row(inbox, 0)[3]);
		assertEquals(1, sms.读取短信(1).取项目数());
		sms.删除短信("100");
		assertEquals(0, sms.读取短信(1).取项目数());
	}
}
