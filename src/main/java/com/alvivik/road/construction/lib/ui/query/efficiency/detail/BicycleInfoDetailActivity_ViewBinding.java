/*
 * Binds the detail activity's chart view field from a view tree and clears it again. The
 * one-argument constructor uses the window's decor view as that tree, so the activity's layout
 * must already be set when it runs.
 */
package com.alvivik.road.construction.lib.ui.query.efficiency.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.chart.MachineRunTimeChartView;

public class BicycleInfoDetailActivity_ViewBinding implements Unbinder {
  private BicycleInfoDetailActivity target;

  public BicycleInfoDetailActivity_ViewBinding(BicycleInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BicycleInfoDetailActivity_ViewBinding(BicycleInfoDetailActivity target, View source) {
    this.target = target;

    // Throws if the tree has no view with this id or the view is not of the chart type, so the
    // layout and the field must agree.
    target.machineRunTimeChartView = Utils.findRequiredViewAsType(source, R.id.machine_run_time_view, "field 'machineRunTimeChartView'", MachineRunTimeChartView.class);
  }

  @Override
  public void unbind() {
    BicycleInfoDetailActivity target = this.target;
    // A second unbind call throws, because the first call clears target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.machineRunTimeChartView = null;
  }
}
