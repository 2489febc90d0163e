package com.alvivik.road.construction.lib.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;
    private String suffix;

    public MyValueFormatter(String suffix) {
        // Comma grouping and exactly one decimal place, so 1234.56 becomes "1,234.6".
        mFormat = new DecimalFormat("###,###,###,##0.0");
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value) {
        // Value labels always get the suffix, even at zero or below.
        return mFormat.format(value) + suffix;
    }

    // X轴不加后缀，其他轴仅正值加后缀
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        if (axis instanceof XAxis) return mFormat.format(value);
        if (value > 0.0f) return mFormat.format(value) + suffix;
        return mFormat.format(value);
    }

}
