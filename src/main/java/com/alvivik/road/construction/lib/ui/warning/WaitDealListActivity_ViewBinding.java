/*
 * Binds the single SuperRecyclerView of WaitDealListActivity by id and clears it on unbind; a
 * missing or wrongly typed view fails at lookup, and the error names the field.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WaitDealListActivity_ViewBinding implements Unbinder {
  private WaitDealListActivity target;

  @UiThread
  public WaitDealListActivity_ViewBinding(WaitDealListActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitDealListActivity_ViewBinding(final WaitDealListActivity target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_wait_deal, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitDealListActivity target = this.target;
    // A second unbind() throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
  }
}
