/*
 * Builds a horizontal header row in code and fills its texts, colours and icons from the
 * CommonSection attributes. Each icon sits on its own oval GradientDrawable. Each badge's two
 * gradient colours are kept in a two-entry array, and the background setters update one or both
 * entries and hand a fresh copy to the drawable. Text and icon setters forward directly to the
 * child views.
 */
package com.calvilia.xuikit.cells;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvilia.xuikit.R;

/**
 * A section header: a title icon on a round badge and the title on the left, a "more" text and
 * icon (also on a badge) on the right.
 */
public class CommonSection extends LinearLayout {
    private final ImageView titleIcon, moreIcon;
    private final TextView titleView, moreView;
    /**
     * One oval per icon, used as that ImageView's background; the icon image is drawn over it.
     */
    private final GradientDrawable titleBg = new GradientDrawable(), moreBg = new GradientDrawable();
    /**
     * Start and end colour of each badge's gradient, both 0 at first. Setting only the start to
     * opaque red gives {0xFFFF0000, 0}, a fade from red to fully transparent, until an end colour
     * is set too.
     */
    private final int[] titleBgColors = {0, 0}, moreBgColors = {0, 0};

    public CommonSection(Context context) {
        this(context, null);
    }

    public CommonSection(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleBg.setShape(GradientDrawable.OVAL);
        moreBg.setShape(GradientDrawable.OVAL);
        titleIcon = new ImageView(context);
        titleIcon.setBackground(titleBg);
        addView(titleIcon, new LayoutParams(dp(22), dp(22)));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Weight 1 on a zero width lets the title take the spare width and pushes the more text
        // and icon to the right end.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreView = new TextView(context);
        addView(moreView);
        moreIcon = new ImageView(context);
        moreIcon.setBackground(moreBg);
        addView(moreIcon, new LayoutParams(dp(16), dp(16)));
        // Read only after every child exists, because each value goes straight to a child view.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonSection, defStyleAttr, 0);
        titleView.setText(a.getString(R.styleable.CommonSection_xp_section_title));
        moreView.setText(a.getString(R.styleable.CommonSection_xp_section_moreText));
        titleView.setTextColor(a.getColor(R.styleable.CommonSection_xp_section_titleTextColor, 0xFF333333));
        moreView.setTextColor(a.getColor(R.styleable.CommonSection_xp_section_moreTextColor, 0xFF999999));
        // There is no fallback drawable: without the attribute the ImageView and its badge
        // background stay in the layout with no image.
        titleIcon.setImageDrawable(a.getDrawable(R.styleable.CommonSection_xp_section_titleIcon));
        moreIcon.setImageDrawable(a.getDrawable(R.styleable.CommonSection_xp_section_moreIcon));
        a.recycle();
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Hands the drawable a clone, so the field array stays this view's own and the next setter can
     * change it. Each call sets the colours again, which is how a change reaches the drawable.
     */
    private static void fill(GradientDrawable bg, int[] colors) {
        bg.setColors(colors.clone());
    }

    public void setTitle(CharSequence title) { titleView.setText(title); }

    public void setTitleTextColor(int color) { titleView.setTextColor(color); }

    public void setTitleIcon(Drawable d) { titleIcon.setImageDrawable(d); }

    public void setTitleIconColorFilter(int color) { titleIcon.setColorFilter(color); }

    /**
     * Sets both entries to one colour, giving a solid badge. After start red and end blue, calling
     * this with green leaves {green, green}.
     */
    public void setTitleIconBackgroundColor(int color) { titleBgColors[0] = titleBgColors[1] = color; fill(titleBg, titleBgColors); }

    /**
     * Changes only the start entry, so it combines with whatever end colour is already stored.
     */
    public void setTitleIconBackgroundStartColor(int color) { titleBgColors[0] = color; fill(titleBg, titleBgColors); }

    public void setTitleIconBackgroundEndColor(int color) { titleBgColors[1] = color; fill(titleBg, titleBgColors); }

    public void setMoreTextColor(int color) { moreView.setTextColor(color); }

    public void setMoreIcon(Drawable d) { moreIcon.setImageDrawable(d); }

    public void setMoreIconColorFilter(int color) { moreIcon.setColorFilter(color); }

    /**
     * Same as the title badge: both entries get one colour, giving a solid fill.
     */
    public void setMoreIconBackgroundColor(int color) { moreBgColors[0] = moreBgColors[1] = color; fill(moreBg, moreBgColors); }

    public void setMoreIconBackgroundStartColor(int color) { moreBgColors[0] = color; fill(moreBg, moreBgColors); }

    public void setMoreIconBackgroundEndColor(int color) { moreBgColors[1] = color; fill(moreBg, moreBgColors); }
}
