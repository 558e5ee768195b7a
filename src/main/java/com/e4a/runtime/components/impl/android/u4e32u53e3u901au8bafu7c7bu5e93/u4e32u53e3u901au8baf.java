/*
 * Declares a serial port component: listing device paths, opening one at a baud rate, sending and
 * receiving bytes, and closing.
 */
package com.e4a.runtime.components.impl.android.u4e32u53e3u901au8bafu7c7bu5e93;

/**
 * 串口通讯
 */
public interface u4e32u53e3u901au8baf {

	String[] 取设备路径列表();

	boolean 打开串口(String 通讯设备路径, int 波特率);

	void 发送数据(byte[] data);

	void 关闭串口();

	void 收到数据(byte[] data);
}
