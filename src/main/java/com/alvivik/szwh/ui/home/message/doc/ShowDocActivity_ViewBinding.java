/*
 * Binds ShowDocActivity's webView field to the web_view view found under a source view, by default
 * the window's decor view. findRequiredViewAsType fails if that view is absent or has another
 * type. unbind clears the field, and a second unbind throws because target is already null.
 */
package com.alvivik.szwh.ui.home.message.doc;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class ShowDocActivity_ViewBinding implements Unbinder {
  private ShowDocActivity target;

  public ShowDocActivity_ViewBinding(ShowDocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowDocActivity_ViewBinding(ShowDocActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShowDocActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
