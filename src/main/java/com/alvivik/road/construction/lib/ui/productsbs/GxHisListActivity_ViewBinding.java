/*
 * Binds the super_rcv view into GxHisListActivity's superRecyclerView field and sets that field
 * back to null on unbind; no click handlers are wired.
 */
package com.alvivik.road.construction.lib.ui.productsbs;

import android.view.View;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.alvivik.road.construction.lib.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GxHisListActivity_ViewBinding implements Unbinder {
  private GxHisListActivity target;

  @UiThread
  public GxHisListActivity_ViewBinding(GxHisListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GxHisListActivity_ViewBinding(GxHisListActivity target, View source) {
    this.target = target;

    // Throws if super_rcv is missing or is not a SuperRecyclerView.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_rcv, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GxHisListActivity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
  }
}
