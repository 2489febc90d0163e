/*
 * Binds ShowPdfActivity's root field to the remote_pdf_root LinearLayout under a source view, by
 * default the window's decor view. findRequiredViewAsType fails if that view is absent or has
 * another type. unbind clears the field, and a second unbind throws because target is already
 * null.
 */
package com.alvivik.szwh.ui.home.message.doc;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class ShowPdfActivity_ViewBinding implements Unbinder {
  private ShowPdfActivity target;

  public ShowPdfActivity_ViewBinding(ShowPdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowPdfActivity_ViewBinding(ShowPdfActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowPdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
  }
}
