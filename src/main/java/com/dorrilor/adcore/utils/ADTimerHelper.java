package com.dorrilor.adcore.utils;

import android.os.Handler;

/**
 * The load timeout of an ad provider: timeoutMillis after startTimer, unless cancelled first,
 * one message with what == 1 goes to the handler. Starting again restarts the count.
 */
public class ADTimerHelper {
    public static final int MSG_TIMEOUT = 1;
    private final Handler handler;
    private final long delay;
    private final int timeoutMillis;
    private final Runnable timeout;

    /**
     * @param delay  when the count starts after startTimer
     * @param period kept for the callers' sake: the helper sends no ticks
     */
    public ADTimerHelper(Handler handler, long delay, long period, int timeoutMillis) {
        this.handler = handler;
        this.delay = delay;
        this.timeoutMillis = timeoutMillis;
        this.timeout = () -> handler.sendEmptyMessage(MSG_TIMEOUT);
    }

    public void startTimer() {
        cancelTimer();
        handler.postDelayed(timeout, delay + timeoutMillis);
    }

    public void cancelTimer() {
        handler.removeCallbacks(timeout);
    }
}
