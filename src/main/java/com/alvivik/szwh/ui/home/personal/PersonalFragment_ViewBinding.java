/*
 * Binds PersonalFragment's views and click handling: seven views are assigned into fragment
 * fields, and eleven views get debouncing click listeners that all call target.onClick. Two views,
 * the version row and the avatar, are both a field and a click target, so they are looked up once
 * and used for both. unbind drops the target, nulls the seven fields, then detaches and forgets
 * each of the eleven listeners, and throws if called twice.
 */
package com.alvivik.szwh.ui.home.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.SuperTextView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.widget.CircleImageView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * Kept only so unbind can remove the listeners; fields on the fragment are separate and are
   * nulled through target.
   */
  private View view_tv_exit_login;
  private View view_stv_my_camera;
  private View view_stv_balance;
  private View view_stv_update_pwd;
  private View view_stv_version;
  private View view_lin_bind_wx;
  private View view_lin_bind_face;
  private View view_stv_update_header;
  private View view_stv_update_phone;
  private View view_stv_user_private;
  private View view_user_head_iv;

  /**
   * Throws at the first missing or mistyped view, so the layout must contain every id used here
   * with the expected class.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView then checks that the found
    // view is a SuperTextView.
    view = Utils.findRequiredView(source, R.id.stv_version, "field 'stvVersion' and method 'onClick'");
    target.stvVersion = Utils.castView(view, R.id.stv_version, "field 'stvVersion'", SuperTextView.class);
    view_stv_version = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bind-WeChat text is a field only; taps on that row come from lin_bind_wx bound further
    // down.
    target.tvBindWx = Utils.findRequiredViewAsType(source, R.id.text_wx_nick_name, "field 'tvBindWx'", TextView.class);
    // Same double use as stv_version: the avatar is a CircleImageView field and also a click
    // target.
    view = Utils.findRequiredView(source, R.id.user_head_iv, "field 'imageUserHeader' and method 'onClick'");
    target.imageUserHeader = Utils.castView(view, R.id.user_head_iv, "field 'imageUserHeader'", CircleImageView.class);
    view_user_head_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rcUserInfo = Utils.findRequiredViewAsType(source, R.id.super_user_list, "field 'rcUserInfo'", SuperRecyclerView.class);
    target.tvBindFace = Utils.findRequiredViewAsType(source, R.id.text_bind_face, "field 'tvBindFace'", TextView.class);
    // The view with id ll must be a RelativeLayout, or castView throws when the fragment's view is
    // created.
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'rlLayout'", RelativeLayout.class);
    // The remaining nine views are click targets only; onClick must switch on their ids along with
    // stv_version and user_head_iv.
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'onClick'");
    view_tv_exit_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_my_camera, "method 'onClick'");
    view_stv_my_camera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_balance, "method 'onClick'");
    view_stv_balance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_update_pwd, "method 'onClick'");
    view_stv_update_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bind_wx, "method 'onClick'");
    view_lin_bind_wx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bind_face, "method 'onClick'");
    view_lin_bind_face = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_update_header, "method 'onClick'");
    view_stv_update_header = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_update_phone, "method 'onClick'");
    view_stv_update_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_user_private, "method 'onClick'");
    view_stv_user_private = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all references the binding put into the fragment and onto the views.
   */
  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A repeat call fails loudly because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven assigned fields are reset; click-only views were never stored on the
    // fragment.
    target.stvVersion = null;
    target.tvBindWx = null;
    target.imageUserHeader = null;
    target.tvUserName = null;
    target.rcUserInfo = null;
    target.tvBindFace = null;
    target.rlLayout = null;

    // Listeners are removed in a different order from the constructor, which does not matter since
    // each removal is independent.
    view_tv_exit_login.setOnClickListener(null);
    view_tv_exit_login = null;
    view_stv_my_camera.setOnClickListener(null);
    view_stv_my_camera = null;
    view_stv_balance.setOnClickListener(null);
    view_stv_balance = null;
    view_stv_update_pwd.setOnClickListener(null);
    view_stv_update_pwd = null;
    view_stv_version.setOnClickListener(null);
    view_stv_version = null;
    view_lin_bind_wx.setOnClickListener(null);
    view_lin_bind_wx = null;
    view_lin_bind_face.setOnClickListener(null);
    view_lin_bind_face = null;
    view_stv_update_header.setOnClickListener(null);
    view_stv_update_header = null;
    view_stv_update_phone.setOnClickListener(null);
    view_stv_update_phone = null;
    view_stv_user_private.setOnClickListener(null);
    view_stv_user_private = null;
    // The avatar listener is removed last; its field was already nulled above, but this held
    // reference still reaches the view.
    view_user_head_iv.setOnClickListener(null);
    view_user_head_iv = null;
  }
}
