/*
 * Binds QueryDataDetailActivity's eleven annotated view fields to the layout and routes clicks on
 * the track view to onViewClicked, undoing both on unbind. The one-argument constructor searches
 * the window's decor view. The clicked view is kept in a field so unbind can remove its listener,
 * since the activity holds no reference to that view.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.query;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class QueryDataDetailActivity_ViewBinding implements Unbinder {
  private QueryDataDetailActivity target;

  /**
   * Kept only so unbind can clear the listener set in the constructor.
   */
  private View viewTransportTrack;

  public QueryDataDetailActivity_ViewBinding(QueryDataDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public QueryDataDetailActivity_ViewBinding(final QueryDataDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field.
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvTender = Utils.findRequiredViewAsType(source, R.id.tv_tender, "field 'tvTender'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tv_material_name, "field 'tvMaterialName'", TextView.class);
    target.tvMaterialType = Utils.findRequiredViewAsType(source, R.id.tv_material_type, "field 'tvMaterialType'", TextView.class);
    target.tvMaterialStandard = Utils.findRequiredViewAsType(source, R.id.tv_material_standard, "field 'tvMaterialStandard'", TextView.class);
    target.tvTransportTime = Utils.findRequiredViewAsType(source, R.id.tv_transport_time, "field 'tvTransportTime'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'tableLayout'", TableLayout.class);
    // Looked up as a plain View because only its click is bound; the message names the method that
    // needs it.
    view = Utils.findRequiredView(source, R.id.tv_view_transport_track, "method 'onViewClicked'");
    viewTransportTrack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed, so a quick double tap opens the track screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QueryDataDetailActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProject = null;
    target.tvTender = null;
    target.tvPlate = null;
    target.tvDepartureTime = null;
    target.tvSupplier = null;
    target.tvMaterialName = null;
    target.tvMaterialType = null;
    target.tvMaterialStandard = null;
    target.tvTransportTime = null;
    target.tvWeight = null;
    target.tableLayout = null;

    // Removing the listener drops its reference to the activity before the view reference itself
    // is cleared.
    viewTransportTrack.setOnClickListener(null);
    viewTransportTrack = null;
  }
}
