/*
 * Draws one index character per equal-height row down the view and tracks which row the finger is
 * over. onTouchEvent maps the touch y to a row and stores it in current, which is reset to -1 when
 * the touch ends. onDraw reads current to enlarge that character and shift it and its neighbours
 * left. The bar only redraws; it tells nothing outside which row was touched.
 */
package com.calvilia.xuikit.sidebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calvilia.xuikit.R;

/**
 * A vertical A-Z index bar; the touched letter is drawn larger and pushed out as a wave.
 */
public class WaveSideBar extends View {

    /**
     * Splitting on the empty string gives one entry per character, and this array's length is the
     * row count used throughout.
     */
    private static final String[] INDEXES = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".split("");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor;
    /**
     * -1 means no row is touched.
     */
    private int current = -1;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveSideBar, defStyleAttr, 0);
        textColor = a.getColor(R.styleable.WaveSideBar_xp_sidebar_text_color, 0xFF666666);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float item = getHeight() / (float) INDEXES.length;
        paint.setColor(textColor);
        for (int i = 0; i < INDEXES.length; i++) {
            // 99 stands for far away when nothing is touched, so no row is shifted.
            int distance = current < 0 ? 99 : Math.abs(i - current);
            // Rows within two of the touched one move left by 1.5, 1 and 0.5 row heights at
            // distances 0, 1 and 2; with 20 px rows that is 30, 20 and 10 px.
            float shift = distance < 3 ? (3 - distance) * item / 2 : 0;
            // The touched character is drawn at 1.2 row heights, every other one at 0.8.
            paint.setTextSize(item * (i == current ? 1.2f : 0.8f));
            // Align.CENTER centres each character on x, and its baseline sits 0.8 of a row below
            // the row's top.
            canvas.drawText(INDEXES[i], getWidth() / 2f - shift, item * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // y as a fraction of the height times the row count, truncated: with 20 px rows, y = 45
        // gives row 2.
        int index = (int) (event.getY() / getHeight() * INDEXES.length);
        // Clamped because a drag can leave the view, and a y beyond the height would otherwise
        // give an index past the end.
        index = Math.max(0, Math.min(INDEXES.length - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            current = -1;
        } else if (index != current) {
            current = index;
        }
        invalidate();
        // Returning true claims the gesture, so the following move and up events come here.
        return true;
    }

    public void setTextColor(int color) { textColor = color; invalidate(); }
}
