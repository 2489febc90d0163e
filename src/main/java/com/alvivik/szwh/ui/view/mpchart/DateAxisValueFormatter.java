/*
 * Turns an x value holding a timestamp into a short date label for a chart axis.
 */
package com.alvivik.szwh.ui.view.mpchart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.alvivik.szwh.util.TimeUtils;

/**
 * 将时间戳轴数据显示为日期（MM-dd）
 */
public class DateAxisValueFormatter extends ValueFormatter {

    public DateAxisValueFormatter() {
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Keeps characters 5 to 9 of the string TimeUtils builds, so that string must be at least
        // ten characters long.
        return TimeUtils.getStampToDate(value).substring(5,10);
    }
}
