/*
 * An image button whose tint and shine come from a checked flag and a shining flag. The click
 * listener toggles, sets shining only when the result is checked, and posts a 300 ms task that
 * clears shining and redraws. onDraw draws the image, then the eight dots while shining.
 * setChecked and the two tint setters re-apply the colour filter through update.
 */
package com.calvilia.common.widget.shinebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvilia.common.widget.R;

/**
 * A like button: its icon is tinted xp_shine_normal_color, or xp_shine_checked_color when
 * checked; checking it by a click shows a ring of big and small shine dots until the next draw
 * after the burst.
 */
public class ShineButton extends AppCompatImageView implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor, checkedColor, bigShineColor, smallShineColor;
    private boolean checked;
    private boolean shining;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShineButton, defStyleAttr, 0);
        normalColor = a.getColor(R.styleable.ShineButton_xp_shine_normal_color, 0xFF999999);
        checkedColor = a.getColor(R.styleable.ShineButton_xp_shine_checked_color, 0xFFFF6F61);
        bigShineColor = a.getColor(R.styleable.ShineButton_xp_shine_big_shine_color, 0xFFFFC107);
        smallShineColor = a.getColor(R.styleable.ShineButton_xp_shine_small_shine_color, 0xFFFF9800);
        a.recycle();
        setOnClickListener(v -> {
            toggle();
            // Unchecking never starts the shine; the redraw already requested by update inside
            // toggle is the one that draws the dots.
            shining = checked;
            postDelayed(() -> {
                shining = false;
                invalidate();
            }, 300);
        });
        // Applies the normal tint before the first draw.
        update();
    }

    private void update() {
        setColorFilter(checked ? checkedColor : normalColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!shining) return;
        // The dots sit on a circle 90 % of half the shorter side; e.g. a 100 by 100 view gives r =
        // 45, big dots of radius about 5.6 and small ones about 3.2.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        for (int i = 0; i < 8; i++) {
            // Steps of 45 degrees place eight dots around the centre, alternating big (even i) and
            // small (odd i).
            double angle = Math.PI * i / 4;
            paint.setColor(i % 2 == 0 ? bigShineColor : smallShineColor);
            canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), i % 2 == 0 ? r / 8 : r / 14, paint);
        }
    }

    public void setNormalColor(int color) { normalColor = color; update(); }

    public void setCheckedColor(int color) { checkedColor = color; update(); }

    /**
     * The shine colours affect only onDraw, so a plain invalidate is enough; the tint setters need
     * update to reset the colour filter.
     */
    public void setBigShineColor(int color) { bigShineColor = color; invalidate(); }

    public void setSmallShineColor(int color) { smallShineColor = color; invalidate(); }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        update();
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
