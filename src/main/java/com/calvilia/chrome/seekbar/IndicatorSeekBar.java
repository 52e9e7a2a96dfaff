/*
 * Draws a line of tick dots with a round thumb and maps touches to the nearest tick. Every move,
 * from touch or from setProgress, goes through moveTo, which clamps the tick, redraws and hands
 * the listener a SeekParams. Touch handling uses the inverse of tickX's formula, so a tap lands on
 * the tick drawn nearest to it.
 */
package com.calvilia.chrome.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar of evenly spaced ticks: the thumb always stands on a tick, and the listener hears
 * of each move to another tick. Progress runs from 0 (first tick) to 100 (last tick).
 */
public class IndicatorSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * There are always at least two ticks, so tickCount - 1 is never zero in the divisions below.
     */
    private int tickCount = 2;
    private int thumbPosition;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTickCount(int tickCount) {
        this.tickCount = Math.max(2, tickCount);
        // Keeps the thumb on an existing tick when the count shrinks.
        thumbPosition = Math.min(thumbPosition, this.tickCount - 1);
        invalidate();
    }

    /** Puts the thumb on the tick nearest to progress (0-100). */
    public void setProgress(float progress) {
        // e.g. progress 40 with 5 ticks: 0.4 × 4 = 1.6, rounded to tick 2, which getProgress then
        // reports as 50.
        moveTo(Math.round(Math.max(0, Math.min(100, progress)) / 100f * (tickCount - 1)), false);
    }

    public float getProgress() {
        return 100f * thumbPosition / (tickCount - 1);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    private void moveTo(int position, boolean fromUser) {
        position = Math.max(0, Math.min(tickCount - 1, position));
        // A move to the same tick is silent; setProgress reaches the listener with fromUser false.
        if (position == thumbPosition) return;
        thumbPosition = position;
        invalidate();
        if (listener != null) {
            SeekParams params = new SeekParams(this);
            params.thumbPosition = position;
            params.progress = getProgress();
            params.fromUser = fromUser;
            listener.onSeeking(params);
        }
    }

    private float tickX(int i) {
        float pad = getHeight() / 2f;
        // Half the height is left free at each end so the thumb fits; e.g. width 300, height 40, 5
        // ticks: pad 20, ticks at 20, 85, 150, 215 and 280.
        return pad + (getWidth() - 2 * pad) * i / (tickCount - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pad = getHeight() / 2f;
        // Inverse of tickX, rounded to the nearest tick; a touch beyond either end is clamped in
        // moveTo.
        int position = Math.round((event.getX() - pad) / (getWidth() - 2 * pad) * (tickCount - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start is reported before the first move, and stop after the last move, on
                // ACTION_UP and ACTION_CANCEL alike.
                if (listener != null) listener.onStartTrackingTouch(this);
                moveTo(position, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(position, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(position, true);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        paint.setStrokeWidth(cy / 6);
        canvas.drawLine(tickX(0), cy, tickX(tickCount - 1), cy, paint);
        for (int i = 0; i < tickCount; i++) canvas.drawCircle(tickX(i), cy, cy / 5, paint);
        paint.setColor(0xFFFF6F61);
        canvas.drawCircle(tickX(thumbPosition), cy, cy / 2, paint);
    }
}
