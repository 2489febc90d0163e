/*
 * Butter Knife binding that finds the view with id recycle_super_view, casts it to
 * SuperRecyclerView and stores it in the fragment's field. unbind clears that field and throws
 * IllegalStateException if it is called a second time.
 */
package com.alvivik.road.construction.lib.ui.productsbs.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class DataListFragment_ViewBinding implements Unbinder {
  private DataListFragment target;

  public DataListFragment_ViewBinding(DataListFragment target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_super_view, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    DataListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
  }
}
