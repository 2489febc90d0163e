/*
 * Binds the grid's SuperRecyclerView into EquiementActivity, starting either from the window's
 * decor view or from a root view the caller passes in. There are no click listeners to detach, so
 * unbind only clears the target and the field.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class EquiementActivity_ViewBinding implements Unbinder {
  private EquiementActivity target;

  @UiThread
  public EquiementActivity_ViewBinding(EquiementActivity target) {
    // The decor view is used as the lookup root, so the content view has to exist already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquiementActivity_ViewBinding(EquiementActivity target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_equiement, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquiementActivity target = this.target;
    // target is nulled on the first call, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
  }
}
