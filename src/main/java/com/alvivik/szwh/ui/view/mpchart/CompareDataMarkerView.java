/*
 * Shows a popup over a highlighted point of the comparison line chart. The constructor inflates
 * the compare-data layout and keeps its three text views. refreshContent copies the time and both
 * line values from a VerticalBean attached to the entry. getOffset places the popup centred above
 * the point.
 */
package com.alvivik.szwh.ui.view.mpchart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.beamcons.detail.VerticalBean;

/**
 * 数据对比折线图 点击数据弹出的自定义 Marker
 */
@SuppressLint("ViewConstructor")
public class CompareDataMarkerView extends MarkerView {

    private TextView tvTime, tvLineOne, tvLineTwo;

    public CompareDataMarkerView(Context context) {
        super(context, R.layout.layout_compare_data);
        tvTime = findViewById(R.id.tv_time);
        tvLineOne = findViewById(R.id.tv_line_one);
        tvLineTwo = findViewById(R.id.tv_line_two);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entries whose attached data is not a VerticalBean leave the texts from the previous
        // highlight in place.
        if (e.getData() instanceof VerticalBean) {
            VerticalBean data = (VerticalBean) e.getData();
            tvTime.setText(data.getTime());
            tvLineOne.setText(data.getLineOne());
            tvLineTwo.setText(data.getLineTwo());
        }
        // Runs after the texts are set, so the base MarkerView measures and lays out the view with
        // the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the popup left by half its width and up by its full height so it sits centred
        // above the point; a 200x80 view is drawn at (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
