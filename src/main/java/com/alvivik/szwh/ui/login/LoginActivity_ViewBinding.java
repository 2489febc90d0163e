/*
 * Connects a LoginActivity to the views of its window and to its single click handler. The
 * constructor looks up every required view by resource id under the given source, stores thirteen
 * of them in the activity's fields, and attaches a debouncing click listener to eight views, each
 * forwarding to target.onClick. The eight click views are also kept here, only so that unbind can
 * detach their listeners. Construct once, after the layout is in place, and unbind once: unbind
 * nulls the activity's view fields, removes the listeners, drops the held views, and throws
 * IllegalStateException if called again.
 */
package com.alvivik.szwh.ui.login;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.RightDeleteEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private LoginActivity target;

  /**
   * Like the other View fields below, held only so that unbind can clear its listener; none of
   * them is read anywhere else.
   */
  private View getLoginCodeView;

  private View linTabAccountView;

  private View linTabMsgView;

  private View textLoginView;

  private View linRegisterView;

  private View linForgetPwdView;

  private View ivLoginFaceView;

  private View ivLoginWxView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the lookup covers the whole window; the
    // layout must already be set, or the first required lookup throws and no binding exists.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.tvTabAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvTabAccount'", TextView.class);
    target.tvTabAccountLine = Utils.findRequiredViewAsType(source, R.id.tv_account_line, "field 'tvTabAccountLine'", TextView.class);
    target.linLoginAccount = Utils.findRequiredViewAsType(source, R.id.lin_login_account, "field 'linLoginAccount'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.edit_login_account, "field 'etAccount'", RightDeleteEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.edit_login_pwd, "field 'etPwd'", RightDeleteEditText.class);
    target.tvTabMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvTabMsg'", TextView.class);
    target.tvTabMsgLine = Utils.findRequiredViewAsType(source, R.id.tv_msg_line, "field 'tvTabMsgLine'", TextView.class);
    target.linLoginMsg = Utils.findRequiredViewAsType(source, R.id.lin_login_msg, "field 'linLoginMsg'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'etPhone'", RightDeleteEditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.edit_login_vercode, "field 'etLoginCode'", RightDeleteEditText.class);
    // This view is both a field and a click target, so it is found untyped first, cast for the
    // field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_verificate_code, "field 'getLoginCode' and method 'onClick'");
    target.getLoginCode = Utils.castView(view, R.id.btn_get_verificate_code, "field 'getLoginCode'", CountDownTextView.class);
    getLoginCodeView = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it accepted, then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the activity must tell the views apart by p0.
        target.onClick(p0);
      }
    });
    // Stored as found, not inflated; inflating it is left to the activity.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub_user, "field 'viewStub'", ViewStub.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.text_version_code, "field 'tvVersionCode'", TextView.class);
    // From here on the views are click targets only and are not assigned to any field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.lin_tab_account, "method 'onClick'");
    linTabAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_msg, "method 'onClick'");
    linTabMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login, "method 'onClick'");
    textLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_register, "method 'onClick'");
    linRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_forget_pwd, "method 'onClick'");
    linForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_face, "method 'onClick'");
    ivLoginFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "method 'onClick'");
    ivLoginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second call, which would otherwise hit the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind.
    target.tvTabAccount = null;
    target.tvTabAccountLine = null;
    target.linLoginAccount = null;
    target.etAccount = null;
    target.etPwd = null;
    target.tvTabMsg = null;
    target.tvTabMsgLine = null;
    target.linLoginMsg = null;
    target.etPhone = null;
    target.etLoginCode = null;
    target.getLoginCode = null;
    target.viewStub = null;
    target.tvVersionCode = null;

    // Removing each listener matters because the listeners capture target, so a view that outlives
    // the binding would keep the activity reachable.
    getLoginCodeView.setOnClickListener(null);
    getLoginCodeView = null;
    linTabAccountView.setOnClickListener(null);
    linTabAccountView = null;
    linTabMsgView.setOnClickListener(null);
    linTabMsgView = null;
    textLoginView.setOnClickListener(null);
    textLoginView = null;
    linRegisterView.setOnClickListener(null);
    linRegisterView = null;
    linForgetPwdView.setOnClickListener(null);
    linForgetPwdView = null;
    ivLoginFaceView.setOnClickListener(null);
    ivLoginFaceView = null;
    ivLoginWxView.setOnClickListener(null);
    ivLoginWxView = null;
  }
}
