/*
 * Hides the soft keyboard for a view's window, and tracks the keyboard's height by watching global
 * layouts of the activity's content view. register returns the layout listener; the caller must
 * pass that same object to unregister to stop the callbacks.
 */
package com.calvilia.common.utils.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Calls the listener with the soft keyboard's height (0 when hidden) each time it changes.
     * Returns the layout listener that unregisterSoftInputChangedListener takes.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        // A one-element array lets the lambda update the last height it reported; starting at 0
        // means nothing is reported until the keyboard first shows.
        final int[] last = {0};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            Rect visible = new Rect();
            content.getWindowVisibleDisplayFrame(visible);
            // The height is the part of the root view below the visible frame; for example, a root
            // of 2400 with visible bottom 1500 gives 900, and negative values clamp to 0.
            int height = Math.max(0, content.getRootView().getHeight() - visible.bottom);
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    public static void unregisterSoftInputChangedListener(Activity activity, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
