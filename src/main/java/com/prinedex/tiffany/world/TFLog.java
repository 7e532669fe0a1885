package com.prinedex.tiffany.world;

import android.util.Log;

/**
 * Log output of the world framework. Debug output can be switched off, since some panels log on
 * every frame.
 */
public final class TFLog {

	/**
	 * Only d checks this flag; i, w and e always log.
	 */
	public static boolean sDebugEnabled = false;

	public static void d(String tag, String msg) {
		if (sDebugEnabled)
			Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
