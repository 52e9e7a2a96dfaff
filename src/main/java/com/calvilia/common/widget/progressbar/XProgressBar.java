/*
 * Draws the whole bar in onDraw from a progress value out of a fixed max of 100: a full-size
 * track, a left-aligned filled part and, optionally, a centred percentage label. setProgress
 * clamps the value and invalidates, and the colour setters store their colour and invalidate.
 */
package com.calvilia.common.widget.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calvilia.common.widget.R;

/**
 * A horizontal progress bar: a track in xp_backgroundColor, the done part in xp_progressColor,
 * and, when xp_showText is set, the percentage in xp_textColor.
 */
public class XProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int trackColor, progressColor, textColor;
    private boolean showText;
    private int progress;
    /**
     * Never changed in the shown code, so progress is also the percentage.
     */
    private int max = 100;

    public XProgressBar(Context context) {
        this(context, null);
    }

    public XProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XProgressBar, defStyleAttr, 0);
        trackColor = a.getColor(R.styleable.XProgressBar_xp_backgroundColor, 0x00000000);
        progressColor = a.getColor(R.styleable.XProgressBar_xp_progressColor, 0xFFFF6F61);
        textColor = a.getColor(R.styleable.XProgressBar_xp_textColor, 0xFF333333);
        showText = a.getBoolean(R.styleable.XProgressBar_xp_showText, false);
        progress = a.getInt(R.styleable.XProgressBar_android_progress, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(trackColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(progressColor);
        // The filled width is the progress share of the width; e.g. progress 37 in a 200 px view
        // fills 74 px.
        canvas.drawRect(0, 0, getWidth() * (float) progress / max, getHeight(), paint);
        if (showText) {
            paint.setColor(textColor);
            // The text size is 80 % of the bar height, and the baseline sits 80 % of the way down,
            // so the label stays inside the bar.
            paint.setTextSize(getHeight() * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            // Integer division gives a whole percent, e.g. 37 * 100 / 100 = 37, shown as 37%.
            canvas.drawText(progress * 100 / max + "%", getWidth() / 2f, getHeight() * 0.8f, paint);
        }
    }

    public void setProgress(int progress) {
        // Clamped to 0..max, so -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void setBackgroundColor(int color) {
        trackColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }
}
