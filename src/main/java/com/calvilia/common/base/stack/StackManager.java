/*
 * Keeps one process-wide list of activities in the order push added them; remove drops the first
 * equal entry, and getStackList hands out the live list itself, not a copy.
 */
package com.calvilia.common.base.stack;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The open activities, oldest first.
 */
public class StackManager {
    private static final StackManager INSTANCE = new StackManager();
    /**
     * Copy-on-write, so a loop over the list sees a snapshot even while push or remove run.
     */
    private final List<Activity> stackList = new CopyOnWriteArrayList<>();

    public static StackManager get() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        stackList.add(activity);
    }

    public void remove(Activity activity) {
        stackList.remove(activity);
    }

    public List<Activity> getStackList() {
        return stackList;
    }
}
