/*
 * Looks up four views of a FaceLoginActivity by id under a root view and stores them in its
 * fields, then clears those fields again on unbind. The one-argument constructor uses the activity
 * window's decor view as the root. Each lookup casts to the expected widget type.
 */
package com.alvivik.szwh.ui.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class FaceLoginActivity_ViewBinding implements Unbinder {
  private FaceLoginActivity target;

  public FaceLoginActivity_ViewBinding(FaceLoginActivity target) {
    // Delegates to the two-argument constructor with the decor view, so every lookup searches the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FaceLoginActivity_ViewBinding(FaceLoginActivity target, View source) {
    this.target = target;

    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.ivFaceScan = Utils.findRequiredViewAsType(source, R.id.iv_face_scan, "field 'ivFaceScan'", ImageView.class);
    target.textVersionCode = Utils.findRequiredViewAsType(source, R.id.text_version_code, "field 'textVersionCode'", TextView.class);
  }

  @Override
  public void unbind() {
    FaceLoginActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding is allowed only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlScan = null;
    target.rlLogin = null;
    target.ivFaceScan = null;
    target.textVersionCode = null;
  }
}
