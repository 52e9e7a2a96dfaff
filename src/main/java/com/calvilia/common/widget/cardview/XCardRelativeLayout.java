/*
 * A RelativeLayout drawn as a card: draw places the usual drawing of background and children
 * between the helper's clip and a restore, and the helper's drawOver runs last on the unclipped
 * canvas.
 */
package com.calvilia.common.widget.cardview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

import com.calvilia.common.widget.utils.XCardHelper;

/**
 * RelativeLayout drawn as a card by XCardHelper (corners, shadow, border, dividers).
 */
public class XCardRelativeLayout extends RelativeLayout implements XILayout {
    private XCardHelper cardHelper;

    public XCardRelativeLayout(Context context) {
        super(context);
        cardHelper = new XCardHelper(context, null, 0, this);
    }

    public XCardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cardHelper = new XCardHelper(context, attrs, 0, this);
    }

    public XCardRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end the same way, forwarding the attributes and the default style
        // to the helper.
        cardHelper = new XCardHelper(context, attrs, defStyleAttr, this);
    }

    @Override
    public XCardHelper getCardHelper() {
        return cardHelper;
    }

    @Override
    public void draw(Canvas canvas) {
        int save = cardHelper.clip(canvas);
        super.draw(canvas);
        canvas.restoreToCount(save);
        // Runs after the restore, so this layer sits above the children and isn't limited by the
        // clip.
        cardHelper.drawOver(canvas);
    }
}
