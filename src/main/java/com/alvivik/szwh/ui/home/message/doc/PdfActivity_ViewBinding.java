/*
 * Binds PdfActivity's root field to the LinearLayout with id remote_pdf_root. The one-argument
 * constructor searches the activity's decor view, and unbind clears the field again.
 */
package com.alvivik.szwh.ui.home.message.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a LinearLayout, naming field
    // 'root' in the message.
    target.root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfActivity target = this.target;
    // The target is cleared before the field, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
  }
}
