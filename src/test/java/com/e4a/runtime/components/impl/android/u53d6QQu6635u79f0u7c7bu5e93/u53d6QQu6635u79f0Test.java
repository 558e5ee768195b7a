/*
 * Starts a local HTTP server, directs the JVM's HTTP proxy properties at it, and checks the
 * nickname the component parses from the reply. With the server stopped, the request fails and the
 * event carries an empty string.
 */
package com.e4a.runtime.components.impl.android.u53d6QQu6635u79f0u7c7bu5e93;

import static org.junit.Assert.*;

import com.e4a.runtime.RuntimeTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * The lookup's fixed address is reached through the JVM's proxy setting, pointed at a server on this machine.
 */
public class u53d6QQu6635u79f0Test extends RuntimeTest {

	/**
	 * The running server is kept in a field so stopProxy can shut it down after a failed test.
	 */
	private HttpServer proxy;

	/**
	 * The proxy properties are JVM-wide, so they are cleared after each test to keep them from
	 * redirecting other tests.
	 */
	@After
	public void stopProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (proxy != null) {
			proxy.stop(0);
		}
	}

	@Test
	public void 取昵称() throws Exception {
		// Port 0 lets the system pick a free port, which is then read back for the proxy setting.
		proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		proxy.createContext("/", exchange -> {
			// The handler echoes the number from the uins= query into a callback-wrapped JSON body
			// encoded as GBK, with "小" plus the number as the seventh array element.
			String qq = exchange.getRequestURI().getQuery().replace("uins=", "");
			byte[] page = ("portraitCallBack({\"" + qq + "\":[\"http://127.0.0.1/" + qq + "/100\",0,0,0,0,0,\"小" + qq + "\",0]})").getBytes("GBK");
			exchange.sendResponseHeaders(200, page.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(page);
			}
		});
		proxy.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));

		u53d6QQu6635u79f0Impl lookup = new u53d6QQu6635u79f0Impl(activity);
		lookup.开始取昵称("12345");
		assertArrayEquals(new Object[] {"小12345"}, event(lookup, "取昵称完毕"));

		// Setting the field to null keeps stopProxy from stopping the server a second time.
		proxy.stop(0);
		proxy = null;
		lookup.开始取昵称("12345");
		assertArrayEquals(new Object[] {""}, event(lookup, "取昵称完毕"));
	}
}
