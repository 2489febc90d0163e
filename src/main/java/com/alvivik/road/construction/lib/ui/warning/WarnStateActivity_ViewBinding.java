/*
 * Binds six views of WarnStateActivity by id onto its fields (the list, the submit and resubmit
 * buttons with their layouts, and the pass button) and nulls them on unbind. Each lookup fails at
 * once if the id is missing or the view has another type, and the message names the field.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WarnStateActivity_ViewBinding implements Unbinder {
  private WarnStateActivity target;

  @UiThread
  public WarnStateActivity_ViewBinding(WarnStateActivity target) {
    // The decor view covers the activity's whole content, so ids anywhere in its layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarnStateActivity_ViewBinding(final WarnStateActivity target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_warn_state, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_deal_with_submit, "field 'buttonSubmit'", Button.class);
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.lin_submit, "field 'submitLayout'", LinearLayout.class);
    target.resubmitLayout = Utils.findRequiredViewAsType(source, R.id.lin_re_submit, "field 'resubmitLayout'", LinearLayout.class);
    target.buttonResubmit = Utils.findRequiredViewAsType(source, R.id.btn_re_submit, "field 'buttonResubmit'", Button.class);
    target.buttonPass = Utils.findRequiredViewAsType(source, R.id.btn_pass_sh, "field 'buttonPass'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind() single-use: a repeat call hits the check
    // above and throws.
    this.target = null;

    // Dropping these references leaves the binding holding no views after unbind.
    target.superRecyclerView = null;
    target.buttonSubmit = null;
    target.submitLayout = null;
    target.resubmitLayout = null;
    target.buttonResubmit = null;
    target.buttonPass = null;
  }
}
