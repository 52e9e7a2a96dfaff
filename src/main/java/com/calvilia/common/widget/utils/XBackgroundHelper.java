/*
 * Keeps five per-state slots (normal, pressed, checked, activated, not enabled), each able to hold
 * a drawable, a solid colour, a gradient and a border colour, plus one corner radius and one
 * border width. The constructor seeds the normal slot from the owner's current background, and the
 * other slots, gradients and borders from XBackground attributes, then calls apply. Every public
 * setter changes one slot and calls apply again. apply builds a drawable per slot with build, then
 * installs either the normal one alone or a StateListDrawable on the owner.
 */
package com.calvilia.common.widget.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.calvilia.common.widget.R;

/**
 * Builds a view's background from a drawable, a solid colour or a gradient for each state
 * (normal, pressed, checked, activated, not enabled), with an optional corner radius and border,
 * so that no selector file is needed. The last setter of a state wins over its others.
 */
public class XBackgroundHelper {
    /**
     * Slot indexes into every per-state array and into STATES.
     */
    private static final int NORMAL = 0, PRESSED = 1, CHECKED = 2, ACTIVATED = 3, UNENABLED = 4;
    /**
     * A leading minus in a state set matches when that state is absent, so the last entry matches
     * a view that is not enabled; the empty set for normal matches any state.
     */
    private static final int[][] STATES = {{}, {android.R.attr.state_pressed}, {android.R.attr.state_checked},
            {android.R.attr.state_activated}, {-android.R.attr.state_enabled}};
    private final View owner;
    /**
     * A null entry in these arrays means the slot has no such value; build checks them in priority
     * order.
     */
    private final Drawable[] drawables = new Drawable[5];
    private final Integer[] colors = new Integer[5];
    /**
     * Each gradient holds start, centre and end at indexes 0, 1 and 2; the attributes fill only
     * start and end.
     */
    private final Integer[][] gradients = new Integer[5][3];
    private final Integer[] borderColors = new Integer[5];
    private float radius;
    /**
     * Set only from xp_borderWidth; at 0 no border is drawn in any state.
     */
    private int borderWidth;

    public XBackgroundHelper(Context context, AttributeSet attrs, int defStyleAttr, View owner) {
        this.owner = owner;
        // The normal slot comes from whatever background the owner has when the helper is built,
        // not from an attribute: a solid colour becomes the colour, and anything else, including
        // null, becomes the drawable.
        Drawable background = owner.getBackground();
        if (background instanceof ColorDrawable) colors[NORMAL] = ((ColorDrawable) background).getColor();
        else drawables[NORMAL] = background;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XBackground, defStyleAttr, 0);
        radius = a.getDimension(R.styleable.XBackground_xp_radius, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.XBackground_xp_borderWidth, 0);
        readState(a, PRESSED, R.styleable.XBackground_xp_pressedBackground);
        readState(a, CHECKED, R.styleable.XBackground_xp_checkedBackground);
        readState(a, ACTIVATED, R.styleable.XBackground_xp_activatedBackground);
        readState(a, UNENABLED, R.styleable.XBackground_xp_unEnabledBackground);
        int[][] gradientAttrs = {
                {R.styleable.XBackground_xp_backgroundGradientStartColor, R.styleable.XBackground_xp_backgroundGradientEndColor},
                {R.styleable.XBackground_xp_pressedBackgroundStartColor, R.styleable.XBackground_xp_pressedBackgroundEndColor},
                {R.styleable.XBackground_xp_checkedBackgroundStartColor, R.styleable.XBackground_xp_checkedBackgroundEndColor},
                {R.styleable.XBackground_xp_activatedBackgroundStartColor, R.styleable.XBackground_xp_activatedBackgroundEndColor},
                {R.styleable.XBackground_xp_unEnabledBackgroundStartColor, R.styleable.XBackground_xp_unEnabledBackgroundEndColor}};
        int[] borderAttrs = {R.styleable.XBackground_xp_borderColor, R.styleable.XBackground_xp_pressedBorderColor,
                R.styleable.XBackground_xp_checkedBorderColor, R.styleable.XBackground_xp_activatedBorderColor,
                R.styleable.XBackground_xp_unEnabledBorderColor};
        for (int s = 0; s < 5; s++) {
            // A gradient from attributes needs both its start and end colour; one alone is
            // ignored.
            if (a.hasValue(gradientAttrs[s][0]) && a.hasValue(gradientAttrs[s][1])) {
                gradients[s][0] = a.getColor(gradientAttrs[s][0], 0);
                gradients[s][2] = a.getColor(gradientAttrs[s][1], 0);
            }
            if (a.hasValue(borderAttrs[s])) borderColors[s] = a.getColor(borderAttrs[s], 0);
        }
        a.recycle();
        apply();
    }

    private void readState(TypedArray a, int state, int index) {
        // Unset attributes leave the slot empty; a colour value arrives as a ColorDrawable and is
        // stored as a colour, so it gets the radius and border.
        if (!a.hasValue(index)) return;
        Drawable d = a.getDrawable(index);
        if (d instanceof ColorDrawable) colors[state] = ((ColorDrawable) d).getColor();
        else drawables[state] = d;
    }

    /** The drawable of one state, or null when the state has none. */
    private Drawable build(int state) {
        // A drawable wins and is returned as is, without the corner radius or border.
        if (drawables[state] != null) return drawables[state];
        Integer[] g = gradients[state];
        GradientDrawable d;
        // A gradient needs start and end; a centre adds a third stop.
        if (g[0] != null && g[2] != null) {
            d = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    g[1] == null ? new int[]{g[0], g[2]} : new int[]{g[0], g[1], g[2]});
        } else if (colors[state] != null) {
            d = new GradientDrawable();
            d.setColor(colors[state]);
        } else if (borderColors[state] != null && borderWidth > 0) {
            d = new GradientDrawable();
            d.setColor(Color.TRANSPARENT);
        } else {
            return null;
        }
        d.setCornerRadius(radius);
        // A state without its own border colour borrows the normal one; e.g. a pressed colour with
        // only xp_borderColor set and width 2 gives the pressed fill with the normal 2 px border.
        Integer border = borderColors[state] != null ? borderColors[state] : borderColors[NORMAL];
        if (border != null && borderWidth > 0) d.setStroke(borderWidth, border);
        return d;
    }

    private void apply() {
        Drawable normal = build(NORMAL);
        StateListDrawable list = null;
        // States are added from not enabled down to pressed because a StateListDrawable uses the
        // first matching entry; a view that is both disabled and pressed thus shows the
        // not-enabled slot.
        for (int s = UNENABLED; s > NORMAL; s--) {
            Drawable d = build(s);
            if (d == null) continue;
            if (list == null) list = new StateListDrawable();
            list.addState(STATES[s], d);
        }
        if (list == null) {
            // With no extra state, the normal drawable is installed directly; if it is null, the
            // owner's background is removed.
            owner.setBackground(normal);
            return;
        }
        // Normal goes last because its empty state set matches everything; if it is null, the list
        // shows nothing in the plain state.
        if (normal != null) list.addState(STATES[NORMAL], normal);
        owner.setBackground(list);
    }

    private void set(int state, Drawable drawable, Integer color) {
        drawables[state] = drawable;
        colors[state] = color;
        // Overwriting the drawable and colour and giving the slot a fresh gradient array makes
        // this setter replace whatever the slot held.
        gradients[state] = new Integer[3];
        apply();
    }

    private void gradient(int state, Integer start, Integer center, Integer end) {
        // Clears the drawable, so the gradient, which outranks the colour in build, is what shows.
        drawables[state] = null;
        if (start != null) gradients[state][0] = start;
        if (center != null) gradients[state][1] = center;
        if (end != null) gradients[state][2] = end;
        // A single given end is copied to the other, so a lone start colour c gives the stops c,
        // c; a centre, once set, stays until set or clearBackgrounds resets the slot.
        if (gradients[state][0] == null) gradients[state][0] = gradients[state][2];
        if (gradients[state][2] == null) gradients[state][2] = gradients[state][0];
        apply();
    }

    private void border(int state, int color) {
        borderColors[state] = color;
        apply();
    }

    public void setCornerRadius(float radius) {
        this.radius = radius;
        apply();
    }

    /**
     * Resets the fills of all slots but keeps the border colours, radius and width, so a bordered
     * state still shows a transparent outline; returns this so calls can be chained.
     */
    public XBackgroundHelper clearBackgrounds() {
        for (int s = 0; s < 5; s++) {
            drawables[s] = null;
            colors[s] = null;
            gradients[s] = new Integer[3];
        }
        apply();
        return this;
    }

    public void setNormalBackground(Drawable d) { set(NORMAL, d, null); }

    public void setPressedBackground(Drawable d) { set(PRESSED, d, null); }

    public void setCheckedBackground(Drawable d) { set(CHECKED, d, null); }

    public void setActivatedBackground(Drawable d) { set(ACTIVATED, d, null); }

    public void setUnEnabledBackground(Drawable d) { set(UNENABLED, d, null); }

    public void setNormalBackgroundColor(int c) { set(NORMAL, null, c); }

    public void setPressedBackgroundColor(int c) { set(PRESSED, null, c); }

    public void setCheckedBackgroundColor(int c) { set(CHECKED, null, c); }

    public void setActivatedBackgroundColor(int c) { set(ACTIVATED, null, c); }

    public void setUnEnabledBackgroundColor(int c) { set(UNENABLED, null, c); }

    /**
     * The three-colour setters always pass a centre, so they give a three-stop gradient.
     */
    public void setBackgroundGradient(int s, int c, int e) { gradient(NORMAL, s, c, e); }

    public void setPressedBackgroundGradient(int s, int c, int e) { gradient(PRESSED, s, c, e); }

    public void setCheckedBackgroundGradient(int s, int c, int e) { gradient(CHECKED, s, c, e); }

    public void setActivatedBackgroundGradient(int s, int c, int e) { gradient(ACTIVATED, s, c, e); }

    public void setUnEnabledBackgroundGradient(int s, int c, int e) { gradient(UNENABLED, s, c, e); }

    public void setBackgroundGradientStartColor(int c) { gradient(NORMAL, c, null, null); }

    public void setBackgroundGradientEndColor(int c) { gradient(NORMAL, null, null, c); }

    public void setPressedBackgroundGradientStartColor(int c) { gradient(PRESSED, c, null, null); }

    public void setPressedBackgroundGradientEndColor(int c) { gradient(PRESSED, null, null, c); }

    public void setCheckedBackgroundGradientStartColor(int c) { gradient(CHECKED, c, null, null); }

    public void setCheckedBackgroundGradientEndColor(int c) { gradient(CHECKED, null, null, c); }

    public void setActivatedBackgroundGradientStartColor(int c) { gradient(ACTIVATED, c, null, null); }

    public void setActivatedBackgroundGradientEndColor(int c) { gradient(ACTIVATED, null, null, c); }

    public void setUnEnabledBackgroundGradientStartColor(int c) { gradient(UNENABLED, c, null, null); }

    public void setUnEnabledBackgroundGradientEndColor(int c) { gradient(UNENABLED, null, null, c); }

    public void setBorderColor(int c) { border(NORMAL, c); }

    public void setPressedBorderColor(int c) { border(PRESSED, c); }

    public void setCheckedBorderColor(int c) { border(CHECKED, c); }

    public void setActivatedBorderColor(int c) { border(ACTIVATED, c); }

    public void setUnEnabledBorderColor(int c) { border(UNENABLED, c); }
}
