/*
 * Chart marker that shows the highlighted entry's y value, formatted either by a DecimalFormat
 * pattern or by the given ValueFormatter, and positioned centered just above the touched point.
 */
package com.alvivik.szwh.ui.view.mpchart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * 点击图表上的点时显示它的实际值：给了 pattern 时按它格式化（如 "#.##"），否则交给 formatter
 */
@SuppressLint("ViewConstructor")
public class ActualValueMarkerView extends MarkerView {

    private final ValueFormatter formatter;
    private final DecimalFormat format;
    private final TextView tvContent;

    public ActualValueMarkerView(Context context, ValueFormatter formatter) {
        this(context, formatter, null);
    }

    public ActualValueMarkerView(Context context, ValueFormatter formatter, String pattern) {
        super(context, R.layout.layout_actual_value_marker);
        this.formatter = formatter;
        // Null when no pattern is given; in that case refreshContent relies on formatter, so it
        // must then be non-null.
        this.format = pattern == null ? null : new DecimalFormat(pattern);
        tvContent = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float value = e.getY();
        // With pattern "#.##" and y = 3.14159, the text becomes "3.14".
        tvContent.setText(format != null ? format.format(value) : formatter.getFormattedValue(value));
        // Called after setText so the marker is measured and laid out with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height; for a 120×60 marker the offset
        // is (-60, -60), so its bottom center sits on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
