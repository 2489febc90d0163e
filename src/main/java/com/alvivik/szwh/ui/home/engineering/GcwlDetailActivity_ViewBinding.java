/*
 * Butter Knife binding for the material detail screen. The constructor looks up each of the
 * eighteen rows by id under a root view and assigns it to the matching activity field. unbind sets
 * those fields back to null and can run only once per binding.
 */
package com.alvivik.szwh.ui.home.engineering;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.alvivik.szwh.R;

public class GcwlDetailActivity_ViewBinding implements Unbinder {
  private GcwlDetailActivity target;

  public GcwlDetailActivity_ViewBinding(GcwlDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content set by the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public GcwlDetailActivity_ViewBinding(GcwlDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or is not a SuperTextView,
    // and names the field in the error message.
    target.stvNum = Utils.findRequiredViewAsType(source, R.id.stv_num, "field 'stvNum'", SuperTextView.class);
    target.stvType = Utils.findRequiredViewAsType(source, R.id.stv_type, "field 'stvType'", SuperTextView.class);
    target.stvTender = Utils.findRequiredViewAsType(source, R.id.stv_tender, "field 'stvTender'", SuperTextView.class);
    target.stvGuige = Utils.findRequiredViewAsType(source, R.id.stv_guige, "field 'stvGuige'", SuperTextView.class);
    target.stvWareHouse = Utils.findRequiredViewAsType(source, R.id.stv_warehouse, "field 'stvWareHouse'", SuperTextView.class);
    target.stvGys = Utils.findRequiredViewAsType(source, R.id.stv_gys, "field 'stvGys'", SuperTextView.class);
    target.stvSource = Utils.findRequiredViewAsType(source, R.id.stv_source, "field 'stvSource'", SuperTextView.class);
    target.stvCar = Utils.findRequiredViewAsType(source, R.id.stv_car, "field 'stvCar'", SuperTextView.class);
    target.stvInWeight = Utils.findRequiredViewAsType(source, R.id.stv_in_weight, "field 'stvInWeight'", SuperTextView.class);
    target.stvOutWeight = Utils.findRequiredViewAsType(source, R.id.stv_out_weight, "field 'stvOutWeight'", SuperTextView.class);
    target.stvTotalWeight = Utils.findRequiredViewAsType(source, R.id.stv_total_weight, "field 'stvTotalWeight'", SuperTextView.class);
    target.stvInTime = Utils.findRequiredViewAsType(source, R.id.stv_in_time, "field 'stvInTime'", SuperTextView.class);
    target.stvOutTime = Utils.findRequiredViewAsType(source, R.id.stv_out_time, "field 'stvOutTime'", SuperTextView.class);
    target.stvStockInTime = Utils.findRequiredViewAsType(source, R.id.stv_stock_in_time, "field 'stvStockInTime'", SuperTextView.class);
    target.stvStockPerson = Utils.findRequiredViewAsType(source, R.id.stv_stock_person, "field 'stvStockPerson'", SuperTextView.class);
    target.stvCheckPerson = Utils.findRequiredViewAsType(source, R.id.stv_check_person, "field 'stvCheckPerson'", SuperTextView.class);
    target.stvCheckNum = Utils.findRequiredViewAsType(source, R.id.stv_check_num, "field 'stvCheckNum'", SuperTextView.class);
    target.stvCheckProject = Utils.findRequiredViewAsType(source, R.id.stv_check_project, "field 'stvCheckProject'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    GcwlDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a later call detect the repeat.
    this.target = null;

    // Dropping each view reference stops the activity from holding views after unbinding.
    target.stvNum = null;
    target.stvType = null;
    target.stvTender = null;
    target.stvGuige = null;
    target.stvWareHouse = null;
    target.stvGys = null;
    target.stvSource = null;
    target.stvCar = null;
    target.stvInWeight = null;
    target.stvOutWeight = null;
    target.stvTotalWeight = null;
    target.stvInTime = null;
    target.stvOutTime = null;
    target.stvStockInTime = null;
    target.stvStockPerson = null;
    target.stvCheckPerson = null;
    target.stvCheckNum = null;
    target.stvCheckProject = null;
  }
}
