/*
 * Shows a popup for a tapped slice of the warning-share pie chart. The constructor inflates the
 * pie layout and keeps a colour dot and two text views. refreshContent fills them from a
 * WarnChartBean attached to the entry. getOffset centres the popup above the touched point.
 */
package com.alvivik.szwh.ui.view.mpchart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.WarnChartBean;

/**
 *  预警占比饼图 点击数据弹出
 */

@SuppressLint("ViewConstructor")
public class PieMarkerView extends MarkerView {

    private TextView textPoint, tvTime, tvLineOne, tvLineTwo;

    public PieMarkerView(Context context) {
        super(context, R.layout.layout_warn_piechart);
        textPoint = findViewById(R.id.text_view_point);
        tvTime = findViewById(R.id.tv_time);
        tvLineOne = findViewById(R.id.tv_line_one);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entries without a WarnChartBean keep whatever the views showed before.
        if (e.getData() instanceof WarnChartBean) {
            WarnChartBean data = (WarnChartBean) e.getData();
            // A filled oval in the bean's colour becomes the dot's background, so the dot matches
            // the slice colour.
            OvalShape overshape = new OvalShape();
            ShapeDrawable sd = new ShapeDrawable(overshape);
            sd.getPaint().setColor(data.getColor());
            sd.getPaint().setStyle(Paint.Style.FILL);
            textPoint.setBackgroundDrawable(sd);
            // The first line shows the name and the warning share as a percentage, and the second
            // line shows the warning count.
            tvTime.setText(data.getName() + "预警占比：" + data.getRate() + "%");
            tvLineOne.setText("预警数量：" + data.getValue());
        }
        // Must come after the updates so the base class re-measures the view with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the popup left by half its width and up by its full height; a 200x80 view is drawn
        // at (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
