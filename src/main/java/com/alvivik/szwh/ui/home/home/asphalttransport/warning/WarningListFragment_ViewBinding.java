/*
 * Finds the fragment's SuperRecyclerView in the constructor and clears the reference in unbind,
 * which may run only once per binding.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.warning;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * ButterKnife binding of WarningListFragment, in the form the annotation processor generates.
 */
public class WarningListFragment_ViewBinding implements Unbinder {
  private WarningListFragment target;

  public WarningListFragment_ViewBinding(final WarningListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the recycler_list id or that view is not a SuperRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    WarningListFragment target = this.target;
    // Clearing target first makes any second unbind fail here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
