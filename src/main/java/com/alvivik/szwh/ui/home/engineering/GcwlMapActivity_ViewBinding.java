/*
 * Butter Knife binding for the weighbridge screen, layered on the parent screen's binding.
 */
package com.alvivik.szwh.ui.home.engineering;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.alvivik.szwh.R;

public class GcwlMapActivity_ViewBinding extends GcwlMapBaseActivity_ViewBinding {
  private GcwlMapActivity target;

  public GcwlMapActivity_ViewBinding(GcwlMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GcwlMapActivity_ViewBinding(GcwlMapActivity target, View source) {
    // The parent binding runs first and binds the inherited fields from the same root view before
    // this class binds its own six.
    super(target, source);

    this.target = target;

    target.civ = Utils.findRequiredViewAsType(source, R.id.civ_circle, "field 'civ'", CircleImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.stvTender = Utils.findRequiredViewAsType(source, R.id.stv_tender, "field 'stvTender'", SuperTextView.class);
    target.stvNum = Utils.findRequiredViewAsType(source, R.id.stv_num, "field 'stvNum'", SuperTextView.class);
    target.stvUnit = Utils.findRequiredViewAsType(source, R.id.stv_unit, "field 'stvUnit'", SuperTextView.class);
    target.stvRemark = Utils.findRequiredViewAsType(source, R.id.stv_remark, "field 'stvRemark'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    GcwlMapActivity target = this.target;
    // Guards against a second unbind in the same way as the parent binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ = null;
    target.tvStatus = null;
    target.stvTender = null;
    target.stvNum = null;
    target.stvUnit = null;
    target.stvRemark = null;

    // Called last, so the inherited fields are cleared after this class's own; the parent runs its
    // own repeat check.
    super.unbind();
  }
}
