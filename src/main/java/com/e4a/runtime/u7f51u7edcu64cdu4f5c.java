package com.e4a.runtime;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络操作
 */
public final class u7f51u7edcu64cdu4f5c {

	private u7f51u7edcu64cdu4f5c() {
	}

	/**
	 * The page at the address, decoded in the charset, or "" when it cannot be fetched in the time
	 * given in milliseconds.
	 */
	public static String 取网页源码(String 网址, String 编码, int 超时) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(网址).openConnection();
			// The timeout applies to connecting and to each read separately, so a slow page can
			// take longer in total. A value of 0 means no limit.
			connection.setConnectTimeout(超时);
			connection.setReadTimeout(超时);
			ByteArrayOutputStream page = new ByteArrayOutputStream();
			// A status of 400 or more makes this throw, so error pages give "".
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int count; (count = in.read(buffer)) != -1; ) {
					page.write(buffer, 0, count);
				}
			}
			// An unknown charset name throws here and also gives "".
			return page.toString(编码);
		} catch (Exception e) {
			return "";
		} finally {
			if (connection != null) {
				// Runs on every path, releasing the connection after success or failure.
				connection.disconnect();
			}
		}
	}
}
