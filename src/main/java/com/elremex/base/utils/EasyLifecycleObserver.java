/*
 * Splits LifecycleEventObserver's single onStateChanged callback into six no-argument methods, one
 * per lifecycle event; added to a Lifecycle, it gets them in the order the owner passes through
 * its states.
 */
package com.elremex.base.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * An activity lifecycle observer with one no-argument method per event.
 */
public interface EasyLifecycleObserver extends LifecycleEventObserver {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    @Override
    default void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE: onCreate(); break;
            case ON_START: onStart(); break;
            case ON_RESUME: onResume(); break;
            case ON_PAUSE: onPause(); break;
            case ON_STOP: onStop(); break;
            case ON_DESTROY: onDestroy(); break;
            // ON_ANY, never sent as a real event, falls here and calls nothing.
            default: break;
        }
    }
}
