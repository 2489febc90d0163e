/*
 * Sets ExperHomeFragment's superTends from trend_super_recycler, throwing if that view is missing
 * or of another type. unbind() clears it; because target is nulled first, a second unbind throws
 * IllegalStateException.
 */
package com.alvivik.szwh.ui.home.moudlecheck.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ExperHomeFragment_ViewBinding implements Unbinder {
  private ExperHomeFragment target;

  public ExperHomeFragment_ViewBinding(ExperHomeFragment target, View source) {
    this.target = target;

    target.superTends = Utils.findRequiredViewAsType(source, R.id.trend_super_recycler, "field 'superTends'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExperHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superTends = null;
  }
}
