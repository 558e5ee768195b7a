/*
 * Exercises the NFC component inside a Robolectric activity. 初始化 returns 1 when the NFC system
 * feature is absent, 2 when the feature exists but the adapter is disabled, and 3 once the adapter
 * is enabled. Tech-discovered intents delivered through the controller raise "读取到信息" only after a
 * read or write mode has been chosen, and the event text then depends on the mode and on what the
 * intent carries.
 */
package com.e4a.runtime.components.impl.android.n87;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowNfcAdapter;

public class NFCTest extends RuntimeTest {

	/**
	 * Builds a tech-discovered intent with a two-byte id, one NDEF message holding a single MIME
	 * record whose payload is "hello", and a shadow mock tag, so the read path has both a message
	 * and a tag.
	 */
	private static Intent tag() {
		return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, new byte[] {1, 2})
				.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] {new NdefMessage(NdefRecord.createMime("image/jpeg", "hello".getBytes()))})
				.putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag());
	}

	@Test
	public void 没有NFC的设备() {
		assertEquals(1, new NFCImpl(activity).初始化());
	}

	@Test
	public void 初始化读取和写入标签() {
		shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		NFCImpl nfc = new NFCImpl(activity);
		assertEquals(2, nfc.初始化());
		NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
		shadowOf(adapter).setEnabled(true);
		assertEquals(3, nfc.初始化());
		// After the pause and resume cycle, the assertion below expects the adapter's foreground
		// dispatch to point at this activity.
		controller.pause().resume();
		assertSame(activity, shadowOf(adapter).getEnabledActivity());

		controller.newIntent(tag());
		// No mode has been set yet, so a discovered tag must raise no event at all.
		assertNull(event(nfc, "读取到信息"));
		nfc.置读取模式();
		controller.newIntent(tag());
		assertArrayEquals(new Object[] {"hello"}, event(nfc, "读取到信息"));
		// This intent carries an id but no NDEF messages, so reading reports an empty string.
		controller.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, new byte[] {1, 2}));
		assertArrayEquals(new Object[] {""}, event(nfc, "读取到信息"));
		// An empty write text is rejected with a prompt message instead of attempting a write.
		nfc.置写入模式("");
		controller.newIntent(tag());
		assertArrayEquals(new Object[] {"请输入您要写入标签的信息"}, event(nfc, "读取到信息"));
		// The mock tag offers no NDEF technology, so a non-empty write reports that the tag is
		// unsupported.
		nfc.置写入模式("data");
		controller.newIntent(tag());
		assertArrayEquals(new Object[] {"标签不支持NDEF"}, event(nfc, "读取到信息"));
	}
}
