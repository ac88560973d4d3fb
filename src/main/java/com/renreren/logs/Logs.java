package com.renreren.logs;

import android.util.Log;

/**
 * 日志工具类
 */
public class Logs {

    private static final String TAG = "Logs";

    /**
     * Lowest android.util.Log level that is written: Log.VERBOSE (2) writes everything, Log.ERROR
     * (6) only errors, and anything above Log.ERROR silences this class.
     */
    private static int logLevel = Log.VERBOSE;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // android.util.Log throws on a null message, so null is written as "null".
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
