/*
 * Binds the activity's detail container: it looks up lin_add_detail_layout under the given root,
 * or under the window's decor view, and stores it in layoutAdd; unbind clears that reference.
 */
package com.alvivik.szwh.ui.home.processinspection.inspectapply;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class InspectApplyDetailActivity_ViewBinding implements Unbinder {
  private InspectApplyDetailActivity target;

  public InspectApplyDetailActivity_ViewBinding(InspectApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectApplyDetailActivity_ViewBinding(InspectApplyDetailActivity target, View source) {
    this.target = target;

    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.lin_add_detail_layout, "field 'layoutAdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InspectApplyDetailActivity target = this.target;
    // Calling unbind a second time fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAdd = null;
  }
}
