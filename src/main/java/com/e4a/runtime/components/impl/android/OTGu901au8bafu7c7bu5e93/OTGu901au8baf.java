/*
 * Declares a device component's methods, most of which work on byte arrays; 发送数据 returns an int
 * and 打开设备 a boolean.
 */
package com.e4a.runtime.components.impl.android.OTGu901au8bafu7c7bu5e93;

/**
 * OTG通讯
 */
public interface OTGu901au8baf {

	void 关闭设备();

	String 到十六进制(byte[] 字节集, int 欲显示的字节数);

	byte[] 到字节集(String 十六进制文本);

	int 发送数据(byte[] 字节集);

	boolean 打开设备();

	void 收到数据(byte[] 收到的数据);

	boolean 是否支持OTG();

	void 设置参数(int 波特率, int 数据位, int 停止位);
}
