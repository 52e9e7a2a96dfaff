/*
 * Paints a shaped background behind a ConstraintLayout's children: a full-width rectangle of
 * contentHeight at the bottom, with a circular bump rising from its top edge. Two small concave
 * fillet arcs join the bump to that edge. Attributes are read once at construction. onMeasure then
 * fixes the view height and calls calculateSize, which derives every point, rectangle and angle
 * into shared fields. dispatchDraw paints the shape before the children, so the children sit on
 * top. The geometry changes only after a new measure pass, so setters that change the shape
 * request a layout, while paint-only setters just invalidate.
 */
package com.calvilia.xuikit.raised

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvilia.common.widget.utils.XDisplayHelper
import com.calvilia.xuikit.R.styleable
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * attrs and defStyleAttr are kept as properties because initAttrs reads attrs after the
 * constructor has run.
 */
class RaisedLayout @JvmOverloads constructor(context: Context, var attrs: AttributeSet? = null, var defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * 背景色
     */
    private var bgColor = 0

    /**
     * 阴影颜色
     */
    private var shadowColor = 0

    /**
     * 阴影高度
     */
    private var shadowElevation = 0


    /**
     * 阴影偏移
     */
    private var shadowOffset = 0

    /**
     * 圆形半径（大圆）
     */
    private var circleRadius = 0

    /**
     * 大圆顶部间距
     */
    private var circleMarginTop = 0

    /**
     * 大圆底部间距
     */
    private var circleMarginBottom = 0

    /**
     * 当前进度最大值
     */
    private var widthMaxProgress = 0

    /**
     * 当前进度
     */
    private var circleCurrentProgress = 1


    /**
     * 大圆左边距
     */
    private var circleMarginLeft = 0f


    /**
     * 圆角小圆半径
     */
    private var cornerCircleRadius = 0

    /**
     * 隆起器内容高度
     */
    private var contentHeight = 0

    /**
     * r: 大圆半径(圆视图的半径)
     * r1：圆角小圆半径(凹凸圆半径)
     * r0：大圆半径和圆角小圆半径总和，圆心距
     *
     * h1：内容高度
     * r0h：r0的水平方向投影线段
     * r0v：r0的垂直方向投影线段
     * arcDegrees：圆角小圆弧所占圆心角（半角）
     */
    private var r = 0f
    private var r1 = 0f
    private var r0 = 0f
    private var h1 = 0f

    private var r0h = 0f
    private var r0v = 0f

    private var arcDegrees = 0f

    private var mPaint: Paint = Paint()
    private var mArcPath = Path() // 路径


    private var bigCircleCenterPoint = PointF() // 大圆圆心点
    private var startPoint = PointF()// 第一段弧的起始点，也是第二段弧的终点
    private var qiePointLeft = PointF() // 左边切点
    private var qiePointRight = PointF() // 右边切点
    private var endPoint = PointF()// 第二段弧的终点，也是第三段弧的起始点

    private var qieRectFLeft = RectF()// 左切圆圆弧坐在的矩形
    private var qieRectFRight = RectF()// 右切圆圆弧坐在的矩形
    private var circleRectF = RectF()// 大圆圆弧坐在的矩形
    private var longSquareRectF = RectF()// 上方长方形矩阵

    private var startY: Float = 0f // 起始点的Y起始坐标
    private var H: Float = 0f // 视图高度
    private var W: Float = 0f // 视图宽度


    /**
     * Attributes must load before initData, because the paint takes its colour and shadow from the
     * fields that initAttrs sets.
     */
    init {
        attrs?.let {
            initAttrs()
        }
        initData()
    }

    /**
     * 加载自定义属性
     */
    private fun initAttrs() {
        attrs?.let {
            val a =
                    context.resources.obtainAttributes(it, styleable.RaisedLayout)
            a?.run {
                bgColor = getColor(styleable.RaisedLayout_xp_backgroundColor, 0)
                shadowColor = getColor(styleable.RaisedLayout_xp_shadowColor, 0)
                shadowElevation = getDimensionPixelSize(styleable.RaisedLayout_xp_shadowElevation, 0)
                shadowOffset = getDimensionPixelSize(styleable.RaisedLayout_xp_shadowOffset, 0)
                circleRadius = getDimensionPixelSize(styleable.RaisedLayout_xp_raised_circle_radius, 0)
                circleMarginTop = getDimensionPixelSize(styleable.RaisedLayout_xp_raised_circle_marginTop, 0)
                circleMarginBottom = getDimensionPixelSize(styleable.RaisedLayout_xp_raised_circle_marginBottom, 0)
                widthMaxProgress = getInteger(styleable.RaisedLayout_xp_raised_width_maxProgress, 0)
                circleCurrentProgress = getInteger(
                        styleable.RaisedLayout_xp_raised_circle_currentProgress,
                        circleCurrentProgress
                )
                circleMarginLeft = getDimensionPixelSize(styleable.RaisedLayout_xp_raised_circle_marginLeft, 0).toFloat()
                circleRadius = getDimensionPixelSize(styleable.RaisedLayout_xp_raised_circle_radius, 0)
                cornerCircleRadius =
                        getDimensionPixelSize(styleable.RaisedLayout_xp_raised_corner_circle_radius, 0)
                contentHeight = getDimensionPixelSize(styleable.RaisedLayout_xp_raised_content_height, 0)
                recycle()
                // Progress is kept at 1 or more, and capped at widthMaxProgress when that is
                // positive; e.g. with max 4, progress 7 becomes 4 and progress 0 becomes 1.
                if (circleCurrentProgress < 1) {
                    circleCurrentProgress = 1
                }
                // 和最大宽度值做交集
                if (widthMaxProgress > 0 && circleCurrentProgress > widthMaxProgress) {
                    circleCurrentProgress = widthMaxProgress
                }
            }
        }
    }

    /**
     * 初始化数据
     *      + 初始化Paint
     *      + 初始化宽度
     */
    private fun initData() {
        // [Paint] 笔触画笔
        mPaint.apply {
            isAntiAlias = true // 设置抗锯齿
            color = bgColor
            style = Paint.Style.FILL // 设置画笔的样式，为FILL：实心(默认)，FILL_OR_STROKE：实心和空心，STROKE：空心
            strokeWidth = 1f // 当画笔样式为STROKE或FILL_OR_STROKE时，设置笔刷的粗细度
        }

        // This width holds only until onMeasure replaces it with the measured width; calculateSize
        // reads W for the bump position and the rectangle's right edge.
        W = XDisplayHelper.getScreenWidth(context).toFloat()

        // 设置画笔阴影
        mPaint.setShadowLayer(shadowElevation.toFloat(), 0f, -shadowOffset.toFloat(), shadowColor)
    }

    /**
     * 计算尺寸信息
     */
    private fun calculateSize() {

        r = circleRadius.toFloat()
        r1 = cornerCircleRadius.toFloat()
        h1 = contentHeight.toFloat()

        // 计算大圆偏移
        if (circleCurrentProgress < 1) {
            // The clamp is repeated here because setCurrentProgress and setWidthMaxProgress store
            // raw values.
            circleCurrentProgress = 1
        }
        // 依据最大宽度和设置的宽度计算圆角位置
        if (widthMaxProgress > 0) {
            // 和最大宽度值做交集
            if (circleCurrentProgress > widthMaxProgress) {
                circleCurrentProgress = widthMaxProgress
            }
            // The width is split into widthMaxProgress equal slots, and the circle centre goes to
            // the middle of slot circleCurrentProgress; e.g. W 1080, max 4, progress 2 puts the
            // centre at 270 × 1.5 = 405, so the left margin is 405 - r.
            circleMarginLeft = (W / widthMaxProgress) * (circleCurrentProgress - 0.5f) - r
        } else {
            // 小于等于0的时候设置默认值  大圆水平居中显示
            if (circleMarginLeft <= 0) {
                // Only a non-positive margin is replaced, which centres the circle; a positive
                // margin from attributes or setCircleMarginLeft is kept.
                circleMarginLeft = W / 2.0f - r
            }
        }


        r0 = r + r1
        startY = H - h1 // 起点Y坐标，也是正方形的起始Y坐标
        // Each fillet circle's centre lies r1 above the rectangle top, at y = H - h1 - r1, and the
        // big centre is at H - r - circleMarginBottom. r0v is their vertical distance. The circles
        // touch externally, so their centres are r0 apart, and r0h follows by Pythagoras. E.g. r
        // 100, r1 20, h1 60, bottom margin 0 give r0 120, r0v -20, r0h ≈ 118.3.
        r0v = r1 + h1 - r - circleMarginBottom
        // This needs |r0v| ≤ r0 for a real result; otherwise sqrt gives NaN, and so does every
        // point derived from it.
        r0h = sqrt((r0 * r0 - r0v * r0v).toDouble()).toFloat()

        // The circle's bottom sits circleMarginBottom above the view's bottom edge.
        bigCircleCenterPoint.set(circleMarginLeft + r, H - r - circleMarginBottom)
        // startPoint lies on the rectangle top, directly below the left fillet centre and r0h left
        // of the big centre.
        startPoint.set((bigCircleCenterPoint.x - r0h), startY)
        // sin(arcDegrees) = r0h / r0, the tilt of the centre line from vertical. E.g. r0h=60,
        // r0=120 gives 30 degrees.
        arcDegrees = calArcDegreesByValue((r0h / r0).toDouble())

        val arcDx = r1 * calArcSinValue(arcDegrees.toDouble())
        val arcDy = r1 * calArcCosValue(arcDegrees.toDouble())
        qiePointLeft.set((startPoint.x + arcDx), (startPoint.y - (r1 - arcDy)))
        qiePointRight.set(
                (bigCircleCenterPoint.x + r0h - arcDx),
                qiePointLeft.y
        )
        // endPoint mirrors startPoint: it lies on the rectangle top, r0h right of the big centre.
        endPoint.set((bigCircleCenterPoint.x + (r0h)), startY)

        // This is the bounding box of the left fillet circle, centred at (startPoint.x, startY -
        // r1), so the circle touches the rectangle top exactly at startPoint.
        qieRectFLeft.set(
                startPoint.x - r1,
                startY - 2 * r1,
                startPoint.x + r1,
                startY
        )

        qieRectFRight.set(
                (endPoint.x - r1),
                (startY - 2 * r1),
                (endPoint.x + r1),
                startY
        )


        circleRectF.set(
                bigCircleCenterPoint.x - r, bigCircleCenterPoint.y - r,
                bigCircleCenterPoint.x + r, bigCircleCenterPoint.y + r
        )

        // The rectangle spans the full width, from the rectangle top at startY down to the view
        // bottom.
        longSquareRectF.set(0F, startPoint.y, W, H)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        W = MeasureSpec.getSize(widthMeasureSpec).toFloat()

        // The height fits the full circle plus shadow and both margins, but is never less than the
        // content height; e.g. radius 100, elevation 10, top margin 20 and bottom margin 0 give
        // 230.
        var height = circleRadius * 2f + shadowElevation + circleMarginBottom + circleMarginTop
        if (height < contentHeight) {
            height = contentHeight.toFloat()
        }
        H = height
        // The parent's height spec is replaced by an exact one, so layout_height does not change
        // this view's height. calculateSize runs after super so that it uses the measured W and H.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(H.toInt(), MeasureSpec.EXACTLY))
        // 计算尺寸
        calculateSize()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // 先绘制背景
        drawBackground(canvas)
        // 再分发绘制，让子布局绘制在上面
        super.dispatchDraw(canvas)
    }


    private fun drawBackground(canvas: Canvas?) {
        canvas?.let {
            canvas.save()

            // When the content is taller than the circle's diameter, only the rectangle is drawn.
            if (h1 <= 2 * r) {
                // 清除上一次绘制的路径
                mArcPath.reset()
                mArcPath.moveTo(longSquareRectF.left, longSquareRectF.top)
                mArcPath.lineTo((startPoint.x), startPoint.y)

                // Path.arcTo takes degrees, measured clockwise from the positive x axis, so 90 is
                // a circle's bottom. The left fillet starts at startPoint and sweeps arcDegrees
                // counterclockwise to its tangent point. The big arc then sweeps 2 × arcDegrees
                // across the top, at 270, and the right fillet runs back down to endPoint. Each
                // arcTo joins its start to the current point with a line.
                mArcPath.arcTo(qieRectFLeft, 90f, -arcDegrees)  // 左边切圆θ角
                mArcPath.arcTo(circleRectF, 270f - arcDegrees, 2 * arcDegrees)  // 中间大圆
                mArcPath.arcTo(qieRectFRight, 90f + arcDegrees, -arcDegrees) // 右边切圆θ角

                // The outline then follows the rectangle's top right, its right side, its bottom
                // and its left side back to the start.
                mArcPath.lineTo(longSquareRectF.right, longSquareRectF.top)
                mArcPath.lineTo(longSquareRectF.right, longSquareRectF.bottom)
                mArcPath.lineTo(longSquareRectF.left, longSquareRectF.bottom)
                mArcPath.lineTo(longSquareRectF.left, longSquareRectF.top)
                canvas.drawPath(mArcPath, mPaint) // 画路径
            } else {
                canvas.drawRect(longSquareRectF, mPaint)
            }
            canvas.restore()
        }

    }

    companion object {
        /**
         * These are the values setBgStyle accepts.
         */
        const val STYLE_FILL = 0
        const val STYLE_STROKE = 1
        const val STYLE_FILL_AND_STROKE = 2

        // radian ratio
        private var radRatio = Math.PI / 180
        private var radRatioReverse = 180 / Math.PI
    }


    /**
     * 计算弧形角弧度
     *      + sin函数接收一个弧度参数
     * @param arcDegrees Double
     * @return Float
     */
    private fun calArcSinValue(arcDegrees: Double): Float {
        // Takes degrees, unlike kotlin.math.sin, which takes radians.
        return sin(radRatio * arcDegrees).toFloat()
    }

    /**
     * 计算弧形角弧度
     *      + cos函数也接收一个弧度参数
     * @param arcDegrees Double
     * @return Float
     */
    private fun calArcCosValue(arcDegrees: Double): Float {
        return cos(radRatio * arcDegrees).toFloat()
    }

    /**
     * 计算弧形角按角弧度值
     * @param value Double
     * @return Float
     */
    private fun calArcDegreesByValue(value: Double): Float {
        // Returns the arcsine in degrees; value must lie in -1..1, or the result is NaN.
        return (asin(value) * radRatioReverse).toFloat()
    }

    /**
     * Only the paint colour changes, so a redraw is enough without a new layout; postInvalidate
     * may be called from any thread.
     */
    @Suppress("unused")
    fun setBgColor(bgColor: Int) {
        this.bgColor = bgColor
        mPaint.color = bgColor
        postInvalidate()
    }

    /**
     * The shadow layer is rebuilt from the current elevation and offset; the negative dy shifts
     * the shadow upward.
     */
    fun setShadowColor(shadowColor: Int) {
        this.shadowColor = shadowColor
        mPaint.setShadowLayer(shadowElevation.toFloat(), 0f, -shadowOffset.toFloat(), shadowColor)
        postInvalidate()
    }

    /**
     * strokeWidth is set on every call; a style value outside the three constants leaves the paint
     * style unchanged.
     */
    @JvmOverloads
    fun setBgStyle(style: Int, strokeWidth: Float = 0F) {
        mPaint.strokeWidth = strokeWidth
        when (style) {
            STYLE_FILL -> {
                mPaint.style = Paint.Style.FILL
            }
            STYLE_STROKE -> {
                mPaint.style = Paint.Style.STROKE
            }
            STYLE_FILL_AND_STROKE -> {
                mPaint.style = Paint.Style.FILL_AND_STROKE
            }
        }
        postInvalidate()
    }

    /**
     * Geometry is recomputed only in onMeasure, so this and the setters below request a layout.
     */
    fun setCircleMarginTop(marginTop: Int) {
        this.circleMarginTop = marginTop
        requestLayout()
        postInvalidate()
    }

    fun setCircleMarginBottom(marginBottom: Int) {
        this.circleMarginBottom = marginBottom
        requestLayout()
        postInvalidate()
    }

    fun setCircleMarginLeft(marginLeft: Int) {
        this.circleMarginLeft = marginLeft.toFloat()
        requestLayout()
        postInvalidate()
    }

    /**
     * Elevation is part of the measured height, so this setter also requests a layout.
     */
    fun setShadowElevation(shadowElevation: Int) {
        this.shadowElevation = shadowElevation
        mPaint.setShadowLayer(shadowElevation.toFloat(), 0f, -shadowOffset.toFloat(), shadowColor)
        requestLayout()
        postInvalidate()
    }

    /**
     * The offset only moves the shadow and does not enter the measured height, so no layout is
     * requested.
     */
    fun setShadowOffset(shadowOffset: Int) {
        this.shadowOffset = shadowOffset
        mPaint.setShadowLayer(shadowElevation.toFloat(), 0f, -shadowOffset.toFloat(), shadowColor)
        postInvalidate()
    }

    fun setCircleRadius(radius: Int) {
        this.circleRadius = radius
        requestLayout()
        postInvalidate()
    }

    fun setCircleCornerRadius(cornerRadius: Int) {
        this.cornerCircleRadius = cornerRadius
        requestLayout()
        postInvalidate()
    }

    fun setContentHeight(contentHeight: Int) {
        this.contentHeight = contentHeight
        requestLayout()
        postInvalidate()
    }

    fun setWidthMaxProgress(progress: Int) {
        this.widthMaxProgress = progress
        requestLayout()
        postInvalidate()
    }

    /**
     * The raw value is clamped to the slot range only when calculateSize runs in the next measure
     * pass.
     */
    fun setCurrentProgress(progress: Int) {
        this.circleCurrentProgress = progress
        requestLayout()
        postInvalidate()
    }
}
