/*
 * Gives a view rounded-background setters as default methods that forward to the helper from
 * getBackgroundHelper. For each of five states there is a Drawable setter, a single-colour setter
 * and the gradient's start and end colours, plus a border colour per state. It doesn't extend
 * XIBackground and has no three-colour gradient setters.
 */
package com.calvilia.common.widget.cardview;

import android.graphics.drawable.Drawable;

import com.calvilia.common.widget.utils.XBackgroundHelper;

/**
 * A view with a rounded background and border, each with a colour, gradient or drawable per
 * state; every setter goes to its XBackgroundHelper.
 */
public interface XIRoundBackground {
    /**
     * Every default calls this on each use, so it must return a helper before the first setter
     * runs.
     */
    XBackgroundHelper getBackgroundHelper();

    /**
     * These have the same signatures as XIBackgroundHost's defaults, so a class implementing both
     * must override them, as Java requires when two defaults clash.
     */
    default void setNormalBackground(Drawable d) { getBackgroundHelper().setNormalBackground(d); }

    default void setPressedBackground(Drawable d) { getBackgroundHelper().setPressedBackground(d); }

    default void setUnEnabledBackground(Drawable d) { getBackgroundHelper().setUnEnabledBackground(d); }

    default void setCheckedBackground(Drawable d) { getBackgroundHelper().setCheckedBackground(d); }

    default void setActivatedBackground(Drawable d) { getBackgroundHelper().setActivatedBackground(d); }

    default void setNormalBackgroundColor(int c) { getBackgroundHelper().setNormalBackgroundColor(c); }

    default void setPressedBackgroundColor(int c) { getBackgroundHelper().setPressedBackgroundColor(c); }

    default void setActivatedBackgroundColor(int c) { getBackgroundHelper().setActivatedBackgroundColor(c); }

    default void setCheckedBackgroundColor(int c) { getBackgroundHelper().setCheckedBackgroundColor(c); }

    default void setUnEnabledBackgroundColor(int c) { getBackgroundHelper().setUnEnabledBackgroundColor(c); }

    /**
     * The normal state's gradient-end setters have no "Normal" in their names, and each call
     * passes only one end colour.
     */
    default void setBackgroundGradientStartColor(int c) { getBackgroundHelper().setBackgroundGradientStartColor(c); }

    default void setBackgroundGradientEndColor(int c) { getBackgroundHelper().setBackgroundGradientEndColor(c); }

    default void setPressedBackgroundGradientStartColor(int c) { getBackgroundHelper().setPressedBackgroundGradientStartColor(c); }

    default void setPressedBackgroundGradientEndColor(int c) { getBackgroundHelper().setPressedBackgroundGradientEndColor(c); }

    default void setUnEnabledBackgroundGradientStartColor(int c) { getBackgroundHelper().setUnEnabledBackgroundGradientStartColor(c); }

    default void setUnEnabledBackgroundGradientEndColor(int c) { getBackgroundHelper().setUnEnabledBackgroundGradientEndColor(c); }

    default void setCheckedBackgroundGradientStartColor(int c) { getBackgroundHelper().setCheckedBackgroundGradientStartColor(c); }

    default void setCheckedBackgroundGradientEndColor(int c) { getBackgroundHelper().setCheckedBackgroundGradientEndColor(c); }

    default void setActivatedBackgroundGradientStartColor(int c) { getBackgroundHelper().setActivatedBackgroundGradientStartColor(c); }

    default void setActivatedBackgroundGradientEndColor(int c) { getBackgroundHelper().setActivatedBackgroundGradientEndColor(c); }

    /**
     * setBorderColor has no state prefix, like the normal background gradient setters. XILayout
     * also has a default setBorderColor(int) that forwards to XCardHelper, so a class implementing
     * both interfaces must override it.
     */
    default void setBorderColor(int c) { getBackgroundHelper().setBorderColor(c); }

    /**
     * Each remaining state takes only a colour for its border here.
     */
    default void setPressedBorderColor(int c) { getBackgroundHelper().setPressedBorderColor(c); }

    default void setCheckedBorderColor(int c) { getBackgroundHelper().setCheckedBorderColor(c); }

    default void setActivatedBorderColor(int c) { getBackgroundHelper().setActivatedBorderColor(c); }

    default void setUnEnabledBorderColor(int c) { getBackgroundHelper().setUnEnabledBorderColor(c); }
}
