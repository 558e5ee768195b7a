/*
 * Runs the TCP component against plain java.net sockets: entry, data and leaving must each raise
 * an event carrying the client's address and port, and closing the server must end the stream of a
 * client still connected.
 */
package com.e4a.runtime.components.impl.android.n44;

import static org.junit.Assert.*;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class u670du52a1u5668Test extends RuntimeTest {

	@Test
	public void 客户进入收发和离开() throws Exception {
		int port;
		// Port 0 lets the system pick an unused port, and closing at once frees that number for
		// the server.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		u670du52a1u5668Impl server = new u670du52a1u5668Impl(activity);
		server.启动服务器(port);
		Socket client = new Socket();
		// A failed connect closes its Socket, so each retry uses a new one; 100 tries 20 ms apart
		// give the server about two seconds to start listening.
		for (int i = 0; i < 100 && !client.isConnected(); i++) {
			try {
				client.connect(new InetSocketAddress("127.0.0.1", port));
			} catch (java.io.IOException e) {
				client = new Socket();
				Thread.sleep(20);
			}
		}
		int clientPort = client.getLocalPort();
		waitFor(() -> event(server, "客户进入") != null);
		assertArrayEquals(new Object[] {"127.0.0.1", clientPort}, event(server, "客户进入"));

		client.getOutputStream().write("hello".getBytes());
		waitFor(() -> event(server, "收到数据") != null);
		assertArrayEquals(new Object[] {"hello".getBytes(), "127.0.0.1", clientPort}, event(server, "收到数据"));

		server.发送数据("reply".getBytes(), "127.0.0.1", clientPort);
		byte[] reply = new byte[5];
		InputStream in = client.getInputStream();
		// read may return fewer bytes than asked, so it loops until all 5 are in.
		for (int read = 0; read < 5; ) {
			read += in.read(reply, read, 5 - read);
		}
		assertArrayEquals("reply".getBytes(), reply);

		client.close();
		waitFor(() -> event(server, "客户离开") != null);
		assertArrayEquals(new Object[] {"127.0.0.1", clientPort}, event(server, "客户离开"));

		Socket halfClosed = new Socket("127.0.0.1", port);
		// Only the sending side is shut, yet the server must still report this client as leaving.
		halfClosed.shutdownOutput();
		waitFor(() -> event(server, "客户离开") != null && event(server, "客户离开")[1].equals(halfClosed.getLocalPort()));
		Socket open = new Socket("127.0.0.1", port);
		waitFor(() -> event(server, "客户进入")[1].equals(open.getLocalPort()));
		server.关闭服务器();
		open.setSoTimeout(5000);
		assertEquals(-1, open.getInputStream().read());
	}
}
