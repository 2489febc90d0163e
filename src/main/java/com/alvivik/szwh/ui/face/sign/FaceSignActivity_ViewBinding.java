/*
 * Connects the @BindView fields and the @OnClick handler of FaceSignActivity to its layout. The
 * constructor looks up each view by id and throws if one is missing or has the wrong type. It then
 * sends clicks on the reset and confirm views to onClick through debouncing listeners. unbind
 * reverses this by clearing the fields and listeners, and it may be called only once.
 */
package com.alvivik.szwh.ui.face.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class FaceSignActivity_ViewBinding implements Unbinder {
  private FaceSignActivity target;

  /**
   * Kept so unbind can detach the reset view's listener; the next field does the same for confirm.
   */
  private View view7f090f69;

  private View view7f090e91;

  public FaceSignActivity_ViewBinding(FaceSignActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FaceSignActivity_ViewBinding(final FaceSignActivity target, View source) {
    this.target = target;

    View view;
    target.ivFaceUser = Utils.findRequiredViewAsType(source, R.id.iv_face_user, "field 'ivFaceUser'", ImageView.class);
    target.tvYmdTime = Utils.findRequiredViewAsType(source, R.id.tvYmdTime, "field 'tvYmdTime'", TextView.class);
    target.tvHmTime = Utils.findRequiredViewAsType(source, R.id.tvHmTime, "field 'tvHmTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_sign_score, "field 'tvScore'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserIsMask = Utils.findRequiredViewAsType(source, R.id.tv_user_is_mask, "field 'tvUserIsMask'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view7f090f69 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted, so a
    // quick double tap on reset or confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f090e91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FaceSignActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFaceUser = null;
    target.tvYmdTime = null;
    target.tvHmTime = null;
    target.tvAddress = null;
    target.tvScore = null;
    target.tvUserName = null;
    target.tvUserIsMask = null;
    target.tvSignTime = null;
    target.ivUserHead = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view7f090f69.setOnClickListener(null);
    view7f090f69 = null;
    view7f090e91.setOnClickListener(null);
    view7f090e91 = null;
  }
}
