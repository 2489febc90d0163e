/*
 * Connects the six @BindView fields of RyGuijiDetailActivity to views looked up by id under a root
 * view, after the RyGuijiMapBaseActivity binding has handled its own fields; unbind sets them back
 * to null.
 */
package com.alvivik.szwh.ui.home.personaltrajectory;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class RyGuijiDetailActivity_ViewBinding extends RyGuijiMapBaseActivity_ViewBinding {
  private RyGuijiDetailActivity target;

  public RyGuijiDetailActivity_ViewBinding(RyGuijiDetailActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RyGuijiDetailActivity_ViewBinding(RyGuijiDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type.
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.linRc = Utils.findRequiredViewAsType(source, R.id.lin_rc, "field 'linRc'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub_refresh, "field 'viewStub'", ViewStub.class);
    target.tvBgLine = Utils.findRequiredViewAsType(source, R.id.tv_bg_line, "field 'tvBgLine'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.rcTimes = Utils.findRequiredViewAsType(source, R.id.rc_times, "field 'rcTimes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RyGuijiDetailActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdd = null;
    target.linRc = null;
    target.viewStub = null;
    target.tvBgLine = null;
    target.tvWeight = null;
    target.rcTimes = null;

    // This class's fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
