/*
 * Finds the tab strip and the web view in the activity's view tree and stores them in the
 * activity's fields. unbind later clears both fields and the stored activity.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.road.construction.lib.R;

public class PrivateProtocolActivity_ViewBinding implements Unbinder {
  private PrivateProtocolActivity target;

  public PrivateProtocolActivity_ViewBinding(PrivateProtocolActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateProtocolActivity_ViewBinding(PrivateProtocolActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'tabLayout'", TabLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivateProtocolActivity target = this.target;
    // A second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.webView = null;
  }
}
