/*
 * Lets a view take every XITextView call by supplying only getTextViewHelper: each default method
 * forwards its argument unchanged to the returned XTextViewHelper, so the text state lives in that
 * helper.
 */
package com.calvilia.common.widget.cardview;

import com.calvilia.common.widget.utils.XTextViewHelper;

/**
 * An XITextView that hands every setter to its XTextViewHelper.
 */
public interface XITextViewHost extends XITextView {
    /**
     * Called by every forwarded setter, so it must return a non-null helper whenever any of them
     * can run.
     */
    XTextViewHelper getTextViewHelper();

    default void setNormalTextColor(int c) { getTextViewHelper().setNormalTextColor(c); }

    default void setPressedTextColor(int c) { getTextViewHelper().setPressedTextColor(c); }

    default void setCheckedTextColor(int c) { getTextViewHelper().setCheckedTextColor(c); }

    default void setActivatedTextColor(int c) { getTextViewHelper().setActivatedTextColor(c); }

    default void setUnEnabledTextColor(int c) { getTextViewHelper().setUnEnabledTextColor(c); }

    default void clearTextStateColor() { getTextViewHelper().clearTextStateColor(); }

    default void setIgnoreGlobalTypeface(boolean ignore) { getTextViewHelper().setIgnoreGlobalTypeface(ignore); }
}
