/*
 * Binds the six view fields of SeeReportActivity to the views in its layout by id and clears them
 * again on unbind. No click listeners are set here. A missing view, or one of the wrong type,
 * makes the constructor throw.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class SeeReportActivity_ViewBinding implements Unbinder {
  private SeeReportActivity target;

  @UiThread
  public SeeReportActivity_ViewBinding(SeeReportActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeReportActivity_ViewBinding(SeeReportActivity target, View source) {
    this.target = target;

    target.superSteelRecycler = Utils.findRequiredViewAsType(source, R.id.super_steel_recycler, "field 'superSteelRecycler'", SuperRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyTvNoData = Utils.findRequiredViewAsType(source, R.id.empty_tv_no_data, "field 'emptyTvNoData'", TextView.class);
    target.emptyImgNoData = Utils.findRequiredViewAsType(source, R.id.empty_img_no_data, "field 'emptyImgNoData'", ImageView.class);
    target.linEmptyView = Utils.findRequiredViewAsType(source, R.id.lin_empty_view, "field 'linEmptyView'", RelativeLayout.class);
    target.linSteelHome = Utils.findRequiredViewAsType(source, R.id.lin_steel_home, "field 'linSteelHome'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws above instead of running again.
    this.target = null;

    target.superSteelRecycler = null;
    target.refreshLayout = null;
    target.emptyTvNoData = null;
    target.emptyImgNoData = null;
    target.linEmptyView = null;
    target.linSteelHome = null;
  }
}
