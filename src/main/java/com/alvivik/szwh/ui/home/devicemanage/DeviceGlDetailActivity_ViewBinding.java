/*
 * Binds the detail screen's view fields by id from a root view and later releases them. The
 * one-argument constructor uses the activity window's decor view as that root. Each lookup demands
 * a view of the given class, and the quoted field name is used in the error raised when the view
 * is missing or of another type. unbind nulls every field and the stored target. A second call
 * throws, so unbind runs at most once per binding.
 */
package com.alvivik.szwh.ui.home.devicemanage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.alvivik.szwh.R;

public class DeviceGlDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private DeviceGlDetailActivity target;

  @UiThread
  public DeviceGlDetailActivity_ViewBinding(DeviceGlDetailActivity target) {
    // Binds against the whole window, so the activity's content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceGlDetailActivity_ViewBinding(DeviceGlDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the tree or the view is not of the requested
    // class, naming the field in the message.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.stvOnlineTime = Utils.findRequiredViewAsType(source, R.id.stv_online_time, "field 'stvOnlineTime'", SuperTextView.class);
    target.stvShuxing = Utils.findRequiredViewAsType(source, R.id.stv_device_shuxing, "field 'stvShuxing'", SuperTextView.class);
    target.stvType = Utils.findRequiredViewAsType(source, R.id.stv_device_type, "field 'stvType'", SuperTextView.class);
    target.stvBianma = Utils.findRequiredViewAsType(source, R.id.stv_device_bianma, "field 'stvBianma'", SuperTextView.class);
    target.stvSn = Utils.findRequiredViewAsType(source, R.id.stv_device_sn, "field 'stvSn'", SuperTextView.class);
    target.stvZhonglei = Utils.findRequiredViewAsType(source, R.id.stv_device_zhonglei, "field 'stvZhonglei'", SuperTextView.class);
    target.stvPaizhao = Utils.findRequiredViewAsType(source, R.id.stv_device_paizhao, "field 'stvPaizhao'", SuperTextView.class);
    target.stvChuchang = Utils.findRequiredViewAsType(source, R.id.stv_chuchang_date, "field 'stvChuchang'", SuperTextView.class);
    target.stvCheckResult = Utils.findRequiredViewAsType(source, R.id.stv_check_result, "field 'stvCheckResult'", SuperTextView.class);
    target.stvTender = Utils.findRequiredViewAsType(source, R.id.stv_tender, "field 'stvTender'", SuperTextView.class);
    target.stvCompany = Utils.findRequiredViewAsType(source, R.id.stv_company, "field 'stvCompany'", SuperTextView.class);
    target.stvInTime = Utils.findRequiredViewAsType(source, R.id.stv_in_time, "field 'stvInTime'", SuperTextView.class);
    target.stvOutTime = Utils.findRequiredViewAsType(source, R.id.stv_out_time, "field 'stvOutTime'", SuperTextView.class);
    target.stvShigong = Utils.findRequiredViewAsType(source, R.id.stv_shigong, "field 'stvShigong'", SuperTextView.class);
    target.stvCharge = Utils.findRequiredViewAsType(source, R.id.stv_charge, "field 'stvCharge'", SuperTextView.class);
    target.stvPhone = Utils.findRequiredViewAsType(source, R.id.stv_phone, "field 'stvPhone'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceGlDetailActivity target = this.target;
    // A repeat call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its activity reference and any later call
    // hits the check above.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after teardown.
    target.tvStatus = null;
    target.stvOnlineTime = null;
    target.stvShuxing = null;
    target.stvType = null;
    target.stvBianma = null;
    target.stvSn = null;
    target.stvZhonglei = null;
    target.stvPaizhao = null;
    target.stvChuchang = null;
    target.stvCheckResult = null;
    target.stvTender = null;
    target.stvCompany = null;
    target.stvInTime = null;
    target.stvOutTime = null;
    target.stvShigong = null;
    target.stvCharge = null;
    target.stvPhone = null;
  }
}
