/*
 * Each time the chart highlights an entry, refreshContent writes its formatted y value into the
 * layout's text view, and getOffset moves the marker so its bottom center sits on the point.
 */
package com.alvivik.road.construction.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 点图表上的点时显示它的实际值（按给定的 ValueFormatter 格式化），位于点的正上方
 */
@SuppressLint("ViewConstructor")
public class ActualValueMarkerView extends MarkerView {

    private final TextView tvContent;
    private final ValueFormatter valueFormatter;

    public ActualValueMarkerView(Context context, ValueFormatter valueFormatter) {
        super(context, R.layout.road_layout_marker_view);
        this.valueFormatter = valueFormatter;
        tvContent = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before super.refreshContent, which measures and lays out the marker, so
        // the marker's size matches the new text.
        tvContent.setText(valueFormatter.getFormattedValue(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Halving uses integer division: an 81 by 40 view gives offset (-40, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
