/*
 * Supplies every XIBackground setter as a default method that passes its arguments unchanged to
 * the helper from getBackgroundHelper, so an implementing view only has to provide that one
 * method. The helper is fetched again on each call, and nothing is stored here.
 */
package com.calvilia.common.widget.cardview;

import android.graphics.drawable.Drawable;

import com.calvilia.common.widget.utils.XBackgroundHelper;

/**
 * An XIBackground view that hands every setter to its XBackgroundHelper.
 */
public interface XIBackgroundHost extends XIBackground {
    /**
     * Every default below calls this, so it must return a helper before any of them runs; a null
     * result throws NullPointerException on the first setter.
     */
    XBackgroundHelper getBackgroundHelper();

    /**
     * XIRoundBackground has defaults with the same signatures, so a class implementing both
     * interfaces must override each shared setter, as Java requires for clashing defaults.
     */
    default void setNormalBackground(Drawable d) { getBackgroundHelper().setNormalBackground(d); }

    /**
     * s, c and e are the start, centre and end colours, passed on in that order.
     */
    default void setBackgroundGradient(int s, int c, int e) { getBackgroundHelper().setBackgroundGradient(s, c, e); }

    /**
     * Pressed, not enabled, checked and activated each follow the normal state's pattern of a
     * Drawable setter and a three-colour gradient setter.
     */
    default void setPressedBackground(Drawable d) { getBackgroundHelper().setPressedBackground(d); }

    default void setPressedBackgroundGradient(int s, int c, int e) { getBackgroundHelper().setPressedBackgroundGradient(s, c, e); }

    default void setUnEnabledBackground(Drawable d) { getBackgroundHelper().setUnEnabledBackground(d); }

    default void setUnEnabledBackgroundGradient(int s, int c, int e) { getBackgroundHelper().setUnEnabledBackgroundGradient(s, c, e); }

    default void setCheckedBackground(Drawable d) { getBackgroundHelper().setCheckedBackground(d); }

    default void setCheckedBackgroundGradient(int s, int c, int e) { getBackgroundHelper().setCheckedBackgroundGradient(s, c, e); }

    default void setActivatedBackground(Drawable d) { getBackgroundHelper().setActivatedBackground(d); }

    default void setActivatedBackgroundGradient(int s, int c, int e) { getBackgroundHelper().setActivatedBackgroundGradient(s, c, e); }

    /**
     * Returns whatever the helper's clearBackgrounds returns.
     */
    default XBackgroundHelper clearBackgrounds() { return getBackgroundHelper().clearBackgrounds(); }

    /**
     * Start and end setters pass a single colour; the other gradient colours are left to the
     * helper.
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

    default void setNormalBackgroundColor(int c) { getBackgroundHelper().setNormalBackgroundColor(c); }

    default void setPressedBackgroundColor(int c) { getBackgroundHelper().setPressedBackgroundColor(c); }

    default void setActivatedBackgroundColor(int c) { getBackgroundHelper().setActivatedBackgroundColor(c); }

    default void setCheckedBackgroundColor(int c) { getBackgroundHelper().setCheckedBackgroundColor(c); }

    default void setUnEnabledBackgroundColor(int c) { getBackgroundHelper().setUnEnabledBackgroundColor(c); }
}
