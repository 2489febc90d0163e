/*
 * Finds both LineChart views in the given root view and assigns them to the fragment's fields;
 * unbind nulls them and throws IllegalStateException if called a second time.
 */
package com.alvivik.szwh.ui.home.beamcons.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.szwh.R;

public class HoleDragGraphFragment_ViewBinding implements Unbinder {
  private HoleDragGraphFragment target;

  public HoleDragGraphFragment_ViewBinding(HoleDragGraphFragment target, View source) {
    this.target = target;

    target.lineChartDragPower = Utils.findRequiredViewAsType(source, R.id.line_chart_drag_power, "field 'lineChartDragPower'", LineChart.class);
    target.lineChartElongation = Utils.findRequiredViewAsType(source, R.id.line_chart_elongation, "field 'lineChartElongation'", LineChart.class);
  }

  @Override
  public void unbind() {
    HoleDragGraphFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail the check above.
    this.target = null;

    target.lineChartDragPower = null;
    target.lineChartElongation = null;
  }
}
