package com.baidu.platform.comapi.wnplatform.c;

import android.util.Log;

/**
 * Stand-in for the Baidu map SDK's internal logger (no registry serves the SDK).
 */
public class a {
	/**
	 * Writes one debug line.
	 */
	public static void a(String tag, String msg) {
		Log.d(tag, msg);
	}
}
