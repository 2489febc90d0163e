/*
 * Binds ComplexAnalyseActivity's layoutTop and lineChart fields to views found in the source view,
 * and routes clicks on the back view to onViewClicked. The back view is kept so unbind can remove
 * its listener and clear the fields.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.road.construction.lib.R;

public class ComplexAnalyseActivity_ViewBinding implements Unbinder {
  private ComplexAnalyseActivity target;

  private View view833;

  @UiThread
  public ComplexAnalyseActivity_ViewBinding(ComplexAnalyseActivity target) {
    // Uses the window's decor view as the source, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplexAnalyseActivity_ViewBinding(final ComplexAnalyseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view833 = view;
    // The debouncing listener passes a click to onViewClicked only when another click is not
    // already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplexAnalyseActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTop = null;
    target.lineChart = null;

    view833.setOnClickListener(null);
    view833 = null;
  }
}
