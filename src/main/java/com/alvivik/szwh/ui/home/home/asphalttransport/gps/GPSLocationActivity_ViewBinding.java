/*
 * Connects GPSLocationActivity's annotated fields to views found by id under the given root, and
 * wires the track and replay views to its onViewClicked through debouncing click listeners. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.gps;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseMapViewActivity_ViewBinding;
import com.alvivik.szwh.ui.view.popupview.PopupViewLayout;

public class GPSLocationActivity_ViewBinding extends BaseMapViewActivity_ViewBinding {
    private GPSLocationActivity target;

    /**
     * Kept so unbind can detach the listeners from the track and replay views.
     */
    private View view7f090657;
    private View view7f090639;

    @UiThread
    public GPSLocationActivity_ViewBinding(GPSLocationActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GPSLocationActivity_ViewBinding(final GPSLocationActivity target, View source) {
        // The parent binding runs first, with the same target and root.
        super(target, source);

        this.target = target;

        View view;
        // Butter Knife's findRequiredViewAsType throws, naming the quoted field, when an id is
        // missing or its view has another type.
        target.etInputCarPlate = Utils.findRequiredViewAsType(source, R.id.et_input_car_plate, "field 'etInputCarPlate'", EditText.class);
        target.popupViewLayoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_popup_view_filter, "field 'popupViewLayoutFilter'", PopupViewLayout.class);
        target.tvDetailCarNum = Utils.findRequiredViewAsType(source, R.id.tv_detail_car_num, "field 'tvDetailCarNum'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_detail_date, "field 'tvDetailDate'", TextView.class);
        target.tvAsphaltType = Utils.findRequiredViewAsType(source, R.id.tv_asphalt_type, "field 'tvAsphaltType'", TextView.class);
        target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
        target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'tvCurrentPosition'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvWarningCount = Utils.findRequiredViewAsType(source, R.id.tv_warning_count, "field 'tvWarningCount'", TextView.class);
        target.tvParkTime = Utils.findRequiredViewAsType(source, R.id.tv_park_time, "field 'tvParkTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_track, "method 'onViewClicked'");
        view7f090657 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_replay, "method 'onViewClicked'");
        view7f090639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GPSLocationActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInputCarPlate = null;
        target.popupViewLayoutFilter = null;
        target.tvDetailCarNum = null;
        target.tvState = null;
        target.tvDetailDate = null;
        target.tvAsphaltType = null;
        target.tvSupplier = null;
        target.tvCurrentPosition = null;
        target.tvWeight = null;
        target.tvWarningCount = null;
        target.tvParkTime = null;

        // Detaching the listeners stops the views from holding the activity after unbinding.
        view7f090657.setOnClickListener(null);
        view7f090657 = null;
        view7f090639.setOnClickListener(null);
        view7f090639 = null;

        // The parent unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
