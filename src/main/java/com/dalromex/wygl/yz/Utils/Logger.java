package com.dalromex.wygl.yz.Utils;

import android.util.Log;

import com.dalromex.wygl.yz.net.ServerConfig;

/**
 * 日志处理类
 * 
 */
public class Logger {
	
	private static final Object lock = new Object();
	private static long counter = 0L;
	
	/**
	 * Level comes from ServerConfig.logLevel: debug needs 2 or more, info 3, warn 4, error 5, so
	 * a higher level logs more, not less.
	 */
	private static int logLevel = ServerConfig.logLevel;
	
	private static String TAG = "wyglyz";

	public static void debug(String msg) {
		if (logLevel >= 2) {
			Log.d(TAG, msg);
		}
	}

	public static void debugTagged(String tag, String msg) {

		if (logLevel >= 2){
			Log.d(tag, msg);
		}
	}

	public static void warn(final String msg, final Throwable tr) {
		if (logLevel >= 4){
			// A warning with a null message is dropped even when tr is set.
			if(msg!=null){
				Log.w(TAG, msg, tr);
			}
		}
	}

	/**
	 * 错误
	 */
	public static void error(final Throwable tr) {
		if (logLevel >= 5)
            Log.e(TAG, "", tr);
	}

	public static void info(String msg) {
		if (logLevel >= 3)
			Log.i(TAG, msg);
	}

	/**
	 * 错误信息
	 *
	 */
	public static void errorMessage(final String msg) {
		if (logLevel >= 5)
            Log.e(TAG, msg);
	}
}
