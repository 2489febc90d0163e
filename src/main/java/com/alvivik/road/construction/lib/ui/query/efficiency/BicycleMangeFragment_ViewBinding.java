/*
 * Looks up BicycleMangeFragment's two count labels and its SuperRecyclerView by id in a root view,
 * and clears those fields again on unbind. The constructor must run before the fragment uses the
 * fields. Only one unbind is allowed: a second call throws IllegalStateException because target is
 * already null.
 */
package com.alvivik.road.construction.lib.ui.query.efficiency;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class BicycleMangeFragment_ViewBinding implements Unbinder {
  private BicycleMangeFragment target;

  public BicycleMangeFragment_ViewBinding(BicycleMangeFragment target, View source) {
    this.target = target;

    target.tvOnlineMachineCount = Utils.findRequiredViewAsType(source, R.id.tv_online_machine_count, "field 'tvOnlineMachineCount'", TextView.class);
    target.tvSumCount = Utils.findRequiredViewAsType(source, R.id.tv_sum_count, "field 'tvSumCount'", TextView.class);
    target.recyclerViewBicycle = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewBicycle'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    BicycleMangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields marks the binding as cleared for any later
    // call.
    this.target = null;

    target.tvOnlineMachineCount = null;
    target.tvSumCount = null;
    target.recyclerViewBicycle = null;
  }
}
