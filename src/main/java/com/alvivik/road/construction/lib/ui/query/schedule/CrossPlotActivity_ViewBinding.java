/*
 * Connects CrossPlotActivity's layoutTop, progressBar and webView fields to views found under a
 * root view, and routes clicks on the back view to target.onViewClicked through a debouncing
 * listener; unbind undoes each of these links.
 */
package com.alvivik.road.construction.lib.ui.query.schedule;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class CrossPlotActivity_ViewBinding implements Unbinder {
  private CrossPlotActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor.
   */
  private View view2131427382;

  public CrossPlotActivity_ViewBinding(CrossPlotActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CrossPlotActivity_ViewBinding(final CrossPlotActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.main_webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131427382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CrossPlotActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding holds no reference to the activity
    // once unbind returns.
    this.target = null;

    target.layoutTop = null;
    target.progressBar = null;
    target.webView = null;

    view2131427382.setOnClickListener(null);
    view2131427382 = null;
  }
}
