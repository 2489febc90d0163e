/*
 * Connects TransportHomeFragment to its layout. The constructor looks up four views by id, stores
 * them in the fragment's fields, and attaches click listeners on three buttons that all call the
 * fragment's onClick. unbind reverses all of this in one pass and may run only once.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.CardTitleLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class TransportHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TransportHomeFragment target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View tvGpsView;
  private View tvCarManagerView;
  private View tvQueryDataView;

  public TransportHomeFragment_ViewBinding(final TransportHomeFragment target, View source) {
    this.target = target;

    // A required lookup fails when the id is missing or the view has a different type; the quoted
    // text names the field in that error.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.layoutTransportDynamic = Utils.findRequiredViewAsType(source, R.id.layout_transport_dynamic, "field 'layoutTransportDynamic'", CardTitleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_gps, "method 'onClick'");
    tvGpsView = view;
    // The debouncing listener drops clicks that follow another too quickly, then forwards the
    // click to the fragment's onClick, where the view id picks the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_manager, "method 'onClick'");
    tvCarManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query_data, "method 'onClick'");
    tvQueryDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransportHomeFragment target = this.target;
    // A second call throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.barChart = null;
    target.layoutTransportDynamic = null;
    target.recyclerView = null;

    // Each listener is detached before its view reference is dropped.
    tvGpsView.setOnClickListener(null);
    tvGpsView = null;
    tvCarManagerView.setOnClickListener(null);
    tvCarManagerView = null;
    tvQueryDataView.setOnClickListener(null);
    tvQueryDataView = null;
  }
}
