/*
 * Butterknife binding for OnSiteFragment: the constructor finds each annotated view by id in the
 * source view and assigns it to the fragment's public field. unbind later clears those same fields
 * and drops the fragment reference. The ids and view types here must match the @BindView fields in
 * OnSiteFragment. A second unbind fails.
 */
package com.alvivik.szwh.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class OnSiteFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OnSiteFragment target;

  /**
   * Must run on the UI thread, with source holding every listed id.
   */
  @UiThread
  public OnSiteFragment_ViewBinding(OnSiteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or of another type, and the quoted field
    // name appears in that error. Fields are assigned in this order, so a failure leaves the
    // earlier ones set.
    target.consheadLayout = Utils.findRequiredViewAsType(source, R.id.lin_head_layout, "field 'consheadLayout'", LinearLayout.class);
    target.btnCacheBtn = Utils.findRequiredViewAsType(source, R.id.lin_cache_btn, "field 'btnCacheBtn'", RelativeLayout.class);
    target.textReset = Utils.findRequiredViewAsType(source, R.id.text_onsite_reset, "field 'textReset'", TextView.class);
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

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    OnSiteFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields bound above are cleared; the edit fields, option layouts, listeners and
    // mDialog on the fragment are left as they are.
    target.consheadLayout = null;
    target.btnCacheBtn = null;
    target.textReset = null;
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
