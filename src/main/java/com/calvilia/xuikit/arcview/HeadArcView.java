/*
 * Draws a shape filled with a horizontal gradient whose top and sides are straight and whose
 * bottom edge is a downward arc. The colours and arc height come from XML attributes with
 * defaults, and the colour setters redraw the view.
 */
package com.calvilia.xuikit.arcview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.calvilia.xuikit.R;

/**
 * A header background whose bottom edge bows down in an arc (xp_arc_height), filled with a
 * gradient from xp_arc_startColor to xp_arc_endColor.
 */
public class HeadArcView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startColor, endColor;
    private float arcHeight;

    public HeadArcView(Context context) {
        this(context, null);
    }

    public HeadArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadArcView, defStyleAttr, 0);
        startColor = a.getColor(R.styleable.HeadArcView_xp_arc_startColor, 0xFFFF8A80);
        endColor = a.getColor(R.styleable.HeadArcView_xp_arc_endColor, 0xFFFF6F61);
        // The default arc height is 40 dp, for example 120 px at density 3.
        arcHeight = a.getDimension(R.styleable.HeadArcView_xp_arc_height, 40 * getResources().getDisplayMetrics().density);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        paint.setShader(new LinearGradient(0, 0, w, 0, startColor, endColor, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.lineTo(w, 0);
        path.lineTo(w, h - arcHeight);
        // The sides stop arcHeight above the bottom. With the control point arcHeight below the
        // bottom, the middle of the curve reaches exactly h. With h = 200 and arcHeight = 40, the
        // sides end at 160 and the lowest point of the curve is at 200, halfway across.
        path.quadTo(w / 2f, h + arcHeight, 0, h - arcHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    public void setArcStartColor(int color) { startColor = color; invalidate(); }

    public void setArcEndColor(int color) { endColor = color; invalidate(); }
}
