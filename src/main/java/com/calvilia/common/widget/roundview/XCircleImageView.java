/*
 * Keeps an image inside a centred circle in two ways: an oval outline with clipToOutline for
 * hardware rendering, and a circular clipPath around draw. Both use the same circle, so they
 * agree.
 */
package com.calvilia.common.widget.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image clipped to the largest circle that fits.
 */
public class XCircleImageView extends AppCompatImageView {
    public XCircleImageView(Context context) {
        super(context);
        init();
    }

    public XCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval is a square of the shorter side, centred in the view; e.g. 120 by 80
                // gives size 80, left 20 and top 0, so the oval spans 20 to 100 across.
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2, top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        setClipToOutline(true);
    }

    /** Clips here too, for drawing without the hardware outline. */
    @Override
    public void draw(Canvas canvas) {
        // save and restoreToCount bracket the clip, so it does not leak into later drawing on the
        // same canvas.
        int save = canvas.save();
        Path clip = new Path();
        // Same circle as the outline: radius half the shorter side, centred.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
