/*
 * Every constructor runs the superclass first and then init with its own arguments, so both
 * helpers read the same attributes after the edit text has applied its own. This lets the text
 * helper take the existing text colour as its normal colour. The two getters give callers the
 * helpers through the host interfaces.
 */
package com.calvilia.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.calvilia.common.widget.cardview.XIBackgroundHost;
import com.calvilia.common.widget.cardview.XITextViewHost;
import com.calvilia.common.widget.utils.XBackgroundHelper;
import com.calvilia.common.widget.utils.XTextViewHelper;

/**
 * Edit text whose backgrounds go through XBackgroundHelper and whose state text colors go through
 * XTextViewHelper.
 */
public class XEditText extends AppCompatEditText implements XIBackgroundHost, XITextViewHost {
    private XBackgroundHelper backgroundHelper;
    private XTextViewHelper textViewHelper;

    public XEditText(Context context) {
        super(context);
        init(context, null, 0);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The view itself is each helper's owner; null attrs from the one-argument constructor is
     * passed straight through.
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
