/*
 * Connects the progress bar, WebView and video container fields of ModuleWebViewActivity to their
 * layout views by id, and clears them again in unbind.
 */
package com.alvivik.szwh.ui.home.home.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class ModuleWebViewActivity_ViewBinding implements Unbinder {
  private ModuleWebViewActivity target;

  @UiThread
  public ModuleWebViewActivity_ViewBinding(ModuleWebViewActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModuleWebViewActivity_ViewBinding(ModuleWebViewActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.main_webview, "field 'webView'", WebView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleWebViewActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.mLayout = null;
  }
}
