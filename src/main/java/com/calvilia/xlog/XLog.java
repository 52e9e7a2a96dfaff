/*
 * Sends messages at one of five Android log levels under the tag "XLog", but only while the shared
 * logEnable flag is true.
 */
package com.calvilia.xlog;

import android.util.Log;

/**
 * App logging. Every call is a no-op until setLogEnable(true); the tag is "XLog".
 */
public class XLog {
    private static final String TAG = "XLog";
    /**
     * The flag is static and false by default, so one setLogEnable call switches logging for the
     * whole process.
     */
    private static boolean logEnable;

    public static void setLogEnable(boolean logEnable) {
        XLog.logEnable = logEnable;
    }

    public static boolean isLogEnable() {
        return logEnable;
    }

    public static void d(String msg) {
        if (logEnable) Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (logEnable) Log.e(TAG, msg);
    }

    public static void i(String msg) {
        if (logEnable) Log.i(TAG, msg);
    }

    public static void v(String msg) {
        if (logEnable) Log.v(TAG, msg);
    }

    public static void w(String msg) {
        if (logEnable) Log.w(TAG, msg);
    }
}
