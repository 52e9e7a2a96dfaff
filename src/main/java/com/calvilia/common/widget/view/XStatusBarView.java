/*
 * Reserves vertical space equal to the status bar. The height is looked up once at construction
 * and used in every measure pass, whatever the height spec says. Width follows the parent's spec
 * like an ordinary view.
 */
package com.calvilia.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.calvilia.common.widget.utils.XStatusBarHelper;

/**
 * 状态栏占位
 */
public class XStatusBarView extends XView {
    /**
     * Fixed for the view's lifetime; a later change in status bar height is not picked up.
     */
    private final int statusBarHeight;

    public XStatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        statusBarHeight = XStatusBarHelper.getStatusBarHeight(context);
    }

    public XStatusBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XStatusBarView(Context context) {
        this(context, null);
    }

    /**
     * 仿照View的getDefaultSize()方法
     */
    private static int getDefaultSize2(int size, int measureSpec) {
        // Under AT_MOST this keeps the smaller value, so wrap_content stays at the suggested
        // minimum: min 0 with an AT_MOST spec of 1080 gives 0, while EXACTLY 1080 gives 1080.
        int result = size;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(size, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored entirely, so even match_parent yields the status bar height.
        int width = getDefaultSize2(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, statusBarHeight);
    }
}
