/*
 * Connects WXVerificationActivity to its layout by looking up each view by id and assigning it,
 * cast to the declared type, into the matching field. It adds debouncing click listeners to three
 * views, and all three forward to the activity's onClick. unbind undoes this by clearing the
 * fields and listeners, and it can run only once.
 */
package com.alvivik.szwh.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.szwh.R;

public class WXVerificationActivity_ViewBinding implements Unbinder {
  private WXVerificationActivity target;

  private View btnGetVerificateCodeView;

  private View tvChangeModeView;

  private View btnVerificationView;

  public WXVerificationActivity_ViewBinding(WXVerificationActivity target) {
    // The window's decor view serves as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public WXVerificationActivity_ViewBinding(final WXVerificationActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception when the id is missing or the view has another type, so
    // the layout must contain every bound view.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verificate_code, "field 'btnGetVerificateCode' and method 'onClick'");
    target.btnGetVerificateCode = Utils.castView(view, R.id.btn_get_verificate_code, "field 'btnGetVerificateCode'", CountDownTextView.class);
    btnGetVerificateCodeView = view;
    // A debouncing listener ignores a second click that lands before the first has been handled,
    // which guards against double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.layoutPhoneVerification = Utils.findRequiredViewAsType(source, R.id.layout_phone_verification, "field 'layoutPhoneVerification'", LinearLayout.class);
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.layoutAccountVerification = Utils.findRequiredViewAsType(source, R.id.layout_account_verification, "field 'layoutAccountVerification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_mode, "field 'tvChangeMode' and method 'onClick'");
    target.tvChangeMode = Utils.castView(view, R.id.tv_change_mode, "field 'tvChangeMode'", TextView.class);
    tvChangeModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field in the activity; the reference is kept only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_verification, "method 'onClick'");
    btnVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXVerificationActivity target = this.target;
    // Null target means unbind already ran, so a second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.btnGetVerificateCode = null;
    target.etVerificationCode = null;
    target.layoutPhoneVerification = null;
    target.editUsername = null;
    target.etPwd = null;
    target.layoutAccountVerification = null;
    target.tvChangeMode = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    btnGetVerificateCodeView.setOnClickListener(null);
    btnGetVerificateCodeView = null;
    tvChangeModeView.setOnClickListener(null);
    tvChangeModeView = null;
    btnVerificationView.setOnClickListener(null);
    btnVerificationView = null;
  }
}
