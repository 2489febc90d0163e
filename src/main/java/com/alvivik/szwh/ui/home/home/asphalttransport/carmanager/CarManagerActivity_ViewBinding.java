/*
 * Looks up the five views that CarManagerActivity marks with @BindView and assigns them to its
 * fields. The one-argument constructor searches from the activity window's decor view. The
 * two-argument constructor searches from any given root view. unbind() sets those fields back to
 * null and can succeed only once.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.carmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class CarManagerActivity_ViewBinding implements Unbinder {
  private CarManagerActivity target;

  @UiThread
  public CarManagerActivity_ViewBinding(CarManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarManagerActivity_ViewBinding(CarManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing from the layout or the view has a
    // different type. The quoted field name is used in its error message.
    target.tvOnlineCar = Utils.findRequiredViewAsType(source, R.id.tv_online_car_count_value, "field 'tvOnlineCar'", TextView.class);
    target.tvSumCar = Utils.findRequiredViewAsType(source, R.id.tv_sum_car_count_value, "field 'tvSumCar'", TextView.class);
    target.tvGXLQValue = Utils.findRequiredViewAsType(source, R.id.tv_gxlq_value, "field 'tvGXLQValue'", TextView.class);
    target.etSearchPlate = Utils.findRequiredViewAsType(source, R.id.et_search_plate, "field 'etSearchPlate'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarManagerActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so a repeated call is detected even though the
    // local copy is still used below.
    this.target = null;

    target.tvOnlineCar = null;
    target.tvSumCar = null;
    target.tvGXLQValue = null;
    target.etSearchPlate = null;
    target.recyclerView = null;
  }
}
