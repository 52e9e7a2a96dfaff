/*
 * An XCheckedImageView that is clickable from construction and calls toggle on each click.
 */
package com.calvilia.common.widget.checkbox;

import android.content.Context;
import android.util.AttributeSet;

import com.calvilia.common.widget.view.XCheckedImageView;

/**
 * A check box drawn with src / xp_checked_src that toggles when clicked.
 */
public class XCheckBox extends XCheckedImageView {
    public XCheckBox(Context context) {
        this(context, null);
    }

    public XCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // toggle runs before super.performClick, so any click listener runs after the toggle.
        toggle();
        return super.performClick();
    }
}
