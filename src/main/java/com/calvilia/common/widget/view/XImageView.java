/*
 * Extends the AppCompat image view with two separate concerns: state-based backgrounds and a color
 * filter read from the xp_colorFilter and xp_colorFilterMode layout attributes. Every XIBackground
 * method hands its arguments unchanged to one XBackgroundHelper built during construction. Each
 * constructor calls init after the superclass constructor returns, so the helper reference and the
 * stored filter mode exist only once construction completes. The mode chosen in XML is kept so
 * that setColorFilterOverride can later apply a new color with that same mode.
 */
package com.calvilia.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvilia.common.widget.R;
import com.calvilia.common.widget.cardview.XIBackground;
import com.calvilia.common.widget.utils.XBackgroundHelper;

public class XImageView extends AppCompatImageView implements XIBackground {

    /**
     * Blend mode resolved from xp_colorFilterMode. It stays null when the view is built in code or
     * when xp_colorFilter is absent, and nothing in this class reassigns it after init.
     */
    private PorterDuff.Mode colorFilterMode;

    /**
     * Receives every background call made through the XIBackground methods below. It is assigned
     * only in init, so it is still null while the superclass constructor runs.
     */
    private XBackgroundHelper backgroundHelper;


    /**
     * Swaps in a new color but keeps the mode from XML; for example, a layout with mode index 5
     * keeps MULTIPLY when the color changes at runtime. With no stored mode, ImageView's
     * one-argument setter applies SRC_ATOP.
     */
    public void setColorFilterOverride(int color) {
        if (null != getCurrentMode()) {
            setColorFilter(color, getCurrentMode());
        } else setColorFilter(color);
    }

    /**
     * Returns the mode stored by init, or null when no filter color was given in XML.
     */
    public PorterDuff.Mode getCurrentMode() {
        return colorFilterMode;
    }

    /**
     * Turns the integer read from xp_colorFilterMode into a PorterDuff mode, so these case numbers
     * are what the values in layouts mean, and reordering them would change how existing layouts
     * render. For example, index 9 gives DST_OUT and 17 gives OVERLAY.
     */
    private PorterDuff.Mode getColorFilterMode(int index) {
        switch (index) {
            case 0:
                return PorterDuff.Mode.SRC;
            case 1:
                return PorterDuff.Mode.SRC_ATOP;
            case 2:
                return PorterDuff.Mode.SRC_IN;
            case 3:
                return PorterDuff.Mode.SRC_OUT;
            case 4:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.MULTIPLY;
            case 6:
                return PorterDuff.Mode.DST;
            case 7:
                return PorterDuff.Mode.DST_ATOP;
            case 8:
                return PorterDuff.Mode.DST_IN;
            case 9:
                return PorterDuff.Mode.DST_OUT;
            case 10:
                return PorterDuff.Mode.DST_OVER;
            case 11:
                return PorterDuff.Mode.CLEAR;
            case 12:
                return PorterDuff.Mode.XOR;
            case 13:
                return PorterDuff.Mode.SCREEN;
            case 14:
                return PorterDuff.Mode.DARKEN;
            case 15:
                return PorterDuff.Mode.LIGHTEN;
            case 16:
                return PorterDuff.Mode.ADD;
            case 17:
                return PorterDuff.Mode.OVERLAY;
            // Any index outside 0 to 17, such as -1 or 18, lands here instead of throwing. It gets
            // SRC_ATOP, the same mode index 1 gives, so a bad XML value still yields a working
            // filter.
            default:
                return PorterDuff.Mode.SRC_ATOP;
        }
    }

    /**
     * Code-only construction passes null attributes and style 0, so init skips the filter block
     * and the mode stays null.
     */
    public XImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * Inflation path: the layout's attributes reach both the background helper and the filter
     * parsing, with style 0.
     */
    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * The style attribute goes to the superclass and the background helper. The filter lookup in
     * init does not pass it on.
     */
    public XImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Builds the background helper first, then reads the filter pair only when attributes exist.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 背景处理
        backgroundHelper = new XBackgroundHelper(context, attrs, defStyleAttr, this);

        if (attrs != null) {
            // Only the XImageView styleable is read, with no default style attribute or resource,
            // so a defStyleAttr theme default does not supply filter values.
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.XImageView);

            // The -1 fallback is never applied: when the attribute is missing, the branch below
            // clears the filter and ignores this value.
            int filterColor = ta.getColor(R.styleable.XImageView_xp_colorFilter, -1);
            // A missing mode defaults to index 1, which maps to SRC_ATOP. So a tag that sets only
            // xp_colorFilter gets SRC_ATOP.
            int modeId = ta.getInt(R.styleable.XImageView_xp_colorFilterMode, 1);
            // Without the attribute the clear branch leaves colorFilterMode null, so
            // setColorFilterOverride later uses the single-argument setter.
            if (!ta.hasValue(R.styleable.XImageView_xp_colorFilter)) {
                clearColorFilter();
            } else {
                colorFilterMode = getColorFilterMode(modeId);
                // Applies the color with the resolved mode; for example, a color with mode 12
                // gives an XOR filter.
                setColorFilter(filterColor, colorFilterMode);
            }
            // Recycles the TypedArray once both values are read; it must not be used after this
            // call.
            ta.recycle();
        }
    }


    /**
     * This and the following overrides do no work of their own. Each passes its arguments
     * unchanged to the helper, so how a state's background looks is decided there.
     */
    @Override
    public void setNormalBackground(Drawable backgroundDrawable) {
        backgroundHelper.setNormalBackground(backgroundDrawable);
    }

    @Override
    public void setBackgroundGradient(int startColor, int centerColor, int endColor) {
        backgroundHelper.setBackgroundGradient(startColor, centerColor, endColor);
    }

    @Override
    public void setPressedBackground(Drawable pressedBackgroundDrawable) {
        backgroundHelper.setPressedBackground(pressedBackgroundDrawable);
    }

    @Override
    public void setPressedBackgroundGradient(int startColor, int centerColor, int endColor) {
        backgroundHelper.setPressedBackgroundGradient(startColor, centerColor, endColor);
    }

    @Override
    public void setUnEnabledBackground(Drawable unEnabledBackgroundDrawable) {
        backgroundHelper.setUnEnabledBackground(unEnabledBackgroundDrawable);
    }

    @Override
    public void setUnEnabledBackgroundGradient(int startColor, int centerColor, int endColor) {
        backgroundHelper.setUnEnabledBackgroundGradient(startColor, centerColor, endColor);
    }

    @Override
    public void setCheckedBackground(Drawable checkedBackgroundDrawable) {
        backgroundHelper.setCheckedBackground(checkedBackgroundDrawable);
    }

    @Override
    public void setCheckedBackgroundGradient(int startColor, int centerColor, int endColor) {
        backgroundHelper.setCheckedBackgroundGradient(startColor, centerColor, endColor);
    }

    @Override
    public void setActivatedBackground(Drawable activatedBackgroundDrawable) {
        backgroundHelper.setActivatedBackground(activatedBackgroundDrawable);
    }

    @Override
    public void setActivatedBackgroundGradient(int startColor, int centerColor, int endColor) {
        backgroundHelper.setActivatedBackgroundGradient(startColor, centerColor, endColor);
    }

    /**
     * Returns whatever the helper's clearBackgrounds returns, typed as XBackgroundHelper, so a
     * caller can keep configuring through the returned object.
     */
    @Override
    public XBackgroundHelper clearBackgrounds() {
        return backgroundHelper.clearBackgrounds();
    }

    /**
     * These setters take one color each for the start or end of a state's gradient, while the
     * three-argument gradient methods above take start, center and end together.
     */
    @Override
    public void setBackgroundGradientStartColor(int backgroundGradientStartColor) {
        backgroundHelper.setBackgroundGradientStartColor(backgroundGradientStartColor);
    }

    @Override
    public void setBackgroundGradientEndColor(int backgroundGradientEndColor) {
        backgroundHelper.setBackgroundGradientEndColor(backgroundGradientEndColor);
    }

    @Override
    public void setPressedBackgroundGradientStartColor(int pressedBackgroundGradientStartColor) {
        backgroundHelper.setPressedBackgroundGradientStartColor(pressedBackgroundGradientStartColor);
    }

    @Override
    public void setPressedBackgroundGradientEndColor(int pressedBackgroundGradientEndColor) {
        backgroundHelper.setPressedBackgroundGradientEndColor(pressedBackgroundGradientEndColor);
    }

    @Override
    public void setUnEnabledBackgroundGradientStartColor(int unEnabledBackgroundGradientStartColor) {
        backgroundHelper.setUnEnabledBackgroundGradientStartColor(unEnabledBackgroundGradientStartColor);
    }

    @Override
    public void setUnEnabledBackgroundGradientEndColor(int unEnabledBackgroundGradientEndColor) {
        backgroundHelper.setUnEnabledBackgroundGradientEndColor(unEnabledBackgroundGradientEndColor);
    }

    @Override
    public void setCheckedBackgroundGradientStartColor(int checkedBackgroundGradientStartColor) {
        backgroundHelper.setCheckedBackgroundGradientStartColor(checkedBackgroundGradientStartColor);
    }

    @Override
    public void setCheckedBackgroundGradientEndColor(int checkedBackgroundGradientEndColor) {
        backgroundHelper.setCheckedBackgroundGradientEndColor(checkedBackgroundGradientEndColor);
    }

    @Override
    public void setActivatedBackgroundGradientStartColor(int activatedBackgroundGradientStartColor) {
        backgroundHelper.setActivatedBackgroundGradientStartColor(activatedBackgroundGradientStartColor);
    }

    @Override
    public void setActivatedBackgroundGradientEndColor(int activatedBackgroundGradientEndColor) {
        backgroundHelper.setActivatedBackgroundGradientEndColor(activatedBackgroundGradientEndColor);
    }

    /**
     * Single-color setters for each state, forwarded like the rest.
     */
    @Override
    public void setNormalBackgroundColor(int normalBackgroundColor) {
        backgroundHelper.setNormalBackgroundColor(normalBackgroundColor);
    }

    @Override
    public void setPressedBackgroundColor(int pressedBackgroundColor) {
        backgroundHelper.setPressedBackgroundColor(pressedBackgroundColor);
    }

    @Override
    public void setActivatedBackgroundColor(int activatedBackgroundColor) {
        backgroundHelper.setActivatedBackgroundColor(activatedBackgroundColor);
    }

    @Override
    public void setCheckedBackgroundColor(int checkedBackgroundColor) {
        backgroundHelper.setCheckedBackgroundColor(checkedBackgroundColor);
    }

    @Override
    public void setUnEnabledBackgroundColor(int unEnabledBackgroundColor) {
        backgroundHelper.setUnEnabledBackgroundColor(unEnabledBackgroundColor);
    }
}
