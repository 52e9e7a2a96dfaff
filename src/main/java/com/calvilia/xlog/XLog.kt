/*
 * Inline logging helpers that build the message only when XLog.isLogEnable() is true, so the
 * string costs nothing while logging is off. A null message is dropped, and any other message goes
 * to the matching XLog level.
 */
package com.calvilia.xlog

object XLogKt {

    inline fun e(message: () -> String?) {
        if (XLog.isLogEnable()) {
            message()?.let { XLog.e(it) }
        }
    }

    inline fun w(message: () -> String?) {
        if (XLog.isLogEnable()) {
            message()?.let { XLog.w(it) }
        }
    }

    inline fun v(message: () -> String?) {
        if (XLog.isLogEnable()) {
            message()?.let { XLog.v(it) }
        }
    }

    inline fun i(message: () -> String?) {
        if (XLog.isLogEnable()) {
            message()?.let { XLog.i(it) }

        }
    }

    inline fun d(message: () -> String?) {
        if (XLog.isLogEnable()) {
            message()?.let {
                XLog.d(it)
            }
        }
    }
}
