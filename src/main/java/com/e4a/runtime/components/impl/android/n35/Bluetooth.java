/*
 * Declares a Bluetooth component. The events for discovery, receiving, sending and connecting
 * carry the peer's name and address as two strings, as ConnectedThread's "address" pair does.
 * 取已配对设备 returns a u96c6u5408, and 连接完毕 also reports success and an int mode.
 */
package com.e4a.runtime.components.impl.android.n35;

import com.e4a.runtime.collections.u96c6u5408;

/**
 * Bluetooth
 */
public interface Bluetooth {

	void 停止搜索();

	void 关闭蓝牙();

	void 发现设备(String deviceName, String deviceAddress, boolean isPair);

	void 发送完毕(byte[] data, String deviceName, String deviceAddress);

	void 发送数据(byte[] data);

	String 取已连接设备名称();

	String 取已连接设备地址();

	u96c6u5408 取已配对设备();

	String 取本机名称();

	String 取本机地址();

	void 开启蓝牙();

	void 打开蓝牙设置();

	void 搜索设备();

	void 收到数据(byte[] data, String deviceName, String deviceAddress);

	void 断开连接();

	boolean 是否存在();

	boolean 是否已开启();

	void 置UUID(String uuid);

	void 置可被发现();

	void 置工作模式(int mode);

	boolean 置本机名称(String mrName);

	void 蓝牙设置完毕(int state);

	void 连接完毕(boolean isConnectSucceed, String deviceName, String deviceAddress, int mode);

	void 连接断开();

	void 连接设备(String deviceAddress);
}
