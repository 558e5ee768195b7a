package com.e4a.runtime.components.impl.android.n35.bluetooth;

/**
 * The service UUID that both ends of a connection use; the serial port profile's unless a program sets another.
 */
public class uuidUntil {
	/**
	 * Both threads read this inside run, so a change affects only threads that reach that line
	 * afterwards.
	 */
	public static String UUID = "00001101-0000-1000-8000-00805F9B34FB";
}
