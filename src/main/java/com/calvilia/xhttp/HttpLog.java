/*
 * Wraps android.util.Log so that a message is written only after init(true). Each tag is prefixed
 * so this library's output can be filtered together. The flag is static, so the latest init call
 * decides for the whole process. Until init is called, nothing is logged.
 */
package com.calvilia.xhttp;

import android.util.Log;

public class HttpLog {

    /**
     * Joined to each caller's tag, so tag "Get" logs as "HttpHelper::Get".
     */
    private static final String prefix = "HttpHelper::";
    private static boolean debug = false; //是否调试模式

    /**
     * HttpHelper.init passes its own debug flag here, so logging follows the mode chosen at
     * startup.
     */
    public static void init(boolean debug) {
        HttpLog.debug = debug;
    }

    /**
     * Each method below checks the flag first and is a no-op when debug is off.
     */
    public static void d(String tag, String message) {
        if (debug) {
            Log.d(prefix + tag, message);
        }
    }

    public static void d(String tag, String message, Throwable thro) {
        if (debug) {
            Log.d(prefix + tag, message, thro);
        }
    }

    public static void w(String tag, String message) {
        if (debug) {
            Log.w(prefix + tag, message);
        }
    }

    public static void w(String tag, String message, Throwable thro) {
        if (debug) {
            Log.w(prefix + tag, message, thro);
        }
    }

    public static void e(String tag, String message) {
        if (debug) {
            Log.e(prefix + tag, message);
        }
    }

    public static void e(String tag, String message, Throwable thro) {
        if (debug) {
            Log.e(prefix + tag, message, thro);
        }
    }

    public static void i(String tag, String message) {
        if (debug) {
            Log.i(prefix + tag, message);
        }
    }

    public static void i(String tag, String message, Throwable thro) {
        if (debug) {
            Log.i(prefix + tag, message, thro);
        }
    }

    public static void v(String tag, String message) {
        if (debug) {
            Log.v(prefix + tag, message);
        }
    }

    public static void v(String tag, String message, Throwable thro) {
        if (debug) {
            Log.v(prefix + tag, message, thro);
        }
    }


}
