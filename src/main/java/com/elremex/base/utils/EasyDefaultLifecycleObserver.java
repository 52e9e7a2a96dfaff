/*
 * Gives each of the six EasyLifecycleObserver callbacks an empty body, so an implementor overrides
 * just the events it cares about while onStateChanged keeps dispatching all.
 */
package com.elremex.base.utils;

/**
 * An EasyLifecycleObserver whose methods do nothing unless overridden.
 */
public interface EasyDefaultLifecycleObserver extends EasyLifecycleObserver {
    @Override
    default void onCreate() {
    }

    @Override
    default void onStart() {
    }

    @Override
    default void onResume() {
    }

    @Override
    default void onPause() {
    }

    @Override
    default void onStop() {
    }

    @Override
    default void onDestroy() {
    }
}
