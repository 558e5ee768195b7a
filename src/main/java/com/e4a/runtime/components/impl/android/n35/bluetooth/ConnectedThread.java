package com.e4a.runtime.components.impl.android.n35.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Carries the data of a connection: each read is sent to the handler as what 7, each write as what 8, both
 * with the bytes ("byte") and the peer's name and address ("address"); the end of the connection as what 9.
 */
public class ConnectedThread extends Thread {
	private final BluetoothSocket socket;
	private final Handler handler;

	public ConnectedThread(BluetoothSocket socket, Handler handler) {
		this.socket = socket;
		this.handler = handler;
	}

	/** The peer's name and address, under "address". */
	static Bundle address(BluetoothDevice device) {
		Bundle data = new Bundle();
		// With a null device, both the name and the address are empty strings.
		data.putStringArray("address", device == null ? new String[] {"", ""} : new String[] {device.getName(), device.getAddress()});
		return data;
	}

	private void send(int what, byte[] bytes) {
		Message msg = handler.obtainMessage(what);
		Bundle data = address(socket.getRemoteDevice());
		data.putByteArray("byte", bytes);
		msg.setData(data);
		handler.sendMessage(msg);
	}

	@Override
	public void run() {
		// A read returns at most 1024 bytes, so one write by the peer may arrive as several what 7
		// messages.
		byte[] buffer = new byte[1024];
		try {
			InputStream in = socket.getInputStream();
			int count;
			// -1 is end of stream; both that and an IOException lead to the single what 9 below.
			while ((count = in.read(buffer)) != -1) {
				if (count > 0) {
					// The handler may still hold the bytes when the next read reuses buffer, so
					// only a copy of the count bytes is sent.
					send(7, Arrays.copyOf(buffer, count));
				}
			}
		} catch (IOException e) {
			Log.i("ConnectedThread", "connection ended", e);
		}
		handler.sendEmptyMessage(9);
	}

	public void write(byte[] data) {
		try {
			socket.getOutputStream().write(data);
			// what 8 is sent only after the write has returned without an exception.
			send(8, data);
		} catch (IOException e) {
			Log.e("ConnectedThread", "cannot send", e);
		}
	}
}
