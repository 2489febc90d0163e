/*
 * Finds the MapView with id mapview and stores it in the activity's mapView field, then clears
 * that field when unbind is called.
 */
package com.alvivik.road.construction.lib.ui.home.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.alvivik.road.construction.lib.R;
import com.baidu.mapapi.map.MapView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds BaseMapActivity's map view (id mapview); subclasses' bindings call this first.
 */
public class BaseMapActivity_ViewBinding implements Unbinder {
  private BaseMapActivity target;

  @UiThread
  public BaseMapActivity_ViewBinding(BaseMapActivity target) {
    // Uses the window's decor view as the search root. This must run after the content view is
    // set, or mapview will not be found and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMapActivity_ViewBinding(BaseMapActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMapActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
