/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing
 * but its no-data text. No setting feeds it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    /** Groups the bars of the data's sets (see BarData.groupBars). */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) throw new RuntimeException("groupBars needs the chart's data set first");
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    public void setFitBars(boolean enabled) {
        settings.put("FitBars", enabled);
    }

    public void setDrawBarShadow(boolean enabled) {
        settings.put("DrawBarShadow", enabled);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        settings.put("DrawValueAboveBar", enabled);
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        settings.put("HighlightFullBarEnabled", enabled);
    }
}
