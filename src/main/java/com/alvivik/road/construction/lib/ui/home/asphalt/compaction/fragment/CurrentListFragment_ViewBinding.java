/*
 * Butter Knife style binder for CurrentListFragment: the constructor finds recycler_view_list in
 * the given root view and stores it in the fragment's recyclerViewList field, and unbind clears
 * that field again, so each binder can be unbound exactly once.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment;

import android.view.View;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.alvivik.road.construction.lib.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CurrentListFragment_ViewBinding implements Unbinder {
  private CurrentListFragment target;

  @UiThread
  public CurrentListFragment_ViewBinding(CurrentListFragment target, View source) {
    this.target = target;

    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentListFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewList = null;
  }
}
