/*
 * An AppCompatTextView that satisfies XIRoundBackground and XITextViewHost by building one
 * XBackgroundHelper and one XTextViewHelper from its own attributes and exposing them through the
 * two getters. The text colour setters reach the text helper through the XITextViewHost default
 * methods.
 */
package com.calvilia.common.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calvilia.common.widget.cardview.XIRoundBackground;
import com.calvilia.common.widget.cardview.XITextViewHost;
import com.calvilia.common.widget.utils.XBackgroundHelper;
import com.calvilia.common.widget.utils.XTextViewHelper;

/**
 * AppCompatTextView with a rounded background and border per state (xp_radius, xp_borderWidth, the
 * xp_*Border/Background colours) and a text colour per state.
 */
public class XRoundTextView extends AppCompatTextView implements XIRoundBackground, XITextViewHost {
    private XBackgroundHelper backgroundHelper;
    private XTextViewHelper textViewHelper;

    public XRoundTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public XRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public XRoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs after the super constructor, so the background helper reads the background that
     * constructor already applied; both helpers get the same attributes and style.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        backgroundHelper = new XBackgroundHelper(context, attrs, defStyleAttr, this);
        textViewHelper = new XTextViewHelper(context, attrs, defStyleAttr, this);
    }

    @Override
    public XBackgroundHelper getBackgroundHelper() {
        return backgroundHelper;
    }

    @Override
    public XTextViewHelper getTextViewHelper() {
        return textViewHelper;
    }
}
