/*
 * Builds the bar in code as a FrameLayout, where each child is placed by its own gravity, then
 * fills it from the XToolBarLayout attributes. The three icons share one square size, and the
 * title is centred across the whole width. A single OnXToolBarBackClickListener receives both the
 * back and the close taps. The popup-menu fields only keep what their setters receive.
 */
package com.calvilia.xuikit.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvilia.xuikit.R;

/**
 * The app's title bar: a back icon on the left (xp_toolbar_backIcon), the title in the middle
 * (xp_toolbar_title), a close icon beside the back icon when xp_toolbar_showClose, and an option
 * icon on the right when xp_toolbar_menu_optionIcon is given. The setPopupMenu* setters keep the
 * colours a skin gives for an option menu; the app's screens show none.
 */
public class XToolBarLayout extends FrameLayout {
    private final ImageView backView, closeView, optionView;
    private final TextView titleView;
    private int popupMenuBackgroundColor, popupMenuItemDividerColor, popupMenuItemIconColorFilter,
            popupMenuItemLayoutPressedColor, popupMenuItemTextColor;

    public XToolBarLayout(Context context) {
        this(context, null);
    }

    public XToolBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XToolBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Icons are 44 dp squares, and a quarter of the size as padding on each side leaves half
        // for the image: at density 3, 132 px squares with 33 px padding leave 66 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        int pad = size / 4;
        backView = icon(size, pad, Gravity.START | Gravity.CENTER_VERTICAL, 0);
        // A start margin of one icon width places the close icon right after the back icon.
        closeView = icon(size, pad, Gravity.START | Gravity.CENTER_VERTICAL, size);
        optionView = icon(size, pad, Gravity.END | Gravity.CENTER_VERTICAL, 0);
        titleView = new TextView(context);
        titleView.setSingleLine();
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // The title is added after the icons, so it is drawn above them where they overlap. It is
        // centred on the whole bar whichever icons are showing.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(titleView, lp);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XToolBarLayout, defStyleAttr, 0);
        titleView.setText(a.getString(R.styleable.XToolBarLayout_xp_toolbar_title));
        titleView.setTextColor(a.getColor(R.styleable.XToolBarLayout_xp_toolbar_title_textColor, 0xFF333333));
        Drawable back = a.getDrawable(R.styleable.XToolBarLayout_xp_toolbar_backIcon);
        // Without the attribute the library's back drawable is used; the close icon below falls
        // back the same way.
        backView.setImageDrawable(back != null ? back : context.getDrawable(R.drawable.xuikit_ic_back));
        Drawable close = a.getDrawable(R.styleable.XToolBarLayout_xp_toolbar_closeIcon);
        closeView.setImageDrawable(close != null ? close : context.getDrawable(R.drawable.xuikit_ic_close));
        // Hidden unless xp_toolbar_showClose is true; no setter changes this visibility later.
        closeView.setVisibility(a.getBoolean(R.styleable.XToolBarLayout_xp_toolbar_showClose, false) ? VISIBLE : GONE);
        optionView.setImageDrawable(a.getDrawable(R.styleable.XToolBarLayout_xp_toolbar_menu_optionIcon));
        // Shown only when the attribute gave a drawable; setOptionDrawable later changes the image
        // but not this visibility.
        optionView.setVisibility(optionView.getDrawable() != null ? VISIBLE : GONE);
        // The hasValue check means no filter is set when the attribute is absent, instead of one
        // with getColor's fallback 0.
        if (a.hasValue(R.styleable.XToolBarLayout_xp_toolbar_backIcon_colorFilter)) setBackIconColorFilter(a.getColor(R.styleable.XToolBarLayout_xp_toolbar_backIcon_colorFilter, 0));
        if (a.hasValue(R.styleable.XToolBarLayout_xp_toolbar_closeIcon_colorFilter)) setCloseIconColorFilter(a.getColor(R.styleable.XToolBarLayout_xp_toolbar_closeIcon_colorFilter, 0));
        a.recycle();
    }

    /**
     * Creates the view, pads it and adds it at once, so the constructor's call order also fixes
     * the drawing order: back, close, option, then title.
     */
    private ImageView icon(int size, int pad, int gravity, int marginStart) {
        ImageView view = new ImageView(getContext());
        view.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(size, size, gravity);
        lp.setMarginStart(marginStart);
        addView(view, lp);
        return view;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnBackClickListener(final OnXToolBarBackClickListener listener) {
        // null clears both click listeners. Otherwise method references route back taps to
        // onBackClick and close taps to onCloseClick, which does nothing unless the listener
        // overrides it.
        backView.setOnClickListener(listener == null ? null : listener::onBackClick);
        closeView.setOnClickListener(listener == null ? null : listener::onCloseClick);
    }

    public void setTitleTextColor(int color) { titleView.setTextColor(color); }

    public void setBackIcon(Drawable d) { backView.setImageDrawable(d); }

    public void setBackIconBackground(Drawable d) { backView.setBackground(d); }

    public void setBackIconColorFilter(int color) { backView.setColorFilter(color); }

    public void setCloseIcon(Drawable d) { closeView.setImageDrawable(d); }

    public void setCloseIconBackground(Drawable d) { closeView.setBackground(d); }

    public void setCloseIconColorFilter(int color) { closeView.setColorFilter(color); }

    public void setOptionDrawable(Drawable d) { optionView.setImageDrawable(d); }

    public void setOptionBackground(Drawable d) { optionView.setBackground(d); }

    public void setOptionColor(int color) { optionView.setColorFilter(color); }

    public void setPopupMenuBackgroundColor(int color) { popupMenuBackgroundColor = color; }

    public void setPopupMenuItemDividerColor(int color) { popupMenuItemDividerColor = color; }

    public void setPopupMenuItemIconColorFilter(int color) { popupMenuItemIconColorFilter = color; }

    public void setPopupMenuItemLayoutPressedColor(int color) { popupMenuItemLayoutPressedColor = color; }

    public void setPopupMenuItemTextColor(int color) { popupMenuItemTextColor = color; }
}
