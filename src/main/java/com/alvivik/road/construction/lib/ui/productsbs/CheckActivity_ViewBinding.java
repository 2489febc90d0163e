/*
 * Binds CheckActivity's tab layout, pager and recycler view by resource ID, and unbind sets those
 * same three fields back to null.
 */
package com.alvivik.road.construction.lib.ui.productsbs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the ID is missing or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.warn_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.warn_viewpager, "field 'viewPager'", DispatchViewPager.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_warn_list, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.superRecyclerView = null;
  }
}
