package com.e4a.runtime;

import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;

/**
 * Robolectric has no radio to split a long text: the phone's split into parts of at most 67 characters.
 */
@Implements(SmsManager.class)
public class SmsDivisionShadow extends ShadowSmsManager {

	@Implementation
	protected ArrayList<String> divideMessage(String text) {
		ArrayList<String> parts = new ArrayList<String>();
		// 140 characters give parts of 67, 67 and 6. Empty text gives no parts.
		for (int start = 0; start < text.length(); start += 67) {
			parts.add(text.substring(start, Math.min(text.length(), start + 67)));
		}
		return parts;
	}
}
