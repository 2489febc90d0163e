/*
 * Assigns the record list view found in the given root, by default the window's decor view, to
 * IntelligentRecordActivity's field, and clears it again on unbind.
 */
package com.alvivik.szwh.ui.home.beamcons;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class IntelligentRecordActivity_ViewBinding implements Unbinder {
  private IntelligentRecordActivity target;

  public IntelligentRecordActivity_ViewBinding(IntelligentRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntelligentRecordActivity_ViewBinding(IntelligentRecordActivity target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycler_record, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    IntelligentRecordActivity target = this.target;
    // The target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
  }
}
