/*
 * Butter Knife binding for `HolePressGraphFragment`. The constructor finds the `line_chart` view
 * inside `source` and assigns it to the fragment's `lineChart` field. `unbind` clears that field
 * and drops the fragment reference.
 */
package com.alvivik.szwh.ui.home.beamcons.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.szwh.R;

public class HolePressGraphFragment_ViewBinding implements Unbinder {
  private HolePressGraphFragment target;

  public HolePressGraphFragment_ViewBinding(HolePressGraphFragment target, View source) {
    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    HolePressGraphFragment target = this.target;
    // A second `unbind` finds `target` already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
  }
}
