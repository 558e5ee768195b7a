/*
 * Tests OTG通讯 under Robolectric: support follows the USB host system feature, the hex helpers
 * convert both ways, and a device opens once. Sent bytes come back as a 收到数据 event, and sending
 * after closing is refused.
 */
package com.e4a.runtime.components.impl.android.OTGu901au8bafu7c7bu5e93;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;

public class OTGu901au8bafTest extends RuntimeTest {

	@Test
	public void 打开设备收发和关闭() throws Exception {
		OTGu901au8bafImpl otg = new OTGu901au8bafImpl(activity);
		assertFalse(otg.是否支持OTG());
		assertFalse(otg.打开设备());
		shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
		assertTrue(otg.是否支持OTG());

		// Each byte becomes two lowercase digits followed by a space.
		assertEquals("01 ab 7f ", otg.到十六进制(new byte[] {1, (byte) 0xab, 0x7f}, 3));
		// Case is ignored, and the lone trailing c is read as 0xC0.
		assertArrayEquals(new byte[] {1, -85, 127, -64}, otg.到字节集("01 AB 7f c"));

		assertTrue(otg.打开设备());
		// A second open while the device is open fails.
		assertFalse(otg.打开设备());
		otg.设置参数(9600, 8, 1);
		assertEquals(3, otg.发送数据(new byte[] {5, 6, 7}));
		waitFor(() -> event(otg, "收到数据") != null);
		assertArrayEquals(new Object[] {new byte[] {5, 6, 7}}, event(otg, "收到数据"));
		otg.关闭设备();
		// Sending on a closed device returns -1.
		assertEquals(-1, otg.发送数据(new byte[] {1}));
	}
}
