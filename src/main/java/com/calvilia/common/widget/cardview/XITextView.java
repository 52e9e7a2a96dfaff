package com.calvilia.common.widget.cardview;

/**
 * A text view with a text colour for each state.
 */
public interface XITextView {
    void setNormalTextColor(int color);

    void setPressedTextColor(int color);

    void setCheckedTextColor(int color);

    void setActivatedTextColor(int color);

    void setUnEnabledTextColor(int color);

    void clearTextStateColor();

    void setIgnoreGlobalTypeface(boolean ignoreGlobalTypeface);
}
