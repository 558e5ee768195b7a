/*
 * Drives the UDP component from a loopback peer socket: received datagrams are cut to the set
 * packet size, replies leave from the listening port, and nothing is reported once listening
 * stops.
 */
package com.e4a.runtime.components.impl.android.n51;

import static org.junit.Assert.*;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class u6570u636eu62a5Test extends RuntimeTest {

	@Test
	public void 监听收发和包大小() throws Exception {
		int port;
		try (DatagramSocket free = new DatagramSocket(0)) {
			port = free.getLocalPort();
		}
		u6570u636eu62a5Impl udp = new u6570u636eu62a5Impl(activity);
		// A size of 4 cuts the 5-byte "ping!" down to "ping".
		udp.置接收数据包大小(4);
		udp.开始监听(port);
		try (DatagramSocket peer = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
			peer.setSoTimeout(5000);
			Thread.sleep(100);
			peer.send(new DatagramPacket("ping!".getBytes(), 5, InetAddress.getByName("127.0.0.1"), port));
			waitFor(() -> event(udp, "收到数据") != null);
			assertArrayEquals(new Object[] {"ping".getBytes(), "127.0.0.1", peer.getLocalPort()}, event(udp, "收到数据"));

			udp.发送数据("pong".getBytes(), "127.0.0.1", peer.getLocalPort());
			DatagramPacket answer = new DatagramPacket(new byte[16], 16);
			peer.receive(answer);
			assertEquals("pong", new String(answer.getData(), 0, answer.getLength()));
			// The reply comes from the listening port itself.
			assertEquals(port, answer.getPort());

			udp.停止监听();
			events.clear();
			peer.send(new DatagramPacket("late".getBytes(), 4, InetAddress.getByName("127.0.0.1"), port));
			// The pause and the main-looper idle give a stray datagram time to become an event
			// before the check.
			Thread.sleep(200);
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
			assertNull(event(udp, "收到数据"));
		}
	}
}
