package com.lanlaria.offlinesdk.util;

import android.util.Log;

/**
 * SDK log lines, all at error level under one tag.
 */
public class SDKLog {
	/**
	 * Tests filter SDK log lines by this tag, so keep it unchanged.
	 */
	private static final String TAG = "sdk";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
