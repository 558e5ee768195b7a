/*
 * Runs the serial port component against a real pseudo-terminal pair created by socat. One end is
 * opened by the component, and the test reads and writes the other end directly. Bytes written by
 * the peer arrive as a "收到数据" event, sent bytes reach the peer, and no event follows once the port
 * is closed.
 */
package com.e4a.runtime.components.impl.android.u4e32u53e3u901au8bafu7c7bu5e93;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

public class u4e32u53e3u901au8bafTest extends RuntimeTest {

	@Test
	public void 通过伪终端收发() throws Exception {
		File dir = Files.createTempDirectory("pty").toFile();
		File ours = new File(dir, "a");
		File theirs = new File(dir, "b");
		// socat links two raw pseudo-terminals with echo off at the two temp paths, so bytes
		// written to one come out of the other.
		Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + ours, "pty,raw,echo=0,link=" + theirs).start();
		try {
			// The loop waits up to 100 × 20 ms = 2 s for socat to create both links.
			for (int i = 0; i < 100 && !(ours.exists() && theirs.exists()); i++) {
				Thread.sleep(20);
			}
			u4e32u53e3u901au8bafImpl port = new u4e32u53e3u901au8bafImpl(activity);
			// Each listed device path must start with /dev/ and exist.
			for (String path : port.取设备路径列表()) {
				assertTrue(path.startsWith("/dev/") && new File(path).exists());
			}
			assertFalse(port.打开串口(new File(dir, "missing").getPath(), 9600));
			assertTrue(port.打开串口(ours.getPath(), 9600));

			try (FileOutputStream peerOut = new FileOutputStream(theirs); FileInputStream peerIn = new FileInputStream(theirs)) {
				// The byte 0xff is expected to come back as a signed -1.
				peerOut.write(new byte[] {1, 2, 3, (byte) 0xff});
				waitFor(() -> event(port, "收到数据") != null);
				assertArrayEquals(new Object[] {new byte[] {1, 2, 3, -1}}, event(port, "收到数据"));

				port.发送数据("AT\r\n".getBytes());
				byte[] received = new byte[4];
				// A read may return fewer bytes than asked for, so the loop keeps reading until
				// all four have arrived.
				for (int read = 0; read < 4; ) {
					read += peerIn.read(received, read, 4 - read);
				}
				assertArrayEquals("AT\r\n".getBytes(), received);

				port.关闭串口();
				events.clear();
				peerOut.write(9);
				// The 200 ms sleep and looper idle give any late reader a chance to post an event
				// before asserting that none arrived.
				Thread.sleep(200);
				shadowOf(Looper.getMainLooper()).idle();
				assertNull(event(port, "收到数据"));
			}
		} finally {
			// Destroying socat in finally ends the terminal pair even if an assertion fails.
			socat.destroy();
		}
	}
}
