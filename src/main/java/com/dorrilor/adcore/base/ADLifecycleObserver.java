/*
 * Lets an implementer be registered as a lifecycle observer that reacts only to the destroy event,
 * through a default onStateChanged.
 */
package com.dorrilor.adcore.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Runs onDestroy when the observed activity is destroyed.
 */
public interface ADLifecycleObserver extends LifecycleEventObserver {
    void onDestroy();

    @Override
    default void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) onDestroy();
    }
}
