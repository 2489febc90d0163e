/*
 * Connects a RoadLqFragment to the views inside a given root view, then releases them again. The
 * constructor looks up six views by id and stores each in a field of the fragment. It also
 * attaches a debounced click listener to the option text, which forwards clicks to the fragment's
 * onClick. unbind must be called once, after the constructor; it nulls those fields and detaches
 * the listener, so the fragment stops holding the views.
 */
package com.alvivik.szwh.ui.home.check.fragment.dynamic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.alvivik.szwh.R;

/**
 * @PackageName: com.alvivik.szwh.ui.home.check.fragment.dynamic
 */
public class RoadLqFragment_ViewBinding implements Unbinder {
    private RoadLqFragment target;

    /**
     * Kept only so that unbind can remove the listener attached below; the fragment has no field
     * for this view.
     */
    private View textClickOptionView;

    public RoadLqFragment_ViewBinding(RoadLqFragment target, View source) {
        this.target = target;
        View view;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all six ids with matching classes.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_env, "field 'recyclerView'", RecyclerView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
        target.scatterChart = Utils.findRequiredViewAsType(source, R.id.scatter_chart, "field 'scatterChart'", ScatterChart.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_road, "field 'radioGroup'", RadioGroup.class);
        target.btnHq = Utils.findRequiredViewAsType(source, R.id.btn_huanqiu, "field 'btnHq'", CheckBox.class);
        target.textCondition = Utils.findRequiredViewAsType(source, R.id.text_condition_road, "field 'textCondition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_click_option, "method 'onClick'");
        textClickOptionView = view;
        // The debouncing listener ignores repeat clicks that arrive before it is re-enabled, so a
        // quick double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RoadLqFragment target = this.target;
        // A second call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.lineChart = null;
        target.scatterChart = null;
        target.radioGroup = null;
        target.btnHq = null;
        target.textCondition = null;

        // The anonymous listener holds the fragment, so it is removed to drop the view's reference
        // to the fragment.
        textClickOptionView.setOnClickListener(null);
        textClickOptionView = null;
    }
}
