/*
 * Finds the hardware (MAC) address of an interface holding a non-loopback IPv4 address and formats
 * it as colon-separated hex. getMac walks every interface and each of its addresses. A site-local
 * address records that interface's address and keeps scanning. A routable address also records it
 * and then stops scanning that interface's addresses. With no match, or on SocketException, it
 * returns empty text.
 */
package com.e4a.runtime.components.impl.android.dialog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class oku7f51u5361 {
	public static final String getMac() {
		StringBuffer sb = new StringBuffer();		
		byte[] mac = null;
		try
		{
			Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
			while (enumeration.hasMoreElements())
			{
				NetworkInterface nif = enumeration.nextElement();
				Enumeration<InetAddress> inetAddresses = nif.getInetAddresses();
				while (inetAddresses.hasMoreElements())
				{
					InetAddress ip = inetAddresses.nextElement();
					if (!ip.isAnyLocalAddress() && ip instanceof Inet4Address && !ip.isLoopbackAddress())
					{
						if (ip.isSiteLocalAddress())
						{
							mac = nif.getHardwareAddress();
						}
						else if (!ip.isLinkLocalAddress())
						{
							mac = nif.getHardwareAddress();
							break;
						}
					}
				}
			}
		}
		catch (SocketException e)
		{
			e.printStackTrace();
		}		
		if (mac != null)
		{			
			for (int i = 0; i < mac.length; i++)
			{
				sb.append(parseByte(mac[i]));			
			}		
			// 去掉末尾多余的冒号
			return sb.substring(0, sb.length() - 1);
  		}
		return "";
	}
	

	// 取字节的两位十六进制文本，后接冒号
	private static String parseByte(byte b) {
		// Keeping the last three characters leaves two hex digits even for negative bytes: 10
		// gives "00a:" and then "0a:", while -1 gives "00ffffffff:" and then "ff:".
		String s = "00" + Integer.toHexString(b) + ":";		
		return s.substring(s.length() - 3);
	}

}
