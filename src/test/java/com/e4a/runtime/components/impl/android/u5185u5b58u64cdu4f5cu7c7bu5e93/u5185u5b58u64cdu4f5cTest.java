/*
 * Registers fake filesystem statistics with the StatFs shadow and checks the formatted sizes the
 * storage component reports. It also checks the external storage path and how the mounted state
 * maps to true or false.
 */
package com.e4a.runtime.components.impl.android.u5185u5b58u64cdu4f5cu7c7bu5e93;

import static org.junit.Assert.*;

import android.os.Environment;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

public class u5185u5b58u64cdu4f5cTest extends RuntimeTest {

	@Test
	public void 内部和存储卡容量() {
		u5185u5b58u64cdu4f5cImpl storage = new u5185u5b58u64cdu4f5cImpl(activity);
		// With 4096-byte blocks, 1,000,000 blocks give 4,096,000,000 bytes, shown as "4.10 GB".
		// The free figure uses the third count: 250,000 × 4096 = 1,024,000,000, shown as "1.02
		// GB".
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 500000, 250000);
		assertEquals("4.10 GB", storage.取手机总内存());
		assertEquals("1.02 GB", storage.取手机剩余内存());

		assertEquals(Environment.getExternalStorageDirectory().getPath(), storage.取存储卡路径());
		ShadowStatFs.registerStats(storage.取存储卡路径(), 2000000, 100, 100);
		// 2,000,000 blocks give 8.19 GB, and 100 available blocks give 409,600 bytes, shown as
		// "410 kB".
		assertEquals("8.19 GB", storage.获取存储卡总量());
		assertEquals("410 kB", storage.取存储卡剩余总量());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(storage.取存储卡状态());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(storage.取存储卡状态());
	}
}
