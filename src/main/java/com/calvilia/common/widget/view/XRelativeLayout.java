/*
 * Gives a RelativeLayout the XIBackground background API through a single XBackgroundHelper; each
 * interface call is forwarded to it unchanged. Child positioning stays with RelativeLayout. init
 * runs after the superclass constructor and passes this layout, its attributes and its style
 * attribute to the helper. Until construction finishes the helper reference is null, so the
 * background methods are meant for a fully built view.
 */
package com.calvilia.common.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.calvilia.common.widget.cardview.XIBackground;
import com.calvilia.common.widget.utils.XBackgroundHelper;

public class XRelativeLayout extends RelativeLayout implements XIBackground {

    /**
     * Sole delegate for background calls. It is written once in init and never replaced, so every
     * call made after construction reaches the same helper instance.
     */
    private XBackgroundHelper backgroundHelper;

    /**
     * Code construction: the helper receives null attributes and style 0, so no XML background
     * settings apply.
     */
    public XRelativeLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * Inflation without a style attribute: the layout's attributes go to the helper with style 0.
     */
    public XRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * The style attribute reaches RelativeLayout and the helper alike, so both read from one theme
     * default.
     */
    public XRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    /**
     * Does nothing beyond creating the helper. Background-related XML attributes are left for the
     * helper to read.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 背景处理
        backgroundHelper = new XBackgroundHelper(context, attrs, defStyleAttr, this);
    }

    /**
     * From here to the end, every override forwards its arguments untouched. Any behaviour change
     * belongs in the helper, and a new interface method needs a matching forwarder here.
     */
    @Override
    public void setNormalBackground(Drawable backgroundDrawable) {
        backgroundHelper.setNormalBackground(backgroundDrawable);
    }

    /**
     * Colors are forwarded in start, center, end order with no checks or conversion.
     */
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
     * Returns the helper's result, typed as XBackgroundHelper, so callers can continue calls on
     * the returned object.
     */
    @Override
    public XBackgroundHelper clearBackgrounds() {
        return backgroundHelper.clearBackgrounds();
    }

    /**
     * Single-ended gradient setters that change only the start or only the end color of a state's
     * gradient, unlike the three-argument methods above.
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
     * Plain color per state, forwarded as received.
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
