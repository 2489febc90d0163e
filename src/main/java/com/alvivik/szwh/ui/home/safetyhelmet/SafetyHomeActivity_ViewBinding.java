/*
 * Binds the activity's equipment list view from a root view and clears it on unbind; the
 * one-argument constructor uses the window's decor view as that root.
 */
package com.alvivik.szwh.ui.home.safetyhelmet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class SafetyHomeActivity_ViewBinding implements Unbinder {

  private SafetyHomeActivity target;

  public SafetyHomeActivity_ViewBinding(SafetyHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafetyHomeActivity_ViewBinding(SafetyHomeActivity target, View source) {
    this.target = target;

    // The lookup fails at once if R.id.recycler_equipment is absent or is not a SuperRecyclerView.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_equipment,
        "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    SafetyHomeActivity target = this.target;
    // unbind works only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
  }
}
