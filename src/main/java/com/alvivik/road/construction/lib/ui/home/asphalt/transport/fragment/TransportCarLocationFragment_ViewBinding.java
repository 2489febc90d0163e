/*
 * Binds three views of the car-location fragment: the constructor finds each required view by id
 * inside the given source view, casts it to the field's type and writes it straight into the
 * fragment's fields, and unbind sets those fields back to null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.filterview.PopupDownFilterLayout;

public class TransportCarLocationFragment_ViewBinding implements Unbinder {
  private TransportCarLocationFragment target;

  public TransportCarLocationFragment_ViewBinding(TransportCarLocationFragment target,
                                                  View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing under source or the view has
    // another type, so a bound field is not left null.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.etInputCarPlate =
        Utils.findRequiredViewAsType(source, R.id.et_input_car_plate, "field 'etInputCarPlate'", EditText.class);
    target.popupViewLayoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_popup_view_filter, "field " + "'popupViewLayoutFilter'", PopupDownFilterLayout.class);
  }

  @Override
  public void unbind() {
    TransportCarLocationFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.etInputCarPlate = null;
    target.popupViewLayoutFilter = null;
  }
}
