/*
 * Draws one row per day, with the date label on the left and, on a 0–24 hour axis to its right,
 * one bar for each run period read from its start and end times. setRunTimeBeanList swaps in the
 * list and asks for a new measure and draw. onMeasure sizes the height from the row count, and
 * onDraw splits the actual height evenly between the rows. Each time goes through minutes, which
 * turns a clock time into minutes since midnight, and periods it cannot read are skipped.
 */
package com.alvivik.road.construction.lib.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 机械运行时段图：每天一行，左边是日期，右边 0–24 时的横轴上画出每段运行时间（startTime–endTime，HH:mm 或 HH:mm:ss）
 */
public class MachineRunTimeChartView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setRunTimeBeanList turns null into an empty list; onMeasure and onDraw
     * call size on it without a check.
     */
    private List<RunTimeBean> runTimeBeanList = new ArrayList<>();

    public MachineRunTimeChartView(Context context) {
        this(context, null);
    }

    public MachineRunTimeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(11 * density);
        axisPaint.setColor(Color.LTGRAY);
        barPaint.setColor(Color.parseColor("#1E88E5"));
    }

    public void setRunTimeBeanList(List<RunTimeBean> runTimeBeanList) {
        this.runTimeBeanList = runTimeBeanList == null ? new ArrayList<RunTimeBean>() : runTimeBeanList;
        // requestLayout is needed because the measured height depends on the row count; invalidate
        // alone would keep the old height.
        requestLayout();
        invalidate();
    }

    public List<RunTimeBean> getRunTimeBeanList() {
        return runTimeBeanList;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowHeight = (int) (32 * getResources().getDisplayMetrics().density);
        // Each row gets 32dp, with at least one row so an empty list still has height. For
        // example, 3 rows at density 2 give 3 × 64 = 192px before resolveSize applies the parent's
        // limit.
        int height = Math.max(1, runTimeBeanList.size()) * rowHeight;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (runTimeBeanList.isEmpty()) {
            return;
        }
        // Rows share the height the view really got, which can differ from the measured one when
        // the parent constrains it.
        float rowHeight = getHeight() / (float) runTimeBeanList.size();
        // The label column is as wide as the fixed sample "0000-00-00 ", whatever the actual
        // labels are.
        float labelWidth = textPaint.measureText("0000-00-00 ");
        float axisWidth = getWidth() - labelWidth;
        for (int i = 0; i < runTimeBeanList.size(); i++) {
            RunTimeBean row = runTimeBeanList.get(i);
            float centerY = rowHeight * i + rowHeight / 2;
            // Adding a third of the text size to the baseline brings the text roughly level with
            // the row's axis line.
            canvas.drawText(row.dateString == null ? "" : row.dateString, 0, centerY + textPaint.getTextSize() / 3, textPaint);
            canvas.drawLine(labelWidth, centerY, getWidth(), centerY, axisPaint);
            if (row.detailBeanList == null) {
                continue;
            }
            for (DetailBean detail : row.detailBeanList) {
                float start = minutes(detail.startTime);
                float end = minutes(detail.endTime);
                // Skips unreadable times (-1) and periods that end before they start; a period
                // whose start equals its end still draws a zero-width rect.
                if (start < 0 || end < start) {
                    continue;
                }
                // 1440 is the number of minutes in a day. For example, a start of 06:00 gives 360,
                // so the bar begins a quarter of the axis width past the label.
                canvas.drawRect(labelWidth + axisWidth * start / 1440f, centerY - rowHeight / 4,
                        labelWidth + axisWidth * end / 1440f, centerY + rowHeight / 4, barPaint);
            }
        }
    }

    /**
     * "HH:mm" 或 "yyyy-MM-dd HH:mm:ss" 中的时刻，换成当天的分钟数；无法识别时为 -1
     */
    private static float minutes(String time) {
        if (time == null) {
            return -1;
        }
        String t = time.trim();
        // Only the part after the last space is kept, so a full date-time string is reduced to its
        // clock part.
        if (t.contains(" ")) {
            t = t.substring(t.lastIndexOf(' ') + 1);
        }
        String[] parts = t.split(":");
        try {
            // Only hours and minutes count. For example, "08:30:15" gives 8 × 60 + 30 = 510, and
            // "7" alone gives 420. An empty hour part, as in ":30", throws and yields -1. Hours
            // are not range-checked, so "25:00" lands past the right edge.
            return Integer.parseInt(parts[0]) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 一天的运行时段
     */
    public static class RunTimeBean implements Serializable {
        public String dateString;
        /**
         * When this is null, the row draws only its label and axis line.
         */
        public List<DetailBean> detailBeanList;
    }

    /**
     * 一段运行时间
     */
    public static class DetailBean implements Serializable {
        /**
         * Not read by this view.
         */
        public String day;
        public String startTime;
        public String endTime;
    }
}
