package com.calvilia.xuikit.toolbar;

import android.view.View;

public interface OnXToolBarBackClickListener {
    void onBackClick(View v);
}
