/*
 * Sends and receives UDP datagrams for the 收到数据 event. 开始监听 starts a WaitClientThread that binds a
 * DatagramSocket to the given port and loops on receive. Each datagram is trimmed to its real
 * length and posted, with the sender's IP and port, to mHandler, which raises 收到数据. 发送数据 sends
 * through that same socket, so it works only after the listen thread has bound it. 停止监听 clears
 * started and closes the socket, which ends the loop.
 */
package com.e4a.runtime.components.impl.android.n51;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class u6570u636eu62a5Impl extends ComponentImpl implements u6570u636eu62a5 {
	/**
	 * Written by the UI side in 停止监听 and read by the listen thread, so it is volatile.
	 */
	private volatile boolean started = false;
	private DatagramSocket skt;
	private int receiveSize = 1024;
	private WaitClientThread waitThread;

	public u6570u636eu62a5Impl(ComponentContainer container) {
		super(container);
	}

	private static final int RECEIVE_MSG = 1;
	/**
	* 服务器端接收完信息后发送数据到主线程
	*/
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == RECEIVE_MSG) {
				byte[] bb = msg.getData().getByteArray("RecMsg");
				String ip = msg.getData().getString("RemoteIP");
				int port = msg.getData().getInt("RemotePort");
				收到数据(bb, ip, port);
			}
		}
	};

	/**
	* 新的服务线程
	*/
	private class WaitClientThread extends Thread {
		private int port;
		WaitClientThread(int port) {
			this.port = port;
		}

		@Override
		public void run() {
			try {
				// If binding fails, started stays false and the while loop below never runs, so
				// the thread just ends.
				skt = new DatagramSocket(port);
				started = true;
			} catch(Exception e) {
				e.printStackTrace();
			}
			while (started) {
				try {
					// The size is read on every pass, so 置接收数据包大小 takes effect from the next
					// datagram. DatagramSocket drops any bytes beyond the buffer length.
					byte[] receivedBytes = new byte[取接收数据包大小()];
					DatagramPacket pack = new DatagramPacket(receivedBytes, receivedBytes.length);
					skt.receive(pack);
					if (!started) break;
					// Only the received bytes are copied. For example, a 10-byte datagram in a
					// 1024-byte buffer yields a 10-byte array.
					byte[] pk2 = new byte[pack.getLength()];
					System.arraycopy(receivedBytes, 0, pk2, 0, pack.getLength());
					String ip = 取IP地址(pack.getAddress());
					int port = pack.getPort();
					Message msg = new Message();
					Bundle data = new Bundle();
					data.putByteArray("RecMsg", pk2);
					data.putString("RemoteIP", ip);
					data.putInt("RemotePort", port);
					msg.setData(data);
					msg.what = RECEIVE_MSG;
					mHandler.sendMessage(msg);
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private String 取IP地址(InetAddress addr) {
		String a = addr.toString();
		String[] ar = a.split("/");
		if(ar.length == 2) return ar[1];
		else return "";
	}

	private int 取接收数据包大小() {
		return receiveSize;
	}

	@Override
	public void 停止监听() {
		// started is cleared before closing, so the receive woken by the close ends the loop,
		// whether it fails or returns a late datagram.
		started = false;
		if(skt != null) {
			try {
				skt.close();
				skt = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Interrupting also wakes the thread if it is between receives.
		if(waitThread != null)waitThread.interrupt();
	}

	@Override
	public void 发送数据(byte[] 数据, String IP, int 端口) {
		try {
			DatagramPacket packet = new DatagramPacket(数据, 数据.length);
			// An empty IP sends to the limited broadcast address.
			packet.setAddress(InetAddress.getByName(IP.equals("") ? "255.255.255.255" : IP));
			packet.setPort(端口);
			packet.setData(数据);
			skt.send(packet);
		} catch (Exception e) {
		}
	}

	@Override
	public void 开始监听(int port) {
		waitThread = new WaitClientThread(port);
		waitThread.start();
	}

	@Override
	public void 收到数据(byte[] 数据, String IP, int 端口) {
		EventDispatcher.dispatchEvent(this, "收到数据", 数据, IP, 端口);
	}

	@Override
	public void 置接收数据包大小(int 新属性值) {
		receiveSize = 新属性值;
	}
}
