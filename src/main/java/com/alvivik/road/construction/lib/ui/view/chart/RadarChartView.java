/*
 * Draws a radar chart with one spoke per corner and the corner's name at its tip, and four evenly
 * spaced rings as a web. Each data set becomes a translucent filled polygon whose point on each
 * spoke is the actual value as a share of that corner's plan value, capped at the rim.
 * setChartViewData replaces both lists and redraws, and onDraw needs at least three corners.
 * polygon builds both the rings (no values, fixed radius) and the data shapes, and angle places
 * corner 0 straight up and runs clockwise.
 */
package com.alvivik.road.construction.lib.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图：每个角一项（名称与计划值），每组实际值按占计划值的比例画成一个多边形
 */
public class RadarChartView extends View {

    /**
     * Data sets cycle through these three colors, so the fourth set reuses the first color.
     */
    private static final int[] COLORS = {Color.parseColor("#1E88E5"), Color.parseColor("#FB8C00"), Color.parseColor("#43A047")};
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sets the number of spokes; each data set is read against it by index.
     */
    private List<CornerBean> cornerList = new ArrayList<>();
    private List<ActualDataBean> dataList = new ArrayList<>();

    public RadarChartView(Context context) {
        this(context, null);
    }

    public RadarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.LTGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dataPaint.setStyle(Paint.Style.FILL);
    }

    public void setChartViewData(List<CornerBean> cornerList, List<ActualDataBean> dataList) {
        // Nulls become empty lists, so onDraw can call size without checks.
        this.cornerList = cornerList == null ? new ArrayList<CornerBean>() : cornerList;
        this.dataList = dataList == null ? new ArrayList<ActualDataBean>() : dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = cornerList.size();
        // Fewer than three corners cannot make a polygon, so nothing is drawn.
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Two text heights are kept free outside the radius for the corner names.
        float radius = Math.min(cx, cy) - textPaint.getTextSize() * 2;
        // Rings sit at a quarter, a half, three quarters and the full radius.
        for (int ring = 1; ring <= 4; ring++) {
            canvas.drawPath(polygon(cx, cy, radius * ring / 4f, null, count), webPaint);
        }
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), webPaint);
            String name = cornerList.get(i).name == null ? "" : cornerList.get(i).name;
            // Names are placed one text size beyond the spoke end, centered horizontally by the
            // paint's CENTER alignment.
            canvas.drawText(name, cx + (float) ((radius + textPaint.getTextSize()) * Math.cos(angle)),
                    cy + (float) ((radius + textPaint.getTextSize()) * Math.sin(angle)), textPaint);
        }
        for (int d = 0; d < dataList.size(); d++) {
            ActualDataBean data = dataList.get(d);
            if (data.actualValueList == null) {
                continue;
            }
            dataPaint.setColor(COLORS[d % COLORS.length]);
            // The alpha is set after setColor, because setColor also replaces the alpha with the
            // color's own, which is opaque here. A value of 96 out of 255 lets overlapping
            // polygons show through.
            dataPaint.setAlpha(96);
            canvas.drawPath(polygon(cx, cy, radius, data.actualValueList, count), dataPaint);
        }
    }

    private static double angle(int index, int count) {
        // Starting at -π/2 points index 0 up, and because screen y grows downward, rising angles
        // go clockwise. For example, 4 corners point up, right, down and left.
        return -Math.PI / 2 + 2 * Math.PI * index / count;
    }

    private Path polygon(float cx, float cy, float radius, List<Float> values, int count) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float r = radius;
            if (values != null) {
                float plan = cornerList.get(i).planValue;
                float value = i < values.size() && values.get(i) != null ? values.get(i) : 0;
                // Missing or null values count as 0, and a plan of 0 or less puts the point at the
                // center. The ratio is capped at 1, so values above plan reach the rim. For
                // example, plan 80 and value 40 give half the radius.
                r = plan <= 0 ? 0 : radius * Math.min(1f, value / plan);
            }
            float x = cx + (float) (r * Math.cos(angle(i, count)));
            float y = cy + (float) (r * Math.sin(angle(i, count)));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // Closing joins the last point back to the first.
        path.close();
        return path;
    }

    /**
     * 一个角：名称与计划值
     */
    public static class CornerBean {
        public String name;
        public float planValue;
    }

    /**
     * 一组实际值，与角一一对应
     */
    public static class ActualDataBean {
        public String name;
        /**
         * Matched to corners by position, and entries beyond the corner count are not drawn. The
         * name field is not read by the chart.
         */
        public List<Float> actualValueList;
    }
}
