/*
 * Binds and unbinds the single WebView of UserPrivateActivity. The constructor finds the required
 * view by id under the source, or the decor view by default, and throws if it is missing or not a
 * WebView; unbind nulls the field and throws IllegalStateException on a second call.
 */
package com.alvivik.szwh.ui.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class UserPrivateActivity_ViewBinding implements Unbinder {
  private UserPrivateActivity target;

  public UserPrivateActivity_ViewBinding(UserPrivateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserPrivateActivity_ViewBinding(UserPrivateActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.service_yinsi_web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    UserPrivateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
