package com.dorrilor.adcore.utils;

import android.util.Log;

/**
 * The ad core's log: silent until setDebug(true); the tag is "ADCore".
 */
public class ADLog {
    private static final String TAG = "ADCore";
    private static boolean debug;

    public static void setDebug(boolean debug) {
        ADLog.debug = debug;
    }

    public static void d(String msg) {
        if (debug) Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (debug) Log.e(TAG, msg);
    }
}
