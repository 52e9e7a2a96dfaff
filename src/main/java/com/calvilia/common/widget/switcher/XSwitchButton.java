/*
 * A CompoundButton whose whole look is drawn in onDraw from the checked, pressed and enabled
 * states. It does not call super.onDraw, so no CompoundButton text or button drawable appears.
 * Clicks toggle through CompoundButton's own click handling, which setClickable enables. Each
 * setter stores a colour or drawable and invalidates.
 */
package com.calvilia.common.widget.switcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.calvilia.common.widget.R;

/**
 * A toggle switch: a rounded track (xp_swb_backgroundColor_switchOn/Off, or a drawable) and a
 * round thumb (a colour per state, or a drawable) at the end that shows the state.
 */
public class XSwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int onColor, offColor, thumbColor, thumbCheckedColor, thumbPressedColor, thumbUnEnabledColor;
    private Drawable backDrawable, thumbDrawable;

    public XSwitchButton(Context context) {
        this(context, null);
    }

    public XSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XSwitchButton, defStyleAttr, 0);
        onColor = a.getColor(R.styleable.XSwitchButton_xp_swb_backgroundColor_switchOn, 0xFFFF6F61);
        offColor = a.getColor(R.styleable.XSwitchButton_xp_swb_backgroundColor_switchOff, 0xFFDDDDDD);
        thumbColor = a.getColor(R.styleable.XSwitchButton_xp_swb_thumbColor, 0xFFFFFFFF);
        // The pressed and checked thumb colours fall back to thumbColor as read here; a later
        // setThumbColor does not change them.
        thumbCheckedColor = a.getColor(R.styleable.XSwitchButton_xp_swb_thumbCheckedColor, thumbColor);
        thumbPressedColor = a.getColor(R.styleable.XSwitchButton_xp_swb_thumbPressedColor, thumbColor);
        thumbUnEnabledColor = a.getColor(R.styleable.XSwitchButton_xp_swb_thumbUnEnabledColor, 0xFFEEEEEE);
        backDrawable = a.getDrawable(R.styleable.XSwitchButton_xp_swb_backgroundDrawable);
        thumbDrawable = a.getDrawable(R.styleable.XSwitchButton_xp_swb_thumbDrawable);
        a.recycle();
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // A track drawable, when set, replaces the coloured pill and is stretched over the full
        // view.
        if (backDrawable != null) {
            backDrawable.setBounds(0, 0, w, h);
            backDrawable.draw(canvas);
        } else {
            paint.setColor(isChecked() ? onColor : offColor);
            // A corner radius of h/2 makes the ends fully round.
            canvas.drawRoundRect(new RectF(0, 0, w, h), h / 2f, h / 2f, paint);
        }
        // The thumb radius is 0.4 h, leaving a margin of h/10; its centre is h/2 from the left
        // edge when unchecked and h/2 from the right edge when checked. E.g. at 100 by 40, r = 16
        // and the centre x is 20 or 80.
        float r = h / 2f - h / 10f;
        float cx = isChecked() ? w - h / 2f : h / 2f;
        if (thumbDrawable != null) {
            // A thumb drawable gets the thumb circle's bounding square, e.g. 64..96 by 4..36 when
            // checked at 100 by 40, and replaces the coloured circle.
            thumbDrawable.setBounds((int) (cx - r), (int) (h / 2f - r), (int) (cx + r), (int) (h / 2f + r));
            thumbDrawable.draw(canvas);
            return;
        }
        // Priority order: not enabled, then pressed, then checked, then the plain thumb colour.
        paint.setColor(!isEnabled() ? thumbUnEnabledColor : isPressed() ? thumbPressedColor : isChecked() ? thumbCheckedColor : thumbColor);
        canvas.drawCircle(cx, h / 2f, r, paint);
    }

    public void setBackgroundSwitchOnColor(int color) { onColor = color; invalidate(); }

    public void setBackgroundSwitchOffColor(int color) { offColor = color; invalidate(); }

    public void setThumbColor(int color) { thumbColor = color; invalidate(); }

    public void setThumbCheckedColor(int color) { thumbCheckedColor = color; invalidate(); }

    public void setThumbPressedColor(int color) { thumbPressedColor = color; invalidate(); }

    public void setThumbUnEnabledColor(int color) { thumbUnEnabledColor = color; invalidate(); }

    public void setBackDrawable(Drawable drawable) { backDrawable = drawable; invalidate(); }

    public void setThumbDrawable(Drawable drawable) { thumbDrawable = drawable; invalidate(); }
}
