/*
 * Fills BaseWebFragment's four view fields from the inflated layout and sends back-button clicks
 * to onViewClicked through a debouncing listener. unbind clears those fields and detaches the
 * listener.
 */
package com.alvivik.szwh.ui.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class BaseWebFragment_ViewBinding implements Unbinder {
  private BaseWebFragment target;

  private View view7f0900f4;

  public BaseWebFragment_ViewBinding(final BaseWebFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv, "field 'ivStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.btn_back, "field 'ivBack'", ImageView.class);
    // The clicked view is kept so that unbind can remove its listener.
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseWebFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.contentContainer = null;

    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
  }
}
