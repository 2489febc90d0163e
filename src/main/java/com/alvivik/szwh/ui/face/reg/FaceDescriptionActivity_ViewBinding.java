/*
 * Wires `FaceDescriptionActivity` to its layout in the ButterKnife binding style. It assigns the
 * three view fields and sends clicks on the privacy icon, the register button and the privacy row
 * to `target.onClick`. The clickable views are kept so `unbind` can detach their listeners.
 * `unbind` then clears every reference and may only be called once.
 */
package com.alvivik.szwh.ui.face.reg;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView3;
import com.alvivik.szwh.R;

public class FaceDescriptionActivity_ViewBinding implements Unbinder {
  private FaceDescriptionActivity target;

  private View ivPrivateView;

  private View btnView;

  private View linPrivateView;

  public FaceDescriptionActivity_ViewBinding(FaceDescriptionActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FaceDescriptionActivity_ViewBinding(final FaceDescriptionActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the ID is absent from the layout; the string only names the
    // field or method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_private, "field 'ivPrivate' and method 'onClick'");
    target.ivPrivate = Utils.castView(view, R.id.iv_private, "field 'ivPrivate'", ImageView.class);
    ivPrivateView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_face_register, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn_to_face_register, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.roundView3 = Utils.findRequiredViewAsType(source, R.id.liveness_face_round, "field 'roundView3'", FaceDetectRoundView3.class);
    // The privacy row has only a click handler and no field, so just its view is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.lin_private, "method 'onClick'");
    linPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FaceDescriptionActivity target = this.target;
    // A second `unbind` call throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPrivate = null;
    target.btn = null;
    target.roundView3 = null;

    // Removing the listeners breaks the link from each view back to the activity.
    ivPrivateView.setOnClickListener(null);
    ivPrivateView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    linPrivateView.setOnClickListener(null);
    linPrivateView = null;
  }
}
