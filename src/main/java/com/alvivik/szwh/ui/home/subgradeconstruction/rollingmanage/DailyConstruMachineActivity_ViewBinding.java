/*
 * Connects DailyConstruMachineActivity's recycler field to the R.id.recycler_swipe_menu view and
 * clears it again on unbind.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.rollingmanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

public class DailyConstruMachineActivity_ViewBinding implements Unbinder {
  private DailyConstruMachineActivity target;

  public DailyConstruMachineActivity_ViewBinding(DailyConstruMachineActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DailyConstruMachineActivity_ViewBinding(DailyConstruMachineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has a different type.
    target.superSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_swipe_menu, "field 'superSwipeMenuRecyclerView'", SuperSwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    DailyConstruMachineActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superSwipeMenuRecyclerView = null;
  }
}
