/*
 * ButterKnife Unbinder for CurrentFragment. The constructor looks up six views inside source by id
 * and writes them into the fragment's fields, and unbind sets them back to null. source must be
 * the fragment's inflated root, and the fields hold views only between construction and unbind.
 */
package com.alvivik.road.construction.lib.ui.productsbs.fragment;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.alvivik.road.construction.lib.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CurrentFragment_ViewBinding implements Unbinder {
  private CurrentFragment target;

  @UiThread
  public CurrentFragment_ViewBinding(CurrentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, naming the
    // field in the message, so a layout change fails here rather than at first use.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_rcv, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.textHead = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'textHead'", TextView.class);
    target.barChartransTotal = Utils.findRequiredViewAsType(source, R.id.barchart_transport_analyse, "field 'barChartransTotal'", BarChart.class);
    target.barChartConsume = Utils.findRequiredViewAsType(source, R.id.barchart_consume_analyse, "field 'barChartConsume'", BarChart.class);
    target.textConsume = Utils.findRequiredViewAsType(source, R.id.text_consume, "field 'textConsume'", TextView.class);
    target.curGroupLayout = Utils.findRequiredViewAsType(source, R.id.cur_group_layout, "field 'curGroupLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops holding the fragment and any repeat call
    // hits the check above.
    this.target = null;

    target.superRecyclerView = null;
    target.textHead = null;
    target.barChartransTotal = null;
    target.barChartConsume = null;
    target.textConsume = null;
    target.curGroupLayout = null;
  }
}
