/*
 * Connects the six annotated views of ConstructionDetailMapActivity to their layout views. The
 * constructor finds each view by ID, in the window's decor view unless another root is given, and
 * fails if the view is missing or of the wrong type. unbind sets all six fields back to null.
 */
package com.alvivik.szwh.ui.home.safetyhelmet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.widget.CircleImageView;

public class ConstructionDetailMapActivity_ViewBinding implements Unbinder {
  private ConstructionDetailMapActivity target;

  public ConstructionDetailMapActivity_ViewBinding(ConstructionDetailMapActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ConstructionDetailMapActivity_ViewBinding(ConstructionDetailMapActivity target,
      View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ConstructionDetailMapActivity target = this.target;
    // A second call throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.imgHeader = null;
    target.tvUserName = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.tvPhone = null;
  }
}
