/*
 * Draws a round check box entirely in onDraw from four colours and one checked flag; the colours
 * come from XSmoothCheckBox attributes, with built-in defaults. A click listener set in the
 * constructor calls toggle, which goes through setChecked. setChecked and every colour setter
 * store the value and invalidate, so the next draw uses it. No listener is told of a change.
 */
package com.calvilia.common.widget.checkbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.calvilia.common.widget.R;

/**
 * A round check box: a filled circle with a tick when checked, an outlined circle when not;
 * it toggles when clicked.
 */
public class XSmoothCheckBox extends View implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fill colours for the two states, the ring colour used only when unchecked, and the tick
     * colour used only when checked.
     */
    private int checkedColor, unCheckedColor, unCheckedStrokeColor, tickColor;
    private boolean checked;

    public XSmoothCheckBox(Context context) {
        this(context, null);
    }

    public XSmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XSmoothCheckBox, defStyleAttr, 0);
        checkedColor = a.getColor(R.styleable.XSmoothCheckBox_xp_cbox_color_checked, 0xFFFF6F61);
        unCheckedColor = a.getColor(R.styleable.XSmoothCheckBox_xp_cbox_color_unchecked, 0xFFFFFFFF);
        unCheckedStrokeColor = a.getColor(R.styleable.XSmoothCheckBox_xp_cbox_color_unchecked_stroke, 0xFFDFDFDF);
        tickColor = a.getColor(R.styleable.XSmoothCheckBox_xp_cbox_color_tick, 0xFFFFFFFF);
        a.recycle();
        // Clicking toggles only through this listener; a later setOnClickListener call replaces it
        // and stops the toggling.
        setOnClickListener(v -> toggle());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle fits the shorter side and is centred; e.g. a 48 by 60 view gives r = 24 at
        // (24, 30).
        float r = Math.min(getWidth(), getHeight()) / 2f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? checkedColor : unCheckedColor);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 6);
        if (!checked) {
            paint.setColor(unCheckedStrokeColor);
            // The ring radius r - r/12 puts the outer edge of the stroke (width r/6, half on each
            // side of the path) exactly on the filled circle; with r = 24 the stroke is 4 px wide
            // and spans radius 20 to 24.
            canvas.drawCircle(cx, cy, r - r / 12, paint);
            return;
        }
        paint.setColor(tickColor);
        // The tick runs from left of centre down to just left of centre and then up to the right,
        // all scaled by r so it grows with the view; a new Path is built on each draw.
        Path tick = new Path();
        tick.moveTo(cx - r / 2, cy);
        tick.lineTo(cx - r / 8, cy + r / 3);
        tick.lineTo(cx + r / 2, cy - r / 3);
        canvas.drawPath(tick, paint);
    }

    public void setCheckedColor(int color) { checkedColor = color; invalidate(); }

    public void setUnCheckedColor(int color) { unCheckedColor = color; invalidate(); }

    public void setUnCheckedStrokeColor(int color) { unCheckedStrokeColor = color; invalidate(); }

    public void setTickColor(int color) { tickColor = color; invalidate(); }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
