/*
 * Checks SettingsStore's two stores: single values kept in the activity's private preferences, and
 * keyed values kept in a Properties file at a given path.
 */
package com.e4a.runtime;

import static org.junit.Assert.*;

import android.content.Context;

import com.e4a.runtime.variants.StringVariant;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class SettingsStoreTest extends RuntimeTest {

	@Test
	public void 设置存入活动的首选项() {
		SettingsStore.保存设置("k", StringVariant.getStringVariant("v1"));
		assertEquals("v1", SettingsStore.读取设置("k").getString());
		// The value is stored in activity.getPreferences(MODE_PRIVATE) under the same key.
		assertEquals("v1", activity.getPreferences(Context.MODE_PRIVATE).getString("k", null));
		// A key never saved reads back as empty text.
		assertEquals("", SettingsStore.读取设置("missing").getString());
	}

	@Test
	public void 设置文件保存每个键() throws Exception {
		// The ".new" suffix names a file that does not exist yet, so the first save has to create
		// it.
		File file = new File(File.createTempFile("settings", "").getPath() + ".new");
		assertTrue(SettingsStore.保存设置文件(file.getPath(), "a", "1"));
		assertTrue(SettingsStore.保存设置文件(file.getPath(), "b", "2"));
		assertEquals("1", SettingsStore.读取设置文件(file.getPath(), "a"));
		assertEquals("2", SettingsStore.读取设置文件(file.getPath(), "b"));
		// Reading from a file that does not exist gives empty text.
		assertEquals("", SettingsStore.读取设置文件(file.getPath() + "x", "a"));
		Properties onDisk = new Properties();
		onDisk.load(new FileInputStream(file));
		// Saving b kept a: the file holds exactly both keys.
		assertEquals(2, onDisk.size());

		java.nio.file.Files.write(file.toPath(), "x=\\uZZZZ".getBytes());
		assertFalse(SettingsStore.保存设置文件(file.getPath(), "a", "1"));
	}
}
