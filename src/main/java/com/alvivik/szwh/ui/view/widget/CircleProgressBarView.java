/*
 * Ring progress indicator: a grey full circle, with a blue arc over it that sweeps clockwise from
 * the top in proportion to a 0–100 progress value. setCurrentProgress clamps the value and
 * requests a redraw.
 */
package com.alvivik.szwh.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度（视频压缩进度，0–100）
 */
public class CircleProgressBarView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int currentProgress;

    public CircleProgressBarView(Context context) {
        this(context, null);
    }

    public CircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp converted to pixels, so the ring has the same physical thickness on every screen
        // density.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.parseColor("#25A2FE"));
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int progress) {
        // Out-of-range input is clamped, e.g. 150 becomes 100 and -5 becomes 0.
        currentProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = backPaint.getStrokeWidth() / 2;
        // Inset by half the stroke width so the outer edge of the stroke isn't cut off at the view
        // bounds; a non-square view draws an ellipse.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(rect, 0, 360, false, backPaint);
        // -90° is twelve o'clock; progress 25 sweeps 360 × 25 / 100 = 90°. Float arithmetic keeps
        // progress values below 100 from being rounded down.
        canvas.drawArc(rect, -90, 360f * currentProgress / 100, false, progressPaint);
    }
}
