/*
 * Makes a single blocking accept on an RFCOMM server socket and closes it right after the first
 * peer, so each thread accepts at most one peer. getSocket returns null until that accept
 * succeeds. interrupt sets the cancelled flag and closes the server socket, which makes accept
 * throw, and the flag stops that expected failure from being reported as what 4.
 */
package com.e4a.runtime.components.impl.android.n35.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.UUID;

/**
 * Listens as the server and accepts one peer; tells the handler what 6 with the peer's "address", or what 4
 * when listening fails. Interrupting it stops the listening.
 */
public class AcceptThread extends Thread {
	private final Handler handler;
	private final BluetoothAdapter adapter;
	/**
	 * volatile because interrupt reads it on another thread in order to close it.
	 */
	private volatile BluetoothServerSocket serverSocket;
	private BluetoothSocket socket;
	private volatile boolean cancelled;

	public AcceptThread(Handler handler, BluetoothAdapter adapter) {
		this.handler = handler;
		this.adapter = adapter;
	}

	public BluetoothSocket getSocket() {
		return socket;
	}

	@Override
	public void run() {
		try {
			serverSocket = adapter.listenUsingRfcommWithServiceRecord("Bluetooth", UUID.fromString(uuidUntil.UUID));
			socket = serverSocket.accept();
			serverSocket.close();
			Message msg = handler.obtainMessage(6);
			msg.setData(ConnectedThread.address(socket.getRemoteDevice()));
			handler.sendMessage(msg);
		} catch (IOException e) {
			if (!cancelled) {
				handler.sendEmptyMessage(4);
			}
		}
	}

	@Override
	public void interrupt() {
		cancelled = true;
		super.interrupt();
		try {
			if (serverSocket != null) {
				serverSocket.close();
			}
		} catch (IOException ignored) {
		}
	}
}
