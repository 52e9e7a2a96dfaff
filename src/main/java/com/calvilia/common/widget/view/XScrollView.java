/*
 * Adds no behaviour of its own: each constructor passes its arguments to NestedScrollView, so it
 * scrolls and nests exactly like that class.
 */
package com.calvilia.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class XScrollView extends NestedScrollView {
    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
