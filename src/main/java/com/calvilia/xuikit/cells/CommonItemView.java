/*
 * Builds a horizontal row in code, then fills it from XML attributes through the same setters
 * callers use later. The constructor adds the children in display order and reads the
 * CommonItemView styleable. It also decides once whether the trailing slot shows the arrow or the
 * switch. Each public setter forwards to one child view, so the row keeps no state of its own
 * beyond those children.
 */
package com.calvilia.xuikit.cells;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvilia.common.widget.switcher.XSwitchButton;
import com.calvilia.xuikit.R;

/**
 * A settings row: icon, title, a sub text on the right, then an arrow, or a switch when
 * xp_itemview_showSwitcher.
 */
public class CommonItemView extends LinearLayout {
    private final ImageView iconView, arrowView;
    private final TextView titleView, subTextView;
    private final XSwitchButton switcher;

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(16);
        setPadding(pad, dp(14), pad, dp(14));
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(dp(22), dp(22)));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 gives the title all the width that the fixed-size icon, sub text,
        // arrow and switch leave. That pushes those views to the right end, and a long title is
        // squeezed rather than the trailing views.
        LayoutParams titleLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        titleLp.setMarginStart(dp(10));
        addView(titleView, titleLp);
        subTextView = new TextView(context);
        subTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(subTextView);
        arrowView = new ImageView(context);
        addView(arrowView, new LayoutParams(dp(16), dp(16)));
        switcher = new XSwitchButton(context);
        addView(switcher, new LayoutParams(dp(44), dp(24)));
        // Attributes are read only after every child exists, because each value is applied
        // straight to a child. defStyleAttr lets a theme attribute supply defaults, and values in
        // attrs win over it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView, defStyleAttr, 0);
        titleView.setText(a.getString(R.styleable.CommonItemView_xp_itemview_title));
        subTextView.setText(a.getString(R.styleable.CommonItemView_xp_itemview_subtext));
        titleView.setTextColor(a.getColor(R.styleable.CommonItemView_xp_itemview_title_textColor, 0xFF333333));
        subTextView.setTextColor(a.getColor(R.styleable.CommonItemView_xp_itemview_subtext_textColor, 0xFF999999));
        // Going through setIcon rather than the ImageView hides the icon when no xp_itemview_icon
        // is given, so the row then starts with the title.
        setIcon(a.getDrawable(R.styleable.CommonItemView_xp_itemview_icon));
        Drawable arrow = a.getDrawable(R.styleable.CommonItemView_xp_itemview_arrow);
        // Without xp_itemview_arrow the library's own arrow drawable is used, so a row with no
        // arrow attribute still shows one.
        arrowView.setImageDrawable(arrow != null ? arrow : context.getDrawable(R.drawable.xuikit_ic_arrow));
        // The hasValue check means no filter is set at all when the attribute is absent, whereas
        // passing getColor's fallback of 0 would still set a filter.
        if (a.hasValue(R.styleable.CommonItemView_xp_itemview_icon_colorFilter)) setIconColorFilter(a.getColor(R.styleable.CommonItemView_xp_itemview_icon_colorFilter, 0));
        if (a.hasValue(R.styleable.CommonItemView_xp_itemview_arrow_colorFilter)) setArrowColorFilter(a.getColor(R.styleable.CommonItemView_xp_itemview_arrow_colorFilter, 0));
        // Read before recycle, since the TypedArray must not be used afterwards.
        boolean showSwitcher = a.getBoolean(R.styleable.CommonItemView_xp_itemview_showSwitcher, false);
        a.recycle();
        // Exactly one of switch and arrow is visible. True shows the switch and makes the arrow
        // GONE, so it takes no space; no setter changes this choice later.
        switcher.setVisibility(showSwitcher ? VISIBLE : GONE);
        arrowView.setVisibility(showSwitcher ? GONE : VISIBLE);
    }

    /**
     * Converts dp to pixels for this screen and truncates: at density 2.625, 22 dp is 57.75 px and
     * becomes 57.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setTitle(CharSequence title) { titleView.setText(title); }

    public void setSubText(CharSequence text) { subTextView.setText(text); }

    public CharSequence getSubText() { return subTextView.getText(); }

    public void setIcon(Drawable d) {
        iconView.setImageDrawable(d);
        // A null drawable makes the icon GONE so it takes no width; any non-null drawable shows it
        // again.
        iconView.setVisibility(d == null ? GONE : VISIBLE);
    }

    public void setIconColorFilter(int color) { iconView.setColorFilter(color); }

    public void setArrow(Drawable d) { arrowView.setImageDrawable(d); }

    public void setArrowColorFilter(int color) { arrowView.setColorFilter(color); }

    public void setTitleColor(int color) { titleView.setTextColor(color); }

    public void setSubTextColor(int color) { subTextView.setTextColor(color); }

    /**
     * Sets the switch's thumb colour.
     */
    public void setSwitcherIconColor(int color) { switcher.setThumbColor(color); }

    public void setSwitcherOnColor(int color) { switcher.setBackgroundSwitchOnColor(color); }

    public void setSwitcherOffColor(int color) { switcher.setBackgroundSwitchOffColor(color); }
}
