package com.e4a.runtime.components.impl.android.n35.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.UUID;

/**
 * Connects to a device as the client; tells the handler what 5 with the device's "address" once connected,
 * or what 4 when the connection fails.
 */
public class ConnectThread extends Thread {
	private final BluetoothDevice device;
	private final Handler handler;
	private BluetoothSocket socket;

	public ConnectThread(BluetoothDevice device, Handler handler, boolean isChat) {
		this.device = device;
		this.handler = handler;
	}

	public BluetoothSocket getSocket() {
		return socket;
	}

	@Override
	public void run() {
		try {
			socket = device.createRfcommSocketToServiceRecord(UUID.fromString(uuidUntil.UUID));
			socket.connect();
			Message msg = handler.obtainMessage(5);
			msg.setData(ConnectedThread.address(device));
			handler.sendMessage(msg);
		} catch (IOException e) {
			try {
				// socket is still null here when createRfcommSocketToServiceRecord threw.
				if (socket != null) {
					socket.close();
				}
			} catch (IOException closing) {
				// A close failure is attached to the connect failure, and what 4 is still sent.
				e.addSuppressed(closing);
			}
			handler.sendEmptyMessage(4);
		}
	}
}
