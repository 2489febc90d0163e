/*
 * Binds the activity's recycler, chart and header text views by id, and later releases them. The
 * one-argument constructor looks them up in the window's decor view. unbind clears the target and
 * each field, and a second call to unbind throws IllegalStateException.
 */
package com.alvivik.szwh.ui.home.envirenmentpro;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.szwh.R;

public class EnvMonitorDetailActivity_ViewBinding implements Unbinder {
    private EnvMonitorDetailActivity target;

    public EnvMonitorDetailActivity_ViewBinding(EnvMonitorDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EnvMonitorDetailActivity_ViewBinding(EnvMonitorDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the error names
        // the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_type, "field 'recyclerView'", RecyclerView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.detail_linchart, "field 'lineChart'", LineChart.class);
        target.textJiance = Utils.findRequiredViewAsType(source, R.id.text_show_detail_jiance, "field 'textJiance'", TextView.class);
    }

    @Override
    public void unbind() {
        EnvMonitorDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.lineChart = null;
        target.textJiance = null;
    }
}
