/*
 * Wraps android.util.Log so that nothing is logged until setDebugEnable(true) is called; the flag
 * is static and starts false. Each level (d, e, i, v, w) has overloads with or without a tag and a
 * throwable. Every tag starts with a fixed prefix. With no tag, the caller's class, method and
 * line number are read from the stack and used as the tag instead.
 */
package com.elremex.base.utils;

import android.text.TextUtils;
import android.util.Log;

public class EasyLog {
    private static boolean debugEnable;

    private static final CharSequence customTagPrefix = "<-EasySDK->";

    public static void setDebugEnable(boolean debugEnable) {
        EasyLog.debugEnable = debugEnable;
    }

    private static String generateTag(String tag) {
        if (tag == null) {
            // Frame 0 is generateTag and frame 1 is the public logging method, so index 2 is the
            // code that called EasyLog. Calling generateTag through one more layer would point
            // this at the wrong frame.
            StackTraceElement caller = new Throwable().getStackTrace()[2];
            String className = caller.getClassName();
            // Drops the package name. lastIndexOf returns -1 when there is no dot, so the +1 keeps
            // the whole name; com.example.Foo becomes Foo.
            className = className.substring(className.lastIndexOf(".") + 1);
            // Produces text such as MainActivity.onCreate(L:42); getLineNumber gives a negative
            // number when the line is unavailable.
            String callerClazzName = String.format("%s.%s(L:%d)", className, caller.getMethodName(), caller.getLineNumber());
            // The prefix is a non-empty constant, so this always yields the prefixed form, e.g.
            // <-EasySDK->:MainActivity.onCreate(L:42).
            return !TextUtils.isEmpty(customTagPrefix) ?
                    customTagPrefix + ":" + callerClazzName
                    :
                    callerClazzName;
        } else {
            return customTagPrefix + ":" + tag;
        }
    }

    public static void d(String msg) {
        // Checked before generateTag, so the stack walk is skipped entirely while logging is off.
        if (!debugEnable) return;
        Log.d(generateTag(null), msg);
    }

    public static void d(String tag, String msg) {
        if (!debugEnable) return;
        Log.d(generateTag(tag), msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (!debugEnable) return;
        Log.d(generateTag(tag), msg, tr);
    }

    public static void e(String msg) {
        if (!debugEnable) return;
        Log.e(generateTag(null), msg);
    }

    public static void e(String tag, String msg) {
        if (!debugEnable) return;
        Log.e(generateTag(tag), msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (!debugEnable) return;
        Log.e(generateTag(tag), msg, tr);
    }

    public static void e(String tag, Throwable tr) {
        if (!debugEnable) return;
        // An empty message is passed so that the throwable alone carries the content.
        Log.e(generateTag(tag), "", tr);
    }

    public static void e(Throwable tr) {
        if (!debugEnable) return;
        Log.e(generateTag(null), "", tr);
    }

    public static void i(String msg) {
        if (!debugEnable) return;
        Log.i(generateTag(null), msg);
    }

    public static void i(String tag, String msg) {
        if (!debugEnable) return;
        Log.i(generateTag(tag), msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (!debugEnable) return;
        Log.i(generateTag(tag), msg, tr);
    }

    public static void v(String msg) {
        if (!debugEnable) return;
        Log.v(generateTag(null), msg);
    }

    public static void v(String tag, String msg) {
        if (!debugEnable) return;
        Log.v(generateTag(tag), msg);
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (!debugEnable) return;
        Log.v(generateTag(tag), msg, tr);
    }

    public static void w(String msg) {
        if (!debugEnable) return;
        Log.w(generateTag(null), msg);
    }

    public static void w(String tag, String msg) {
        if (!debugEnable) return;
        Log.w(generateTag(tag), msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (!debugEnable) return;
        Log.w(generateTag(tag), msg, tr);
    }
}
