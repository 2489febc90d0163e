/*
 * Assigns `FaceRegActivity`'s tip text view and image view from the layout, looked up under the
 * decor view by default. No click listeners are set, so `unbind` only clears the target and the
 * two fields, and throws if called twice.
 */
package com.alvivik.szwh.ui.face.reg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class FaceRegActivity_ViewBinding implements Unbinder {
  private FaceRegActivity target;

  public FaceRegActivity_ViewBinding(FaceRegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceRegActivity_ViewBinding(FaceRegActivity target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv, "field 'ivShow'", ImageView.class);
  }

  @Override
  public void unbind() {
    FaceRegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.ivShow = null;
  }
}
