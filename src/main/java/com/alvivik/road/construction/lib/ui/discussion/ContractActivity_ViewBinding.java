/*
 * Binds two views of ContractActivity by resource id, and clears them again on unbind.
 */
package com.alvivik.road.construction.lib.ui.discussion;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    // With no explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // names the field in the message.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_commuion, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.layoutCommuion = Utils.findRequiredViewAsType(source, R.id.lin_commuion, "field 'layoutCommuion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the check above and throws.
    this.target = null;

    target.superRecyclerView = null;
    target.layoutCommuion = null;
  }
}
