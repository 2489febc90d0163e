/*
 * Connects MyCameraActivity's recycler and date-label fields to the views with matching ids under
 * a root view. unbind clears those fields once, and any later call throws.
 */
package com.alvivik.szwh.ui.home.projectcircle.mycamera;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MyCameraActivity_ViewBinding implements Unbinder {
  private MyCameraActivity target;

  public MyCameraActivity_ViewBinding(MyCameraActivity target) {
    // With no root given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyCameraActivity_ViewBinding(MyCameraActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_my_camera, "field 'recyclerView'", SuperRecyclerView.class);
    target.textTipDate = Utils.findRequiredViewAsType(source, R.id.text_tip_date, "field 'textTipDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCameraActivity target = this.target;
    // A second unbind finds target already null and fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textTipDate = null;
  }
}
