/*
 * Draws a full-width rounded track and, over it, one rounded segment for the current page. The
 * width is divided evenly by count, and position picks the segment. Both setters clamp their input
 * and redraw. The colours come from the LineIndicator attributes and can be changed later.
 */
package com.calvilia.xuikit.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calvilia.xuikit.R;

/**
 * A page indicator: a rounded track in xp_indicator_background_color split into one slot per
 * page, the current slot in xp_indicator_color.
 */
public class LineIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorColor, trackColor;
    /**
     * count starts at 1 so the width can be divided before setCount is called; position is a
     * zero-based slot index.
     */
    private int count = 1, position;

    public LineIndicator(Context context) {
        this(context, null);
    }

    public LineIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineIndicator, defStyleAttr, 0);
        indicatorColor = a.getColor(R.styleable.LineIndicator_xp_indicator_color, 0xFFFF6F61);
        trackColor = a.getColor(R.styleable.LineIndicator_xp_indicator_background_color, 0xFFEEEEEE);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With width 300 and count 3 each slot is 100 px wide, so position 1 fills x from 100 to
        // 200.
        float h = getHeight(), slot = getWidth() / (float) count;
        paint.setColor(trackColor);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), h), h / 2, h / 2, paint);
        paint.setColor(indicatorColor);
        canvas.drawRoundRect(new RectF(slot * position, 0, slot * (position + 1), h), h / 2, h / 2, paint);
    }

    public void setCount(int count) {
        // At least 1, so onDraw never divides by zero; a count of 0 or less shows one slot
        // spanning the whole track.
        this.count = Math.max(1, count);
        invalidate();
    }

    public void setPosition(int position) {
        // Clamped to 0..count-1 against the count at the time of the call, so call setCount first:
        // with count 3, setPosition(5) gives 2.
        this.position = Math.max(0, Math.min(count - 1, position));
        invalidate();
    }

    public void setIndicatorColor(int color) { indicatorColor = color; invalidate(); }

    /**
     * Overrides View's method to recolour the track instead of setting a view background.
     */
    @Override
    public void setBackgroundColor(int color) { trackColor = color; invalidate(); }
}
