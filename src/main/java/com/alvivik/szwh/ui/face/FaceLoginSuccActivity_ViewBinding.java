/*
 * Extends the parent binding for FaceLoginSuccActivity: the parent binds the four fields first,
 * then the face-scan, account-login and WeChat-login views get debouncing click listeners that all
 * call target.onClick. Unbinding removes those listeners and drops the view references, then lets
 * the parent clear its fields.
 */
package com.alvivik.szwh.ui.face;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class FaceLoginSuccActivity_ViewBinding extends FaceLoginActivity_ViewBinding {
  /**
   * This class keeps its own target because the parent's target field is private.
   */
  private FaceLoginSuccActivity target;

  private View viewFaceScan;

  private View viewLoginAccount;

  private View viewLoginWx;

  public FaceLoginSuccActivity_ViewBinding(FaceLoginSuccActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceLoginSuccActivity_ViewBinding(final FaceLoginSuccActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails the binding if a view id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_face_scan, "method 'onClick'");
    viewFaceScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_account, "method 'onClick'");
    viewLoginAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "method 'onClick'");
    viewLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind throws here before any listener is touched, and super.unbind() at the end
    // clears the parent's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewFaceScan.setOnClickListener(null);
    viewFaceScan = null;
    viewLoginAccount.setOnClickListener(null);
    viewLoginAccount = null;
    viewLoginWx.setOnClickListener(null);
    viewLoginWx = null;

    super.unbind();
  }
}
