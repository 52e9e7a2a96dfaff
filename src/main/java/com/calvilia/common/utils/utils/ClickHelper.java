package com.calvilia.common.utils.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click throttling: ClickHelper.clicks(view).call(listener) passes on a click only when
 * INTERVAL ms have passed since the last one passed on.
 */
public class ClickHelper {
    public static final long INTERVAL = 1000;
    private final View view;
    private long lastClick = -INTERVAL;

    private ClickHelper(View view) {
        this.view = view;
    }

    public static ClickHelper clicks(View view) {
        return new ClickHelper(view);
    }

    public void call(final View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            long now = SystemClock.uptimeMillis();
            if (now - lastClick < INTERVAL) return;
            lastClick = now;
            listener.onClick(v);
        });
    }
}
