/*
 * Looks up LoginActivity's view fields by id inside a source view and sends clicks on six of those
 * views to the activity's single onClick handler. Each click-bound view is also kept in a private
 * field, so unbind() can later detach its listener. The bindings must be created after the
 * activity's layout is in place, because every lookup is required. unbind() clears the target's
 * fields and the listeners, and it can be called only once.
 */
package com.alvivik.szwh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.RightDeleteEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These six fields hold the views that got click listeners, including text_login and
   * lin_wx_login, which have no field on the target; unbind() needs them to remove the listeners.
   */
  private View tabPushView;
  private View tabYjmsgView;
  private View countCodeView;
  private View layoutForgetpwdView;
  private View textLoginView;
  private View wxLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the layout
    // already set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted description is used in that error message.
    target.cursorIv = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'cursorIv'", ImageView.class);
    // The view is looked up once and kept as a plain View so the same instance can be cast for the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.lin_tab_msg, "field 'tabPush' and method 'onClick'");
    target.tabPush = Utils.castView(view, R.id.lin_tab_msg, "field 'tabPush'", LinearLayout.class);
    tabPushView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs; every
    // listener here forwards to target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_account, "field 'tabYjmsg' and method 'onClick'");
    target.tabYjmsg = Utils.castView(view, R.id.lin_tab_account, "field 'tabYjmsg'", LinearLayout.class);
    tabYjmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linAccount = Utils.findRequiredViewAsType(source, R.id.lin_login_account, "field 'linAccount'", LinearLayout.class);
    target.linVercode = Utils.findRequiredViewAsType(source, R.id.lin_login_vercode, "field 'linVercode'", LinearLayout.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_login_account, "field 'editAccount'", RightDeleteEditText.class);
    target.editVercode = Utils.findRequiredViewAsType(source, R.id.edit_login_vercode, "field 'editVercode'", RightDeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verificate_code, "field 'countCode' and method 'onClick'");
    target.countCode = Utils.castView(view, R.id.btn_get_verificate_code, "field 'countCode'", CountDownTextView.class);
    countCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'editPhone'", RightDeleteEditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_login_pwd, "field 'editPwd'", RightDeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.lin_forget_pwd, "field 'layoutForgetpwd' and method 'onClick'");
    target.layoutForgetpwd = Utils.castView(view, R.id.lin_forget_pwd, "field 'layoutForgetpwd'", LinearLayout.class);
    layoutForgetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textVersionCode = Utils.findRequiredViewAsType(source, R.id.text_version_code, "field 'textVersionCode'", TextView.class);
    // Only a listener is bound for the login text; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.text_login, "method 'onClick'");
    textLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wx_login, "method 'onClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target on the first call makes any second call fail here rather than dereference
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cursorIv = null;
    target.tabPush = null;
    target.tabYjmsg = null;
    target.linAccount = null;
    target.linVercode = null;
    target.editAccount = null;
    target.editVercode = null;
    target.countCode = null;
    target.editPhone = null;
    target.editPwd = null;
    target.layoutForgetpwd = null;
    target.textVersionCode = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    tabPushView.setOnClickListener(null);
    tabPushView = null;
    tabYjmsgView.setOnClickListener(null);
    tabYjmsgView = null;
    countCodeView.setOnClickListener(null);
    countCodeView = null;
    layoutForgetpwdView.setOnClickListener(null);
    layoutForgetpwdView = null;
    textLoginView.setOnClickListener(null);
    textLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
  }
}
