/*
 * Collects up to four state colours from the XTextView attributes and the setters. apply then
 * rebuilds one ColorStateList from whichever colours are set plus the normal colour, replacing the
 * TextView's text colours. The normal colour starts as the TextView's current text colour, so the
 * helper must be built after the view's own text attributes are applied. The ignoreGlobalTypeface
 * flag is stored here and only read back through its getter.
 */
package com.calvilia.common.widget.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calvilia.common.widget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a TextView a text colour for each state (pressed, checked, activated, not enabled, then
 * normal) as one ColorStateList.
 */
public class XTextViewHelper {
    /**
     * STATES[i] pairs with colors[i], and this order is the match order, since a ColorStateList
     * uses the first state set that fits.
     */
    private static final int[][] STATES = {{android.R.attr.state_pressed}, {android.R.attr.state_checked},
            {android.R.attr.state_activated}, {-android.R.attr.state_enabled}};
    private final TextView owner;
    private final Integer[] colors = new Integer[4];
    private int normalColor;
    private boolean ignoreGlobalTypeface;

    public XTextViewHelper(Context context, AttributeSet attrs, int defStyleAttr, TextView owner) {
        this.owner = owner;
        normalColor = owner.getCurrentTextColor();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XTextView, defStyleAttr, 0);
        int[] indexes = {R.styleable.XTextView_xp_pressedTextColor, R.styleable.XTextView_xp_checkedTextColor,
                R.styleable.XTextView_xp_activatedTextColor, R.styleable.XTextView_xp_unEnabledTextColor};
        boolean any = false;
        for (int i = 0; i < 4; i++) {
            if (a.hasValue(indexes[i])) {
                colors[i] = a.getColor(indexes[i], 0);
                any = true;
            }
        }
        ignoreGlobalTypeface = a.getBoolean(R.styleable.XTextView_xp_ignoreGlobalTypeface, false);
        a.recycle();
        // When no state colour is given in the attributes, the TextView keeps the text colours it
        // already has, including any colour list of its own.
        if (any) apply();
    }

    private void apply() {
        List<int[]> states = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (colors[i] == null) continue;
            states.add(STATES[i]);
            values.add(colors[i]);
        }
        // The empty state set matches every state, so it goes last as the fallback. Example: with
        // pressed and unEnabled colours both set, a pressed disabled view shows the pressed colour
        // because pressed is checked first.
        states.add(new int[]{});
        values.add(normalColor);
        int[] v = new int[values.size()];
        for (int i = 0; i < v.length; i++) v[i] = values.get(i);
        owner.setTextColor(new ColorStateList(states.toArray(new int[0][]), v));
    }

    public void setNormalTextColor(int c) { normalColor = c; apply(); }

    public void setPressedTextColor(int c) { colors[0] = c; apply(); }

    public void setCheckedTextColor(int c) { colors[1] = c; apply(); }

    public void setActivatedTextColor(int c) { colors[2] = c; apply(); }

    public void setUnEnabledTextColor(int c) { colors[3] = c; apply(); }

    public void clearTextStateColor() {
        // Afterwards the rebuilt list holds only the normal colour.
        for (int i = 0; i < 4; i++) colors[i] = null;
        apply();
    }

    public void setIgnoreGlobalTypeface(boolean ignore) {
        ignoreGlobalTypeface = ignore;
    }

    public boolean isIgnoreGlobalTypeface() {
        return ignoreGlobalTypeface;
    }
}
