/*
 * Binds RollSgWebViewActivity's WebView field to the required web_view_sgyt view, failing at
 * construction if the view is missing or of another type. unbind nulls the field again and may run
 * only once.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.rollingdaily;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class RollSgWebViewActivity_ViewBinding implements Unbinder {
  private RollSgWebViewActivity target;

  public RollSgWebViewActivity_ViewBinding(RollSgWebViewActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RollSgWebViewActivity_ViewBinding(RollSgWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_sgyt, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    RollSgWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
