/*
 * Declares a server component: 启动服务器 on a port, 关闭服务器, 发送数据 to one client's IP and port, and 客户进入,
 * 客户离开 and 收到数据 with a client's IP and port.
 */
package com.e4a.runtime.components.impl.android.n44;

/**
 * 服务器
 */
public interface u670du52a1u5668 {

	void 关闭服务器();

	void 发送数据(byte[] data, String clientIP, int clientPort);

	void 启动服务器(int 端口);

	void 客户进入(String 客户IP, int 客户端口);

	void 客户离开(String 客户IP, int 客户端口);

	void 收到数据(byte[] 数据, String 客户IP, int 客户端口);
}
