/*
 * Connects the fragment's @BindView fields to the views in an inflated layout and later releases
 * them. The constructor looks up each required id in source, checks the view's type, and writes it
 * into the target field; the message string names the field in the error thrown when a view is
 * missing or of the wrong type. unbind nulls the same fields and drops the target, so the binder
 * can clear them only once.
 */
package com.alvivik.szwh.ui.home.moudlecheck.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

public class OnSiteLazyFragment_ViewBinding implements Unbinder {
  private OnSiteLazyFragment target;

  /**
   * source must be the inflated layout that contains every listed id. A missing or mistyped view
   * fails the whole binding with an exception before the remaining fields are set.
   */
  public OnSiteLazyFragment_ViewBinding(OnSiteLazyFragment target, View source) {
    this.target = target;

    target.consheadLayout = Utils.findRequiredViewAsType(source, R.id.lin_head_layout, "field 'consheadLayout'", LinearLayout.class);
    target.btnCacheBtn = Utils.findRequiredViewAsType(source, R.id.lin_cache_btn, "field 'btnCacheBtn'", RelativeLayout.class);
    target.textReset = Utils.findRequiredViewAsType(source, R.id.text_onsite_reset, "field 'textReset'", TextView.class);
    target.relGroupLayout = Utils.findRequiredViewAsType(source, R.id.rel_group_layout, "field 'relGroupLayout'", RelativeLayout.class);
    target.optionCompact = Utils.findRequiredViewAsType(source, R.id.option_compact_method, "field 'optionCompact'", OptionLayout.class);
    target.textYpbh = Utils.findRequiredViewAsType(source, R.id.text_create_ypid, "field 'textYpbh'", TextView.class);
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.lin_group_type, "field 'groupLayout'", RelativeLayout.class);
    target.opContraction = Utils.findRequiredViewAsType(source, R.id.re_option_constrction, "field 'opContraction'", OptionLayout.class);
    target.editSample = Utils.findRequiredViewAsType(source, R.id.edit_input_sample, "field 'editSample'", NoInterceptEventEditText.class);
    target.textAddpoint = Utils.findRequiredViewAsType(source, R.id.text_add_point, "field 'textAddpoint'", TextView.class);
    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.lin_add_point, "field 'pointLayout'", LinearLayout.class);
    target.textCompactness = Utils.findRequiredViewAsType(source, R.id.text_compactness_group, "field 'textCompactness'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.lin_dynamic_total, "field 'headLayout'", RelativeLayout.class);
    target.textShowRecord = Utils.findRequiredViewAsType(source, R.id.text_show_numer, "field 'textShowRecord'", TextView.class);
    target.addGroupView = Utils.findRequiredViewAsType(source, R.id.image_add_group, "field 'addGroupView'", ImageView.class);
    target.addChildView = Utils.findRequiredViewAsType(source, R.id.image_add_child, "field 'addChildView'", ImageView.class);
    target.layoutDeal = Utils.findRequiredViewAsType(source, R.id.lin_deal_btn, "field 'layoutDeal'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub_cons, "field 'viewStub'", ViewStub.class);
    target.vStubGroup = Utils.findRequiredViewAsType(source, R.id.view_stub_group, "field 'vStubGroup'", ViewStub.class);
    target.vStubChild = Utils.findRequiredViewAsType(source, R.id.view_stub_child, "field 'vStubChild'", ViewStub.class);
  }

  @Override
  public void unbind() {
    OnSiteLazyFragment target = this.target;
    // A second call throws instead of silently repeating, because target was cleared to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the fragment outlive its view without holding the old view
    // tree; any use of these fields afterwards sees null.
    target.consheadLayout = null;
    target.btnCacheBtn = null;
    target.textReset = null;
    target.relGroupLayout = null;
    target.optionCompact = null;
    target.textYpbh = null;
    target.groupLayout = null;
    target.opContraction = null;
    target.editSample = null;
    target.textAddpoint = null;
    target.pointLayout = null;
    target.textCompactness = null;
    target.headLayout = null;
    target.textShowRecord = null;
    target.addGroupView = null;
    target.addChildView = null;
    target.layoutDeal = null;
    target.viewStub = null;
    target.vStubGroup = null;
    target.vStubChild = null;
  }
}
