/*
 * Keeps two drawables and a checked flag, and update shows the checked drawable while checked and
 * one is present, otherwise the normal one. The normal drawable is the one the superclass
 * constructor set from src, taken in init after super. The checked drawable and the starting state
 * come from the XCheckedImageView attributes.
 */
package com.calvilia.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvilia.common.widget.R;

/**
 * An image that shows src normally and xp_checked_src while checked.
 */
public class XCheckedImageView extends AppCompatImageView implements Checkable {
    private Drawable normalDrawable;
    private Drawable checkedDrawable;
    private boolean checked;

    public XCheckedImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public XCheckedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public XCheckedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        normalDrawable = getDrawable();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XCheckedImageView, defStyleAttr, 0);
        checkedDrawable = a.getDrawable(R.styleable.XCheckedImageView_xp_checked_src);
        checked = a.getBoolean(R.styleable.XCheckedImageView_android_checked, false);
        a.recycle();
        update();
    }

    private void update() {
        // With no checked drawable, a checked view keeps showing the normal one.
        setImageDrawable(checked && checkedDrawable != null ? checkedDrawable : normalDrawable);
    }

    /**
     * The new drawable is stored at once but appears only when the view is unchecked or has no
     * checked drawable.
     */
    public void setNormalImageDrawable(Drawable drawable) {
        normalDrawable = drawable;
        update();
    }

    public void setCheckedDrawable(Drawable drawable) {
        checkedDrawable = drawable;
        update();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        update();
        // Asks the view to recompute its drawable state after the flag changes.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the shown image and the drawable state change too.
        setChecked(!checked);
    }
}
