/*
 * Finds the machine_run_time_view chart in the given root view and stores it in the fragment's
 * machineRunTimeChartView field, and unbind clears it again. A second unbind throws
 * IllegalStateException, because the first one sets target to null.
 */
package com.alvivik.road.construction.lib.ui.query.efficiency;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.chart.MachineRunTimeChartView;

public class MotorcadeManageFragment_ViewBinding implements Unbinder {
  private MotorcadeManageFragment target;

  public MotorcadeManageFragment_ViewBinding(MotorcadeManageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view there is not a
    // MachineRunTimeChartView.
    target.machineRunTimeChartView = Utils.findRequiredViewAsType(source, R.id.machine_run_time_view, "field 'machineRunTimeChartView'", MachineRunTimeChartView.class);
  }

  @Override
  public void unbind() {
    MotorcadeManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.machineRunTimeChartView = null;
  }
}
