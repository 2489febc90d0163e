/*
 * Binds TanMapFragment's layoutContainer field to the layout_container view when constructed, and
 * clears that field when unbound.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class TanMapFragment_ViewBinding implements Unbinder {
  private TanMapFragment target;

  @UiThread
  public TanMapFragment_ViewBinding(TanMapFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists in source or if the view is not a RelativeLayout.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TanMapFragment target = this.target;
    // A second unbind fails here because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
  }
}
