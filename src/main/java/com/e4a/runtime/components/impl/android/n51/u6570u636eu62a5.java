/*
 * Declares a datagram component: 开始监听 on a port, 停止监听, 置接收数据包大小, 发送数据 to an IP and port, and 收到数据
 * with an IP and port.
 */
package com.e4a.runtime.components.impl.android.n51;

/**
 * 数据报
 */
public interface u6570u636eu62a5 {

	void 停止监听();

	void 发送数据(byte[] 数据, String IP, int 端口);

	void 开始监听(int port);

	void 收到数据(byte[] 数据, String IP, int 端口);

	void 置接收数据包大小(int 新属性值);
}
