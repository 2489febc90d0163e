/*
 * Draws a circular progress indicator: a filled centre circle, a full background ring, and a
 * gradient arc that starts at 12 o'clock and sweeps clockwise in proportion to mProgress out of
 * mTotalProgress. The whole-number progress is drawn in the centre. Attributes are read once in
 * the constructor into sizes and colours, and initVariable turns them into the paints. setValue
 * animates mProgress from its current value to the target, invalidating on every frame so that
 * onDraw repaints with the in-between value.
 */
package com.alvivik.szwh.ui.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.alvivik.szwh.R;

/**
 * <pre>
 *  </p>当前类注释:圆环控件
 * </pre>
 */

public class CompletedView extends View {

    private int mRingBgColor;
    private int mRingStartColor, mRingEndColor;
    private int mCircleColor;
    private float mStrokeWidth;
    private float mRadius;
    private float mRingRadius;
    private Paint mCirclePaint;
    private Paint mRingPaint;
    private Paint mRingPaintBg;
    private Paint mTextPaint;
    private int mXCenter;
    private int mYCenter;
    /**
     * Progress equal to this value fills the ring; e.g. progress 100 sweeps 100 / 400 * 360 = 90
     * degrees.
     */
    private int mTotalProgress = 400;
    /**
     * Current, possibly mid-animation, progress; onDraw reads it and setValue's animator writes
     * it.
     */
    private float mProgress = 0;
    private float mTxtHeight, mTxtWidth;
    private int centerTextColor;
    private int[] doughnutColors;

    /**
     * Only an attribute-set constructor exists, so the view is created through layout inflation or
     * with an explicit AttributeSet.
     */
    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取自定义属性和默认值
        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CompletedView, 0, 0);
        // Defaults 80 and 10 are raw pixels, not dp.
        mRadius = typedArray.getDimension(R.styleable.CompletedView_completed_radius, 80);
        mStrokeWidth = typedArray.getDimension(R.styleable.CompletedView_completed_stroke_width, 10);
        mCircleColor = typedArray.getColor(R.styleable.CompletedView_completed_circle_color, 0xFFFFFFFF);
        mRingStartColor = typedArray.getColor(R.styleable.CompletedView_completed_ring_start_color, 0xFFFFFFFF);
        mRingEndColor = typedArray.getColor(R.styleable.CompletedView_completed_ring_end_color, 0xFFFFFFFF);
        centerTextColor = typedArray.getColor(R.styleable.CompletedView_completed_center_text_color,
                0xFFFFFFFF);
        mRingBgColor = typedArray.getColor(R.styleable.CompletedView_completed_ring_bg_color, 0xFFFFFFFF);

        // The stroke is centred on mRingRadius, so adding half the stroke puts its inner edge on
        // the circle's edge; e.g. radius 80 and stroke 10 give 85, and the stroke covers 80 to 90.
        // The colour array repeats the start colour at the end so the sweep gradient returns to it
        // after a full turn.
        mRingRadius = mRadius + mStrokeWidth / 2;
        // 圆环颜色则类似于扫描渲染
        doughnutColors = new int[]{mRingStartColor, mRingEndColor, mRingStartColor};

        typedArray.recycle();
    }

    private void initVariable() {
        // 实心的圆
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL); // 实心程度

        // 圆环底色
        mRingPaintBg = new Paint();
        mRingPaintBg.setAntiAlias(true);
        mRingPaintBg.setColor(mRingBgColor);
        mRingPaintBg.setStyle(Paint.Style.STROKE);
        mRingPaintBg.setStrokeWidth(mStrokeWidth);

        // 圆环
        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mRingStartColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);

        // 中间的文本
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(centerTextColor);
        // Text size equals the circle radius, so the number scales with the circle.
        mTextPaint.setTextSize(mRadius);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Full ascent-to-descent height, rounded up; onDraw uses a quarter of it to lower the
        // baseline so the digits sit roughly centred.
        mTxtHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader is rebuilt on each draw so it follows the current view size; a SweepGradient
        // begins at the 3 o'clock direction, while the progress arc begins at 12 o'clock.
        mRingPaint.setShader(
                new SweepGradient(getWidth() / 2, getHeight() / 2, doughnutColors, null));
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;

        // 绘制圆
        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);

        // 绘制圆环背景
        RectF oval = new RectF();
        // A square of side 2 * mRingRadius centred on the view; e.g. centre (100, 100) and ring
        // radius 85 give left 15, top 15, right 185, bottom 185.
        oval.left = (mXCenter - mRingRadius);
        oval.top = (mYCenter - mRingRadius);
        oval.right = mRingRadius * 2 + (mXCenter - mRingRadius);
        oval.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);

        // The background ring is drawn at every progress value, including zero.
        canvas.drawArc(oval, 0, 360, false, mRingPaintBg);

        // At zero progress neither the arc nor the number is drawn, so the centre stays blank.
        if (mProgress > 0) {
            // Same bounds as the background ring, so the progress arc lies exactly over it.
            RectF progressOval = new RectF();
            progressOval.left = (mXCenter - mRingRadius);
            progressOval.top = (mYCenter - mRingRadius);
            progressOval.right = mRingRadius * 2 + (mXCenter - mRingRadius);
            progressOval.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);
            // 绘制进度圆环，画圆环的话设置画笔setStyle(Style.STROKE)，填充的话setStyle(Style.FILL)
            canvas.drawArc(progressOval, -90, (mProgress / mTotalProgress) * 360, false,
                    mRingPaint); // 根据进度画圆弧

            // 绘制进度文本
            String textStr = String.valueOf((int) mProgress);
            // 测量文字长度
            mTxtWidth = mTextPaint.measureText(textStr, 0, textStr.length());

            // The number is centred horizontally by subtracting half its measured width; the (int)
            // cast truncates, so an animated value of 99.7 shows 99.
            canvas.drawText(textStr, mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight / 4,
                    mTextPaint); // 画出进度数值
        }
    }

    /**
     * 设置进度，以动画过渡到新值
     */
    public void setValue(final float progress) {
        // The animation starts from the current mProgress, so a call made mid-animation continues
        // from wherever the previous one had reached.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mProgress, progress);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // Ease-out cubic curve 1 - (1 - t)^3: at t = 0.5 it returns 0.875, so most of the
                // change happens in the first half of the second.
                return 1.0f - (1.0f - input) * (1.0f - input) * (1.0f - input);
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Storing the value and invalidating makes onDraw run with each intermediate
                // value.
                mProgress = (float) animation.getAnimatedValue();//这个是有动画过程数值,如果要精确数值，自行添加转换函数
                invalidate();
            }
        });
        valueAnimator.start();
    }
}
