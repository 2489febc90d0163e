/*
 * Assigns StaticAnalyseFragment's chart, two layouts and two text views from views found by id
 * under the given root, and routes clicks on the report_params_option view to the fragment's
 * onClick. unbind reverses this by nulling the fields and detaching the listener; it may run only
 * once per binding, since target is cleared on the first call.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.alvivik.szwh.R;

public class StaticAnalyseFragment_ViewBinding implements Unbinder {
  private StaticAnalyseFragment target;

  /**
   * Held so unbind can detach the listener from the same view it was set on.
   */
  private View view7f090a46;

  @UiThread
  public StaticAnalyseFragment_ViewBinding(final StaticAnalyseFragment target, View source) {
    this.target = target;

    View view;
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart_static, "field 'barChart'", BarChart.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.lin_home_center, "field 'layoutHome'", LinearLayout.class);
    target.layoutStablity = Utils.findRequiredViewAsType(source, R.id.lin_layout_stability, "field 'layoutStablity'", LinearLayout.class);
    target.textTabTitle = Utils.findRequiredViewAsType(source, R.id.text_tab_title, "field 'textTabTitle'", TextView.class);
    target.textWdValue = Utils.findRequiredViewAsType(source, R.id.text_wdx_value, "field 'textWdValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_params_option, "method 'onClick'");
    view7f090a46 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has
    // handled the first, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaticAnalyseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
    target.layoutHome = null;
    target.layoutStablity = null;
    target.textTabTitle = null;
    target.textWdValue = null;

    // Detaching drops the anonymous listener, which holds target, so the view no longer keeps the
    // fragment reachable.
    view7f090a46.setOnClickListener(null);
    view7f090a46 = null;
  }
}
