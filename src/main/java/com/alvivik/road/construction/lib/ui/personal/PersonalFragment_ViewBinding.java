/*
 * Connects PersonalFragment to its inflated layout. It assigns seven view fields and wires seven
 * tappable views, so each tap calls target.onClick with the tapped view, and onClick then
 * dispatches on the view id. Each tappable view is also kept in a field here so unbind can detach
 * its listener. Two of them, layout_bind_wx and rel_setting_sys, are both a fragment field and a
 * click source. unbind clears the fragment's fields and every listener, and may run only once.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind; null marks the binding as already released.
   */
  private PersonalFragment target;

  /**
   * Held only so unbind can remove the listeners from these views.
   */
  private View layoutBindWXView;
  private View settingSysView;
  private View feedbackView;
  private View proManagerView;
  private View exitLoginView;
  private View updatePwdView;
  private View userPrivateView;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout. The text passed names the
    // field and method that depend on it.
    view = Utils.findRequiredView(source, R.id.layout_bind_wx, "field 'layoutBindWX' and method 'onClick'");
    target.layoutBindWX = Utils.castView(view, R.id.layout_bind_wx, "field 'layoutBindWX'", RelativeLayout.class);
    layoutBindWXView = view;
    // DebouncingOnClickListener drops taps that follow each other in quick succession, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBindWX = Utils.findRequiredViewAsType(source, R.id.tv_bind_label, "field 'tvBindWX'", TextView.class);
    target.tvWXNickName = Utils.findRequiredViewAsType(source, R.id.tv_wx_nickname, "field 'tvWXNickName'", TextView.class);
    target.textVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_show_packagecode, "field 'textVersionCode'", TextView.class);
    target.textUserWork = Utils.findRequiredViewAsType(source, R.id.tv_user_wrok, "field 'textUserWork'", TextView.class);
    target.textUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'textUsername'", TextView.class);
    // This view is both settingLayout, whose visibility onResponse changes, and a click source.
    view = Utils.findRequiredView(source, R.id.rel_setting_sys, "field 'settingLayout' and method 'onClick'");
    target.settingLayout = Utils.castView(view, R.id.rel_setting_sys, "field 'settingLayout'", RelativeLayout.class);
    settingSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views serve only as click sources, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.lin_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pro_manager, "method 'onClick'");
    proManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_login, "method 'onClick'");
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_updatepwd, "method 'onClick'");
    updatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_user_private, "method 'onClick'");
    userPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer refers to views of a released layout.
    target.layoutBindWX = null;
    target.tvBindWX = null;
    target.tvWXNickName = null;
    target.textVersionCode = null;
    target.textUserWork = null;
    target.textUsername = null;
    target.settingLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    layoutBindWXView.setOnClickListener(null);
    layoutBindWXView = null;
    settingSysView.setOnClickListener(null);
    settingSysView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    proManagerView.setOnClickListener(null);
    proManagerView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
    updatePwdView.setOnClickListener(null);
    updatePwdView = null;
    userPrivateView.setOnClickListener(null);
    userPrivateView = null;
  }
}
