/*
 * Binds BaseMapViewActivity's view fields by id and clears them again on unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * root. Each lookup is required and typed, so a missing id or a view of the wrong class fails
 * during binding rather than later.
 */
package com.alvivik.szwh.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.alvivik.szwh.R;

public class BaseMapViewActivity_ViewBinding implements Unbinder {
  private BaseMapViewActivity target;

  public BaseMapViewActivity_ViewBinding(BaseMapViewActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public BaseMapViewActivity_ViewBinding(BaseMapViewActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.layoutTopSearch = Utils.findRequiredViewAsType(source, R.id.layout_top_search, "field 'layoutTopSearch'", RelativeLayout.class);
    target.layoutTransportCarDetail = Utils.findRequiredViewAsType(source, R.id.layout_transport_car_detail, "field 'layoutTransportCarDetail'", LinearLayout.class);
    target.layoutTransportCarTrack = Utils.findRequiredViewAsType(source, R.id.layout_transport_car_track, "field 'layoutTransportCarTrack'", LinearLayout.class);
    target.layoutTransportCarReplay = Utils.findRequiredViewAsType(source, R.id.layout_transport_car_replay, "field 'layoutTransportCarReplay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field, so the fields can still be cleared
    // below.
    BaseMapViewActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.layoutTopSearch = null;
    target.layoutTransportCarDetail = null;
    target.layoutTransportCarTrack = null;
    target.layoutTransportCarReplay = null;
  }
}
