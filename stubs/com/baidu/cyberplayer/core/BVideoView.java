package com.baidu.cyberplayer.core;

/**
 * Stand-in for the cyberplayer SDK's video view: only keeps the access key that the SDK is given.
 */
public class BVideoView {

	private static String accessKey;

	public static void setAK(String ak) {
		accessKey = ak;
	}
}
