/*
 * Extends the AppCompat text view with state-based backgrounds and state-based text settings, each
 * kept in its own helper built during construction. Every XIBackground method forwards unchanged
 * to the background helper and every XITextView method to the text helper. The class holds no
 * other state of its own. init runs after the superclass constructor and creates the background
 * helper before the text helper; both get the same attributes, style and this view.
 */
package com.calvilia.common.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calvilia.common.widget.cardview.XIBackground;
import com.calvilia.common.widget.cardview.XITextView;
import com.calvilia.common.widget.utils.XBackgroundHelper;
import com.calvilia.common.widget.utils.XTextViewHelper;

public class XTextView extends AppCompatTextView implements XIBackground, XITextView {

    /**
     * Target of every background call; null until init runs.
     */
    private XBackgroundHelper backgroundHelper;
    /**
     * Target of every text color and typeface call. It is created after the background helper in
     * init and is likewise null before that.
     */
    private XTextViewHelper textViewHelper;

    /**
     * Code construction: both helpers receive null attributes and style 0, so neither starts from
     * XML settings.
     */
    public XTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * Inflation path: the tag's attributes reach both helpers with style 0.
     */
    public XTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * The style attribute is shared by the superclass and both helpers, so all three resolve
     * defaults from one theme attribute.
     */
    public XTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Order matters here: the background helper is built first, then the text helper, and each
     * gets this view to work on.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 背景处理
        backgroundHelper = new XBackgroundHelper(context, attrs, defStyleAttr, this);
        // 文字处理
        textViewHelper = new XTextViewHelper(context, attrs, defStyleAttr, this);
    }

    /**
     * Each background override from here on only forwards its arguments; how a state's background
     * looks is decided in the background helper.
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
     * Returns the background helper's result, typed as XBackgroundHelper, so a caller can chain
     * further background calls on it.
     */
    @Override
    public XBackgroundHelper clearBackgrounds() {
        return backgroundHelper.clearBackgrounds();
    }

    /**
     * Per-state text colors for normal, pressed, checked, activated and disabled, each forwarded
     * unchanged to the text helper.
     */
    @Override
    public void setNormalTextColor(int normalTextColor) {
        textViewHelper.setNormalTextColor(normalTextColor);
    }

    @Override
    public void setPressedTextColor(int pressedTextColor) {
        textViewHelper.setPressedTextColor(pressedTextColor);
    }

    @Override
    public void setCheckedTextColor(int checkedTextColor) {
        textViewHelper.setCheckedTextColor(checkedTextColor);
    }

    @Override
    public void setActivatedTextColor(int activatedTextColor) {
        textViewHelper.setActivatedTextColor(activatedTextColor);
    }

    @Override
    public void setUnEnabledTextColor(int unEnabledTextColor) {
        textViewHelper.setUnEnabledTextColor(unEnabledTextColor);
    }

    /**
     * Counterpart to the five per-state text setters above, forwarded to the same helper.
     */
    @Override
    public void clearTextStateColor() {
        textViewHelper.clearTextStateColor();
    }

    /**
     * The flag goes to the text helper as is; this class never reads it back.
     */
    @Override
    public void setIgnoreGlobalTypeface(boolean ignoreGlobalTypeface) {
        textViewHelper.setIgnoreGlobalTypeface(ignoreGlobalTypeface);
    }

    /**
     * These setters change only the start or only the end of a state's gradient, while the
     * three-argument methods set start, center and end together.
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
     * Single background color per state, forwarded without change like the rest.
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
