package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for android-serialport-api's port, in plain Java: the device path is opened as a file. The line
 * is used as the system has set it up, so the baud rate and flags are not applied.
 */
public class SerialPort {

	private final FileInputStream input;
	private final FileOutputStream output;

	public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
		if (!device.exists()) {
			throw new FileNotFoundException(device.getPath());
		}
		// This fails at once, while the library first tries to grant access through su and chmod
		// 666.
		if (!device.canRead() || !device.canWrite()) {
			throw new SecurityException("no access to " + device.getPath());
		}
		input = new PollingInputStream(device);
		output = new FileOutputStream(device);
	}

	public InputStream getInputStream() {
		return input;
	}

	public OutputStream getOutputStream() {
		return output;
	}

	public void close() {
		try {
			input.close();
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Waits for data by polling, so that closing the port or interrupting the reader ends a read that a
	 * blocked system call would not: an interrupted read returns 0, a read after closing throws.
	 */
	private static class PollingInputStream extends FileInputStream {
		private volatile boolean closed;

		PollingInputStream(File file) throws FileNotFoundException {
			super(file);
		}

		@Override
		public int read(byte[] buffer) throws IOException {
			return read(buffer, 0, buffer.length);
		}

		@Override
		public int read(byte[] buffer, int offset, int length) throws IOException {
			while (!closed) {
				if (available() > 0) {
					return super.read(buffer, offset, length);
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return 0;
				}
			}
			throw new IOException("port closed");
		}

		@Override
		public void close() throws IOException {
			closed = true;
			super.close();
		}
	}
}
