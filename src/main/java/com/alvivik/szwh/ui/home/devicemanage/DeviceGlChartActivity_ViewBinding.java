/*
 * Connects the activity's annotated view fields and its click handler to views in the inflated
 * layout, and undoes this in unbind. The first constructor uses the window's decor view as the
 * root. The second looks up each view by id, failing when one is missing or of the wrong type. It
 * routes taps on the map entrance to the activity's onClick through a debouncing listener.
 */
package com.alvivik.szwh.ui.home.devicemanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;

public class DeviceGlChartActivity_ViewBinding implements Unbinder {
  private DeviceGlChartActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131299080;

  public DeviceGlChartActivity_ViewBinding(DeviceGlChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceGlChartActivity_ViewBinding(final DeviceGlChartActivity target, View source) {
    this.target = target;

    View view;
    target.opTender = Utils.findRequiredViewAsType(source, R.id.option_tender, "field 'opTender'", OptionLayout.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.opDate = Utils.findRequiredViewAsType(source, R.id.option_date, "field 'opDate'", OptionLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.stv_map_entrance, "method 'onClick'");
    view2131299080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceGlChartActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opTender = null;
    target.barChart = null;
    target.opDate = null;
    target.lineChart = null;

    // Removing the listener stops taps from reaching the activity after unbinding.
    view2131299080.setOnClickListener(null);
    view2131299080 = null;
  }
}
