/*
 * Connects LabormanagerActivity's topLayout and recyclerView fields to the views with their ids
 * under a root view, and nulls them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. A view that is missing or has the wrong type makes
 * binding fail, with the field name in the message.
 */
package com.alvivik.szwh.ui.home.labormanager;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class LabormanagerActivity_ViewBinding implements Unbinder {
  private LabormanagerActivity target;

  public LabormanagerActivity_ViewBinding(LabormanagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabormanagerActivity_ViewBinding(LabormanagerActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.lin_dynamic_total, "field 'topLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_detection_dynamic, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    LabormanagerActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.recyclerView = null;
  }
}
