/*
 * Adds nothing to XStatusBarView: each constructor only passes its arguments on, so a layout that
 * uses this name gets exactly that view's behaviour.
 */
package com.calvilia.common.widget.space;

import android.content.Context;
import android.util.AttributeSet;

import com.calvilia.common.widget.view.XStatusBarView;

/**
 * The status-bar-height spacer of the layouts: the same view as XStatusBarView.
 */
public class XStatusBarSpace extends XStatusBarView {
    public XStatusBarSpace(Context context) {
        super(context);
    }

    public XStatusBarSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XStatusBarSpace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
