/*
 * onDraw turns each point list into one Path, spreading x evenly across the full width and placing
 * y by the value's share of maxValue inside a band that leaves one text height free above and
 * below, the same band CurveYview uses. The optional fill is drawn before its line, so the stroke
 * stays on top.
 */
package com.alvivik.road.construction.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

import com.alvivik.road.construction.lib.view.bean.PointValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 曲线图（由 CurchartBuilder 建）：每组点一条线，纵轴 0 到 maxValue，与 CurveYview 的刻度对齐；
 * shader 为 true 时线下按 shaderColors 渐变填充，showFz 为 true 时在点上标出数值；ligature 为 true 时用平滑曲线连接。
 */
@SuppressLint("ViewConstructor")
public class CurveChartView extends View {

    private final CurchartBuilder builder;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CurveChartView(Context context, CurchartBuilder builder) {
        super(context);
        this.builder = builder;
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Map<String, List<PointValue>> getMapList() {
        return builder.mapList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (builder.mapList == null || builder.maxValue <= 0) {
            return;
        }
        float top = textPaint.getTextSize();
        float usable = getHeight() - top * 2;
        int line = 0;
        // Iterates a copy of the values; line order, and so color choice, follows the map's own
        // iteration order.
        for (List<PointValue> points : new ArrayList<>(builder.mapList.values())) {
            if (points == null || points.isEmpty()) {
                continue;
            }
            // Example: 5 points on a 400 px width give step 100 and x at 0, 100, …, 400; a single
            // point sits at x 0.
            float step = points.size() > 1 ? getWidth() / (float) (points.size() - 1) : 0;
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float x = step * i;
                // Example: height 200 and text size 20 give usable 160; value 50 with max 100
                // gives y = 20 + 160 - 80 = 100, and values above max clamp to the top at 20.
                float y = top + usable - usable * Math.min(1f, points.get(i).getyValue() / builder.maxValue);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (builder.ligature) {
                    float px = step * (i - 1);
                    float py = top + usable - usable * Math.min(1f, points.get(i - 1).getyValue() / builder.maxValue);
                    // Both control points sit at the horizontal midpoint, one at each end's
                    // height, so the curve stays between the two y values.
                    path.cubicTo((px + x) / 2, py, (px + x) / 2, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                if (builder.showFz) {
                    canvas.drawText(String.valueOf(points.get(i).getyValue()), x, y - 4, textPaint);
                }
            }
            int color = builder.colors != null && builder.colors.length > 0 ? builder.colors[line % builder.colors.length] : Color.BLUE;
            if (builder.shader && builder.shaderColors != null && builder.shaderColors.length > 0) {
                Path fill = new Path(path);
                fill.lineTo(step * (points.size() - 1), top + usable);
                fill.lineTo(0, top + usable);
                fill.close();
                // The gradient runs from the band's top to its baseline with evenly spread colors;
                // each inner array needs at least two colors, as LinearGradient requires.
                fillPaint.setShader(new LinearGradient(0, top, 0, top + usable, builder.shaderColors[line % builder.shaderColors.length], null, Shader.TileMode.CLAMP));
                canvas.drawPath(fill, fillPaint);
            }
            linePaint.setColor(color);
            canvas.drawPath(path, linePaint);
            line++;
        }
    }
}
