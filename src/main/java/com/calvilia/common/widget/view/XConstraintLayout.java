/*
 * Builds one background helper in init after the superclass constructor has run, with the same
 * attributes and default style. All three constructors end up there, and getBackgroundHelper
 * exposes the helper through the host interface.
 */
package com.calvilia.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvilia.common.widget.cardview.XIBackgroundHost;
import com.calvilia.common.widget.utils.XBackgroundHelper;

/**
 * ConstraintLayout whose backgrounds go through XBackgroundHelper.
 */
public class XConstraintLayout extends ConstraintLayout implements XIBackgroundHost {
    private XBackgroundHelper backgroundHelper;

    public XConstraintLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public XConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public XConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        backgroundHelper = new XBackgroundHelper(context, attrs, defStyleAttr, this);
    }

    @Override
    public XBackgroundHelper getBackgroundHelper() {
        return backgroundHelper;
    }
}
