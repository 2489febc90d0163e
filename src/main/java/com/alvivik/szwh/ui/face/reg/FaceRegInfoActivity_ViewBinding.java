/*
 * Assigns `FaceRegInfoActivity`'s avatar, four `SuperTextView` rows and the close-AI text from the
 * layout, looked up under the decor view unless a root is passed. Each lookup throws if its ID is
 * missing or has another view type. No listeners are bound here, since the activity sets the
 * close-AI click listener itself. `unbind` clears the target and all six fields, and a second call
 * throws.
 */
package com.alvivik.szwh.ui.face.reg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.widget.CircleImageView;

public class FaceRegInfoActivity_ViewBinding implements Unbinder {
  private FaceRegInfoActivity target;

  public FaceRegInfoActivity_ViewBinding(FaceRegInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceRegInfoActivity_ViewBinding(FaceRegInfoActivity target, View source) {
    this.target = target;

    target.cvHead = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'cvHead'", CircleImageView.class);
    target.stvData = Utils.findRequiredViewAsType(source, R.id.stv_data, "field 'stvData'", SuperTextView.class);
    target.stvRelation = Utils.findRequiredViewAsType(source, R.id.stv_relation, "field 'stvRelation'", SuperTextView.class);
    target.stvUser = Utils.findRequiredViewAsType(source, R.id.stv_user, "field 'stvUser'", SuperTextView.class);
    target.stvPhone = Utils.findRequiredViewAsType(source, R.id.stv_phone, "field 'stvPhone'", SuperTextView.class);
    target.tvCloseAi = Utils.findRequiredViewAsType(source, R.id.text_close_ai, "field 'tvCloseAi'", TextView.class);
  }

  @Override
  public void unbind() {
    FaceRegInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvHead = null;
    target.stvData = null;
    target.stvRelation = null;
    target.stvUser = null;
    target.stvPhone = null;
    target.tvCloseAi = null;
  }
}
