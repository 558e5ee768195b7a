package cn.wch.ch34xuartdriver;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbManager;

import java.util.Arrays;

/**
 * Stand-in for WCH's CH34x USB-serial driver. No USB device is reachable here, so its port is a loopback:
 * what is written to it is read back. A read waits briefly for data instead of returning at once.
 */
public class CH34xUARTDriver {

	private final Context context;
	private final Object lock = new Object();
	private byte[] pending = new byte[0];
	private boolean open;

	public CH34xUARTDriver(UsbManager manager, Context context, String permissionAction) {
		this.context = context;
	}

	public boolean UsbFeatureSupported() {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST);
	}

	/** Whether a device is attached: the loopback is, wherever the system has USB host support. */
	public boolean ResumeUsbList() {
		return UsbFeatureSupported();
	}

	public boolean UartInit() {
		open = true;
		return true;
	}

	/** A loopback has no line settings to change. */
	public boolean SetConfig(int baudRate, byte dataBits, byte stopBits, byte parity, byte flowControl) {
		return open;
	}

	public int WriteData(byte[] data, int length) {
		if (!open) {
			return -1;
		}
		synchronized (lock) {
			byte[] joined = Arrays.copyOf(pending, pending.length + length);
			System.arraycopy(data, 0, joined, pending.length, length);
			pending = joined;
			lock.notifyAll();
		}
		return length;
	}

	public int ReadData(byte[] buffer, int length) {
		synchronized (lock) {
			try {
				if (pending.length == 0) {
					lock.wait(50);
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			int count = Math.min(length, pending.length);
			System.arraycopy(pending, 0, buffer, 0, count);
			pending = Arrays.copyOfRange(pending, count, pending.length);
			return count;
		}
	}

	public void CloseDevice() {
		open = false;
		synchronized (lock) {
			pending = new byte[0];
		}
	}
}
