/*
 * Tests the Bluetooth impl on a shadow adapter with one bonded device, "HC-05". It covers adapter
 * settings, enable and discoverable requests, the paired list, discovery broadcasts, a client
 * connection with data in both directions, and server mode accepting a peer. Connection work runs
 * off the main thread, so waitFor polls until an event appears. Broadcasts are delivered once the
 * main looper is idled.
 */
package com.e4a.runtime.components.impl.android.n35;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.e4a.runtime.RuntimeTest;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.impl.android.n35.bluetooth.uuidUntil;
import com.e4a.runtime.variants.ArrayVariant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.UUID;

public class BluetoothTest extends RuntimeTest {

	private BluetoothAdapter adapter;
	private BluetoothDevice paired;
	private BluetoothImpl bluetooth;

	/**
	 * Every test starts with an enabled adapter, one bonded device and a newly built impl.
	 */
	@Before
	public void setUpAdapter() {
		adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		paired = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(paired).setName("HC-05");
		shadowOf(adapter).setBondedDevices(Collections.singleton(paired));
		bluetooth = new BluetoothImpl(activity);
	}

	/**
	 * Delivers the result code with no data to the latest request started for result.
	 */
	private void answer(int resultCode) {
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(request.intent, resultCode, null);
	}

	@Test
	public void 适配器设置配对列表和搜索() {
		assertTrue(bluetooth.是否存在());
		assertTrue(bluetooth.是否已开启());
		assertTrue(bluetooth.置本机名称("myphone"));
		assertEquals("myphone", bluetooth.取本机名称());
		shadowOf(adapter).setAddress("00:00:00:00:00:01");
		assertEquals("00:00:00:00:00:01", bluetooth.取本机地址());

		bluetooth.开启蓝牙();
		// 蓝牙设置完毕 encodes the outcome: enable OK gives 1 and enable cancelled gives 2. A
		// discoverable request answered with 120 (a duration as the result code) gives 3, and a
		// cancelled one gives 4.
		answer(Activity.RESULT_OK);
		assertArrayEquals(new Object[] {1}, event(bluetooth, "蓝牙设置完毕"));
		bluetooth.开启蓝牙();
		answer(Activity.RESULT_CANCELED);
		assertArrayEquals(new Object[] {2}, event(bluetooth, "蓝牙设置完毕"));
		bluetooth.置可被发现();
		answer(120);
		assertArrayEquals(new Object[] {3}, event(bluetooth, "蓝牙设置完毕"));
		bluetooth.置可被发现();
		answer(Activity.RESULT_CANCELED);
		assertArrayEquals(new Object[] {4}, event(bluetooth, "蓝牙设置完毕"));
		bluetooth.打开蓝牙设置();
		assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		u96c6u5408 list = bluetooth.取已配对设备();
		assertEquals(1, list.取项目数());
		// Each list item is a string array holding the name and then the address.
		assertArrayEquals(new String[] {"HC-05", "00:11:22:33:44:55"}, ((ArrayVariant) list.取项目(0)).getArray());

		BluetoothDevice peer = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:FF");
		shadowOf(peer).setName("peer");
		// A found-device broadcast is expected to raise 发现设备 even before 搜索设备 is called.
		activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, peer));
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new Object[] {"peer", "AA:BB:CC:DD:EE:FF", false}, event(bluetooth, "发现设备"));
		bluetooth.搜索设备();
		assertTrue(adapter.isDiscovering());
		activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, peer));
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new Object[] {"peer", "AA:BB:CC:DD:EE:FF", false}, event(bluetooth, "发现设备"));
		activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, paired));
		shadowOf(Looper.getMainLooper()).idle();
		// The third argument is true only for a bonded device, here HC-05.
		assertArrayEquals(new Object[] {"HC-05", "00:11:22:33:44:55", true}, event(bluetooth, "发现设备"));
		bluetooth.停止搜索();
		assertFalse(adapter.isDiscovering());
		bluetooth.关闭蓝牙();
		assertFalse(bluetooth.是否已开启());
	}

	@Test
	public void 作为客户端连接收发并断开() throws Exception {
		// A socket for the shared UUID is created up front and given the paired device. The stream
		// checks below use this socket, so the connection made by 连接设备 is expected to be this same
		// socket.
		BluetoothSocket socket = paired.createRfcommSocketToServiceRecord(UUID.fromString(uuidUntil.UUID));
		ReflectionHelpers.setField(socket, "mDevice", paired);
		bluetooth.取已配对设备();
		bluetooth.连接设备("00:11:22:33:44:55");
		waitFor(() -> event(bluetooth, "连接完毕") != null);
		// The connection event holds success, the name, the address, and 1 for a client
		// connection; the server test expects 2.
		assertArrayEquals(new Object[] {true, "HC-05", "00:11:22:33:44:55", 1}, event(bluetooth, "连接完毕"));
		assertEquals("HC-05", bluetooth.取已连接设备名称());
		assertEquals("00:11:22:33:44:55", bluetooth.取已连接设备地址());

		// Bytes fed into the socket's input arrive as 收到数据 together with the device's name and
		// address.
		shadowOf(socket).getInputStreamFeeder().write("hi".getBytes());
		waitFor(() -> event(bluetooth, "收到数据") != null);
		assertArrayEquals(new Object[] {"hi".getBytes(), "HC-05", "00:11:22:33:44:55"}, event(bluetooth, "收到数据"));
		bluetooth.发送数据("yo".getBytes());
		byte[] sent = new byte[2];
		// Exactly the 2 bytes sent must be readable from the socket's output sink.
		assertEquals(2, shadowOf(socket).getOutputStreamSink().read(sent));
		assertArrayEquals("yo".getBytes(), sent);
		waitFor(() -> event(bluetooth, "发送完毕") != null);

		bluetooth.断开连接();
		waitFor(() -> event(bluetooth, "连接断开") != null);
		// Sending after the disconnect must not throw.
		bluetooth.发送数据("late".getBytes());
	}

	@Test
	public void 作为服务器接受连接() throws Exception {
		// Work mode 1 starts the accept thread. The test waits until its server socket exists,
		// disconnects, and joins the thread for up to 5 s; no 连接完毕 may follow.
		bluetooth.置工作模式(1);
		Thread stopped = ReflectionHelpers.getField(bluetooth, "acceptThread");
		waitFor(() -> ReflectionHelpers.getField(stopped, "serverSocket") != null);
		bluetooth.断开连接();
		stopped.join(5000);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(event(bluetooth, "连接完毕"));

		bluetooth.置工作模式(1);
		Object acceptThread = ReflectionHelpers.getField(bluetooth, "acceptThread");
		waitFor(() -> ReflectionHelpers.getField(acceptThread, "serverSocket") != null);
		BluetoothServerSocket server = ReflectionHelpers.getField(acceptThread, "serverSocket");
		BluetoothDevice peer = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:FF");
		shadowOf(peer).setName("peer");
		// deviceConnected simulates an incoming peer on the server socket. The connection event
		// then reports the peer with mode 2, and data fed into its socket must arrive as 收到数据.
		BluetoothSocket socket = ((ShadowBluetoothServerSocket) Shadow.extract(server)).deviceConnected(peer);
		waitFor(() -> event(bluetooth, "连接完毕") != null);
		assertArrayEquals(new Object[] {true, "peer", "AA:BB:CC:DD:EE:FF", 2}, event(bluetooth, "连接完毕"));
		assertEquals("peer", bluetooth.取已连接设备名称());
		shadowOf(socket).getInputStreamFeeder().write(new byte[] {7});
		waitFor(() -> event(bluetooth, "收到数据") != null);
		bluetooth.断开连接();
	}
}
