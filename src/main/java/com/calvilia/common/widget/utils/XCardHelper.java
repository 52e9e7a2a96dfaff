/*
 * Reads the XCard styled attributes once into fields and points the owner's outline at the current
 * radius. After that, each setter changes a field and invalidates the owner so the next frame uses
 * it. The host's draw calls clip, draws its own content, restores the canvas to the returned
 * count, and then calls drawOver. drawOver paints the outer corners, the dividers and the border
 * in that order, so the border ends up on top. The shadow comes from the owner's elevation and
 * outline, not from painting here. One Paint is shared by all draw steps.
 */
package com.calvilia.common.widget.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.calvilia.common.widget.R;

/**
 * Draws a card for an XILayout view: corners of xp_radius that clip the content, an elevation
 * shadow in xp_shadowColor, a border (solid or a start-to-end gradient), a divider on any side,
 * and xp_outerNormalColor outside the corners. The view draws itself inside clip, then drawOver.
 */
public class XCardHelper {
    /**
     * Row indexes into dividers; drawOver chooses each side's rectangle by comparing against these
     * values.
     */
    public static final int TOP = 0, BOTTOM = 1, LEFT = 2, RIGHT = 3;
    private final View owner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private int shadowColor;
    private int borderWidth;
    /**
     * Null means the attribute was never given, which keeps an unset colour apart from a real
     * colour value of 0; drawOver checks for null to decide whether the outer fill and the border
     * are drawn at all.
     */
    private Integer borderColor, borderStart, borderEnd, outerColor;
    /** For each side: start inset, end inset, thickness, colour. */
    private final int[][] dividers = new int[4][4];

    public XCardHelper(Context context, AttributeSet attrs, int defStyleAttr, View owner) {
        this.owner = owner;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XCard, defStyleAttr, 0);
        radius = a.getDimension(R.styleable.XCard_xp_radius, 0);
        shadowColor = a.getColor(R.styleable.XCard_xp_shadowColor, 0x33000000);
        // Without xp_shadowElevation the owner keeps the elevation it already had.
        owner.setElevation(a.getDimension(R.styleable.XCard_xp_shadowElevation, owner.getElevation()));
        borderWidth = a.getDimensionPixelSize(R.styleable.XCard_xp_borderWidth, 0);
        if (a.hasValue(R.styleable.XCard_xp_borderColor)) borderColor = a.getColor(R.styleable.XCard_xp_borderColor, 0);
        if (a.hasValue(R.styleable.XCard_xp_borderGradientStartColor)) borderStart = a.getColor(R.styleable.XCard_xp_borderGradientStartColor, 0);
        if (a.hasValue(R.styleable.XCard_xp_borderGradientEndColor)) borderEnd = a.getColor(R.styleable.XCard_xp_borderGradientEndColor, 0);
        if (a.hasValue(R.styleable.XCard_xp_outerNormalColor)) outerColor = a.getColor(R.styleable.XCard_xp_outerNormalColor, 0);
        int[] colorAttrs = {R.styleable.XCard_xp_topDividerColor, R.styleable.XCard_xp_bottomDividerColor,
                R.styleable.XCard_xp_leftDividerColor, R.styleable.XCard_xp_rightDividerColor};
        // One size serves all four sides, but a side gets it as its thickness only when its own
        // colour attribute is set. Sides without a colour keep thickness 0 and are skipped when
        // drawing, and the start and end insets start at 0.
        int size = a.getDimensionPixelSize(R.styleable.XCard_xp_dividerSize, 0);
        for (int side = 0; side < 4; side++) {
            if (a.hasValue(colorAttrs[side])) {
                dividers[side][2] = size;
                dividers[side][3] = a.getColor(colorAttrs[side], 0);
            }
        }
        a.recycle();
        // The provider reads the radius field each time the outline is requested, so setRadius
        // only needs invalidateOutline for a new value to take effect.
        owner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        owner.setClipToOutline(radius > 0);
        applyShadow();
    }

    private void applyShadow() {
        // Outline shadow colours exist from API 28; on older versions only a redraw is requested
        // and the system's own shadow colour stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            owner.setOutlineAmbientShadowColor(shadowColor);
            owner.setOutlineSpotShadowColor(shadowColor);
        }
        owner.invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        owner.setClipToOutline(radius > 0);
        // Rebuilds the outline so the clip and the elevation shadow follow the new corners.
        owner.invalidateOutline();
        owner.invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        applyShadow();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        owner.invalidate();
    }

    public void setBorderGradientStartColor(int color) {
        borderStart = color;
        owner.invalidate();
    }

    public void setBorderGradientEndColor(int color) {
        borderEnd = color;
        owner.invalidate();
    }

    public void setOuterNormalColor(int color) {
        outerColor = color;
        owner.invalidate();
    }

    /** A -1 keeps the current value. */
    public void updateDivider(int side, int start, int end, int thickness, int color) {
        int[] values = {start, end, thickness, color};
        // Only start, end and thickness are compared with -1; the colour at index 3 is written
        // from the argument on every call. Example: updateDivider(BOTTOM, -1, 8, -1, c) keeps the
        // start inset and the thickness, and sets the end inset to 8.
        for (int i = 0; i < 3; i++) if (values[i] != -1) dividers[side][i] = values[i];
        dividers[side][3] = color;
        owner.invalidate();
    }

    /** Clips the canvas to the rounded card; gives the count to restore to. */
    public int clip(Canvas canvas) {
        // The save happens whether or not a clip is added, so the caller can always restoreToCount
        // with the result.
        int save = canvas.save();
        if (radius > 0) {
            // A new Path is built on each call from the current width and height, so size changes
            // need no extra bookkeeping.
            Path round = new Path();
            round.addRoundRect(new RectF(0, 0, owner.getWidth(), owner.getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(round);
        }
        return save;
    }

    public void drawOver(Canvas canvas) {
        int w = owner.getWidth(), h = owner.getHeight();
        if (outerColor != null && radius > 0) {
            Path outside = new Path();
            // With EVEN_ODD, the area covered by both the full rectangle and the rounded rectangle
            // is left out, so only the four corner pieces outside the curves are filled.
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(0, 0, w, h, Path.Direction.CW);
            outside.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(outerColor);
            canvas.drawPath(outside, paint);
        }
        // The border step of an earlier frame may have left the shared paint in STROKE with a
        // shader, so both are reset before the dividers are drawn.
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        for (int side = 0; side < 4; side++) {
            int[] d = dividers[side];
            if (d[2] <= 0) continue;
            paint.setColor(d[3]);
            // Each divider lies inside the view along its edge and is shortened by its insets.
            // Example: TOP with insets 10 and 20, thickness 2 and width 100 fills x from 10 to 80
            // and y from 0 to 2.
            if (side == TOP) canvas.drawRect(d[0], 0, w - d[1], d[2], paint);
            else if (side == BOTTOM) canvas.drawRect(d[0], h - d[2], w - d[1], h, paint);
            else if (side == LEFT) canvas.drawRect(0, d[0], d[2], h - d[1], paint);
            else canvas.drawRect(w - d[2], d[0], w, h - d[1], paint);
        }
        if (borderWidth > 0 && (borderColor != null || borderStart != null || borderEnd != null)) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            // Any gradient colour takes precedence over borderColor. If only one end is given, it
            // is used for both ends, which gives a flat colour; the gradient runs left to right
            // across the full width.
            if (borderStart != null || borderEnd != null) {
                int s = borderStart != null ? borderStart : borderEnd, e = borderEnd != null ? borderEnd : borderStart;
                paint.setShader(new LinearGradient(0, 0, w, 0, s, e, Shader.TileMode.CLAMP));
            } else {
                paint.setColor(borderColor);
            }
            // The stroke is centred on the path, so insetting by half its width keeps the whole
            // stroke inside the view. Example: a width of 4 draws on the rectangle from 2 to w -
            // 2.
            float half = borderWidth / 2f;
            canvas.drawRoundRect(new RectF(half, half, w - half, h - half), radius, radius, paint);
            // Clears the gradient so the shared paint carries no shader out of this call.
            paint.setShader(null);
        }
    }
}
