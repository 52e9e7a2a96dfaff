/*
 * Declares the background setters a view offers for five states: normal, pressed, checked,
 * activated and not enabled. Each state takes a Drawable, a single colour or a three-colour
 * gradient, or it can set one end of the gradient through its start and end colour setters.
 */
package com.calvilia.common.widget.cardview;

import android.graphics.drawable.Drawable;

import com.calvilia.common.widget.utils.XBackgroundHelper;

/**
 * A view whose background has a drawable, a solid colour or a gradient for each state: normal,
 * pressed, checked, activated and not enabled. The three-colour gradient setters take
 * (startColor, centerColor, endColor).
 */
public interface XIBackground {
    void setNormalBackground(Drawable drawable);

    /**
     * The normal state's gradient setters have no "Normal" in their names; only
     * setNormalBackground and setNormalBackgroundColor do.
     */
    void setBackgroundGradient(int startColor, int centerColor, int endColor);

    void setPressedBackground(Drawable drawable);

    void setPressedBackgroundGradient(int startColor, int centerColor, int endColor);

    void setUnEnabledBackground(Drawable drawable);

    void setUnEnabledBackgroundGradient(int startColor, int centerColor, int endColor);

    void setCheckedBackground(Drawable drawable);

    void setCheckedBackgroundGradient(int startColor, int centerColor, int endColor);

    void setActivatedBackground(Drawable drawable);

    void setActivatedBackgroundGradient(int startColor, int centerColor, int endColor);

    /**
     * Returns the XBackgroundHelper rather than the view, so any further calls chain on the
     * helper.
     */
    XBackgroundHelper clearBackgrounds();

    /**
     * No setter takes the centre colour alone; only the three-colour setters accept it.
     */
    void setBackgroundGradientStartColor(int color);

    void setBackgroundGradientEndColor(int color);

    void setPressedBackgroundGradientStartColor(int color);

    void setPressedBackgroundGradientEndColor(int color);

    void setUnEnabledBackgroundGradientStartColor(int color);

    void setUnEnabledBackgroundGradientEndColor(int color);

    void setCheckedBackgroundGradientStartColor(int color);

    void setCheckedBackgroundGradientEndColor(int color);

    void setActivatedBackgroundGradientStartColor(int color);

    void setActivatedBackgroundGradientEndColor(int color);

    void setNormalBackgroundColor(int color);

    void setPressedBackgroundColor(int color);

    void setActivatedBackgroundColor(int color);

    void setCheckedBackgroundColor(int color);

    void setUnEnabledBackgroundColor(int color);
}
