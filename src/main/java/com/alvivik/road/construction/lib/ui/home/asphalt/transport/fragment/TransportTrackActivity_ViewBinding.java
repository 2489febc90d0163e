/*
 * Binds TransportTrackActivity's map view: it finds the required MapView with id map_view under
 * the source view, stores it in the activity's mMapView field, and clears that field on unbind,
 * which throws if called twice.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.alvivik.road.construction.lib.R;

public class TransportTrackActivity_ViewBinding implements Unbinder {
  private TransportTrackActivity target;

  public TransportTrackActivity_ViewBinding(TransportTrackActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TransportTrackActivity_ViewBinding(TransportTrackActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    TransportTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
