/*
 * Binds the list activity's recycler view by id and sets it back to null on unbind. A second
 * unbind throws.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class TransportDynamicListActivity_ViewBinding implements Unbinder {
  private TransportDynamicListActivity target;

  public TransportDynamicListActivity_ViewBinding(TransportDynamicListActivity target) {
    // Looks up views from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TransportDynamicListActivity_ViewBinding(TransportDynamicListActivity target, View source) {
    this.target = target;

    // Fails at once if the layout has no view with id recycler_list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    TransportDynamicListActivity target = this.target;
    // Clearing target first is what makes any later call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
