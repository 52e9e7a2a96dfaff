/*
 * Abstract layout container that gives a ViewGroup the same per-state background setters,
 * delegating each one to a single XBackgroundHelper. The setters cover normal, pressed, disabled,
 * checked and activated states, each as a drawable, a gradient or a colour. Each constructor calls
 * the ViewGroup super constructor and then init, which builds the helper from the context, the XML
 * attributes, the default style attribute and this group. No onLayout is defined here, and
 * ViewGroup declares it abstract, so concrete subclasses must place their own children.
 */
package com.calvilia.common.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.calvilia.common.widget.cardview.XIBackground;
import com.calvilia.common.widget.utils.XBackgroundHelper;

/**
 * 抽象父布局
 */
public abstract class XViewGroup extends ViewGroup implements XIBackground {

    /**
     * Creation from code: the helper receives null attributes and default style 0.
     */
    public XViewGroup(Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * Inflation path: the XML attributes go to the helper, and 0 stands in as the default style
     * attribute.
     */
    public XViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * The same defStyleAttr is handed to ViewGroup and then to the helper, so both see the same
     * style source.
     */
    public XViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    // 工具类
    private XBackgroundHelper backgroundHelper;

    /**
     * 初始化background
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The helper is bound to this group and assigned after the super constructor finishes, so
        // no setter here can reach it before construction completes.
        backgroundHelper = new XBackgroundHelper(context, attrs, defStyleAttr, this);
    }

    @Override
    public void setNormalBackground(Drawable drawable) {
        // Drawable setter for the default state; the colour and gradient setters feed the same
        // helper state.
        backgroundHelper.setNormalBackground(drawable);
    }

    @Override
    public void setBackgroundGradient(int orientation, int startColor, int endColor) {
        // The three arguments pass straight through; this class does not check the orientation or
        // the colours.
        backgroundHelper.setBackgroundGradient(orientation, startColor, endColor);
    }

    @Override
    public void setPressedBackground(Drawable drawable) {
        backgroundHelper.setPressedBackground(drawable);
    }

    @Override
    public void setPressedBackgroundGradient(int orientation, int startColor, int endColor) {
        backgroundHelper.setPressedBackgroundGradient(orientation, startColor, endColor);
    }

    @Override
    public void setUnEnabledBackground(Drawable drawable) {
        backgroundHelper.setUnEnabledBackground(drawable);
    }

    @Override
    public void setUnEnabledBackgroundGradient(int orientation, int startColor, int endColor) {
        backgroundHelper.setUnEnabledBackgroundGradient(orientation, startColor, endColor);
    }

    @Override
    public void setCheckedBackground(Drawable drawable) {
        backgroundHelper.setCheckedBackground(drawable);
    }

    @Override
    public void setCheckedBackgroundGradient(int orientation, int startColor, int endColor) {
        backgroundHelper.setCheckedBackgroundGradient(orientation, startColor, endColor);
    }

    @Override
    public void setActivatedBackground(Drawable drawable) {
        backgroundHelper.setActivatedBackground(drawable);
    }

    @Override
    public void setActivatedBackgroundGradient(int orientation, int startColor, int endColor) {
        backgroundHelper.setActivatedBackgroundGradient(orientation, startColor, endColor);
    }

    @Override
    public XBackgroundHelper clearBackgrounds() {
        // The value returned is whatever the helper's clearBackgrounds returns, which is the
        // helper type rather than this group.
        return backgroundHelper.clearBackgrounds();
    }

    @Override
    public void setBackgroundGradientStartColor(int color) {
        // Changes one end of the normal gradient alone; the end-colour setter and
        // setBackgroundGradient write the same gradient through the helper.
        backgroundHelper.setBackgroundGradientStartColor(color);
    }

    @Override
    public void setBackgroundGradientEndColor(int color) {
        backgroundHelper.setBackgroundGradientEndColor(color);
    }

    @Override
    public void setPressedBackgroundGradientStartColor(int color) {
        backgroundHelper.setPressedBackgroundGradientStartColor(color);
    }

    @Override
    public void setPressedBackgroundGradientEndColor(int color) {
        backgroundHelper.setPressedBackgroundGradientEndColor(color);
    }

    @Override
    public void setUnEnabledBackgroundGradientStartColor(int color) {
        backgroundHelper.setUnEnabledBackgroundGradientStartColor(color);
    }

    @Override
    public void setUnEnabledBackgroundGradientEndColor(int color) {
        backgroundHelper.setUnEnabledBackgroundGradientEndColor(color);
    }

    @Override
    public void setCheckedBackgroundGradientStartColor(int color) {
        backgroundHelper.setCheckedBackgroundGradientStartColor(color);
    }

    @Override
    public void setCheckedBackgroundGradientEndColor(int color) {
        backgroundHelper.setCheckedBackgroundGradientEndColor(color);
    }

    @Override
    public void setActivatedBackgroundGradientStartColor(int color) {
        backgroundHelper.setActivatedBackgroundGradientStartColor(color);
    }

    @Override
    public void setActivatedBackgroundGradientEndColor(int color) {
        backgroundHelper.setActivatedBackgroundGradientEndColor(color);
    }

    @Override
    public void setNormalBackgroundColor(int color) {
        // Colour setters per state simply hand the int to the helper, as the drawable and gradient
        // setters do.
        backgroundHelper.setNormalBackgroundColor(color);
    }

    @Override
    public void setPressedBackgroundColor(int color) {
        backgroundHelper.setPressedBackgroundColor(color);
    }

    @Override
    public void setActivatedBackgroundColor(int color) {
        backgroundHelper.setActivatedBackgroundColor(color);
    }

    @Override
    public void setCheckedBackgroundColor(int color) {
        backgroundHelper.setCheckedBackgroundColor(color);
    }

    @Override
    public void setUnEnabledBackgroundColor(int color) {
        backgroundHelper.setUnEnabledBackgroundColor(color);
    }
}
