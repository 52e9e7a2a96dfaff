package com.calvilia.xuikit.toolbar;

import android.view.View;

public interface OnXToolBarBackClickListener {
    void onBackClick(View v);

    /** The close icon, where the toolbar shows one. */
    default void onCloseClick(View v) {
    }
}
