/*
 * Rounds the corners of an image with radius xp_radius, default 0, using two matching clips: a
 * round-rect outline with clipToOutline, and a round-rect clipPath around draw. Both read the
 * radius field, which setRadius changes.
 */
package com.calvilia.common.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvilia.common.widget.R;

/**
 * An image clipped to corners of xp_radius.
 */
public class XRoundImageView extends AppCompatImageView {
    private float radius;

    public XRoundImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public XRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public XRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XRoundImageView, defStyleAttr, 0);
        // 0 when unset, which makes both clips plain rectangles.
        radius = a.getDimension(R.styleable.XRoundImageView_xp_radius, 0);
        a.recycle();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // invalidateOutline makes the outline provider run again with the new radius.
        invalidateOutline();
    }

    /** Clips here too, for drawing without the hardware outline. */
    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        Path clip = new Path();
        // The same radius is used for x and y, matching the outline's single corner radius.
        clip.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
