/*
 * Builds one tab in code: a FrameLayout holds the icon with its badges stacked at the top-end
 * corner, and the text sits below. Text, badge, padding and spacing setters act on the views at
 * once. Size, icon and colour setters only store values, which updateTab or setStatus later apply.
 * BottomBarLayout calls setStatus on each item to switch between the normal and selected look.
 */
package com.calvilia.xuikit.tabbar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of a BottomBarLayout: an icon over a text, each with a normal and a selected look, and
 * three badges on the icon: an unread count, a message text and a notify dot. The setters chain;
 * updateTab() applies them.
 */
public class BottomBarItem extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView, unreadView, msgView;
    private final View notifyView;
    private Drawable iconNormal, iconSelected;
    /**
     * Boxed so that null means no tint chosen, which differs from colour 0.
     */
    private Integer iconNormalColor, iconSelectedColor;
    private int textNormalColor = 0xFF999999, textSelectedColor = 0xFFFF6F61;
    /**
     * 0 means unset; the icon keeps its natural size until both values are positive and updateTab
     * runs.
     */
    private int iconWidth, iconHeight;

    public BottomBarItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        FrameLayout iconBox = new FrameLayout(context);
        iconView = new ImageView(context);
        iconBox.addView(iconView);
        // Both text badges use the same top-end gravity, so if shown together they overlap.
        unreadView = badge(context, Gravity.END | Gravity.TOP);
        msgView = badge(context, Gravity.END | Gravity.TOP);
        notifyView = new View(context);
        int dot = dp(8);
        // Hidden at start, like the two text badges from badge().
        notifyView.setVisibility(GONE);
        iconBox.addView(unreadView);
        iconBox.addView(msgView);
        iconBox.addView(notifyView, new FrameLayout.LayoutParams(dot, dot, Gravity.END | Gravity.TOP));
        addView(iconBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Gives the dot its default red oval; calling the setter again replaces it.
        setNotifyPointBgColor(0xFFFF4A4A);
    }

    /**
     * The gravity goes into FrameLayout params set on the view here, so the later addView call
     * without params keeps it.
     */
    private TextView badge(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        view.setTextColor(0xFFFFFFFF);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(4), 0, dp(4), 0);
        view.setVisibility(GONE);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * style is a Typeface style constant such as Typeface.BOLD.
     */
    public BottomBarItem setTextStyle(int style) { textView.setTypeface(Typeface.defaultFromStyle(style)); return this; }

    public BottomBarItem setTextSize(int sp) { textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp); return this; }

    public BottomBarItem setIconWidth(int px) { iconWidth = px; return this; }

    public BottomBarItem setIconHeight(int px) { iconHeight = px; return this; }

    public BottomBarItem setIconPadding(int px) { iconView.setPadding(px, px, px, px); return this; }

    /**
     * Changes the top margin in the LinearLayout params the text got in the constructor, leaving
     * px pixels between the icon box and the text.
     */
    public BottomBarItem setTextIconSpacing(int px) { ((LayoutParams) textView.getLayoutParams()).topMargin = px; return this; }

    public BottomBarItem setTextNormalColor(int color) { textNormalColor = color; return this; }

    public BottomBarItem setTextSelectedColor(int color) { textSelectedColor = color; return this; }

    public BottomBarItem setUnreadTextBg(Drawable d) { unreadView.setBackground(d); return this; }

    public BottomBarItem setMsgTextBg(Drawable d) { msgView.setBackground(d); return this; }

    public BottomBarItem setUnreadTextColor(int color) { unreadView.setTextColor(color); return this; }

    public BottomBarItem setMsgTextColor(int color) { msgView.setTextColor(color); return this; }

    /**
     * Builds a new oval on each call rather than recolouring the old one.
     */
    public BottomBarItem setNotifyPointBgColor(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        notifyView.setBackground(dot);
        return this;
    }

    public BottomBarItem setText(String text) { textView.setText(text); return this; }

    public BottomBarItem setIconNormalDrawable(Drawable d) { iconNormal = d; return this; }

    public BottomBarItem setIconSelectedDrawable(Drawable d) { iconSelected = d; return this; }

    public BottomBarItem setIconNormalColor(int color) { iconNormalColor = color; return this; }

    public BottomBarItem setIconSelectedColor(int color) { iconSelectedColor = color; return this; }

    /** Applies the sizes, icons and colours set so far to the tab's current state. */
    public BottomBarItem updateTab() {
        // Both sizes must be positive; setting only one leaves the icon's params as they were.
        if (iconWidth > 0 && iconHeight > 0) iconView.setLayoutParams(new FrameLayout.LayoutParams(iconWidth, iconHeight));
        // Reapplies the look for the selection state the view already has, so this call does not
        // change which tab is selected.
        setStatus(isSelected());
        return this;
    }

    /**
     * Shows the selected or the normal look. With one icon for both states, the state's icon
     * colour tints it; separate icons keep their own colours.
     */
    public void setStatus(boolean selected) {
        setSelected(selected);
        // When selected with no selected icon set, the normal icon is shown.
        iconView.setImageDrawable(selected && iconSelected != null ? iconSelected : iconNormal);
        Integer tint = selected ? iconSelectedColor : iconNormalColor;
        // The tint applies only when one of the two drawables is missing. If only iconNormal is
        // set and iconSelectedColor is red, a selected tab shows the normal icon tinted red. With
        // both drawables set, or no colour for the state, the filter is cleared.
        if (tint != null && (iconSelected == null || iconNormal == null)) iconView.setColorFilter(tint);
        else iconView.clearColorFilter();
        textView.setTextColor(selected ? textSelectedColor : textNormalColor);
    }

    public TextView getTextView() {
        return textView;
    }
}
