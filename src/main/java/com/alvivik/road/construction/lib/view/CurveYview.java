/*
 * Draws SECTIONS + 1 labels from min at the bottom to max at the top inside the same text-height
 * margins CurveChartView uses, so both line up at equal height and text size, plus an axis line at
 * the right edge.
 */
package com.alvivik.road.construction.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 曲线图左侧的纵轴：从 min 到 max 均分 5 格标出刻度（isInt 为 true 时取整）
 */
@SuppressLint("ViewConstructor")
public class CurveYview extends View {

    private static final int SECTIONS = 5;
    private final float max;
    private final float min;
    private final boolean isInt;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CurveYview(Context context, float max, float min, boolean isInt) {
        super(context);
        this.max = max;
        this.min = min;
        this.isInt = isInt;
        paint.setColor(Color.GRAY);
        paint.setTextSize(10 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * 第 i 格（0 为底部）的刻度文字
     */
    public String getLabel(int i) {
        // Example: min 0, max 100, i 2 gives 40, shown as "40" when isInt and "40.0" otherwise;
        // Locale.CHINA keeps a dot as decimal separator.
        float value = min + (max - min) * i / SECTIONS;
        return isInt ? String.valueOf(Math.round(value)) : String.format(java.util.Locale.CHINA, "%.1f", value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the top label, the one for max, plus 8 dp.
        int width = (int) (paint.measureText(getLabel(SECTIONS)) + 8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = paint.getTextSize();
        float usable = getHeight() - top * 2;
        for (int i = 0; i <= SECTIONS; i++) {
            float y = top + usable - usable * i / SECTIONS;
            // Labels are right-aligned 4 px from the right edge, with the baseline lowered a third
            // of the text size to center them on the tick.
            canvas.drawText(getLabel(i), getWidth() - 4, y + paint.getTextSize() / 3, paint);
        }
        canvas.drawLine(getWidth() - 1, top, getWidth() - 1, top + usable, paint);
    }
}
