/*
 * Connects AttendanceStatActivity's annotated view fields and its click handler to views found
 * under a given root, and later disconnects them. The one-argument constructor uses the activity's
 * decor view as that root, and findRequiredViewAsType looks up each id and casts it to the field's
 * type. The date-selection row gets a DebouncingOnClickListener that forwards to target.onClick.
 * unbind nulls every field and removes the listener; a second call throws because target is
 * already null.
 */
package com.alvivik.szwh.ui.home.attendance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class AttendanceStatActivity_ViewBinding implements Unbinder {
    private AttendanceStatActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View linSelectDateView;

    public AttendanceStatActivity_ViewBinding(AttendanceStatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceStatActivity_ViewBinding(final AttendanceStatActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_statistics_list, "field 'recyclerView'", SuperRecyclerView.class);
        target.textShowDate = Utils.findRequiredViewAsType(source, R.id.text_show_date, "field 'textShowDate'", TextView.class);
        target.textKqday = Utils.findRequiredViewAsType(source, R.id.text_day_kq, "field 'textKqday'", TextView.class);
        target.textHealthday = Utils.findRequiredViewAsType(source, R.id.text_unhealth_day, "field 'textHealthday'", TextView.class);
        target.textTempUnday = Utils.findRequiredViewAsType(source, R.id.text_temp_day, "field 'textTempUnday'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.lin_head_layout, "field 'layout'", LinearLayout.class);
        target.linTopLayout = Utils.findRequiredViewAsType(source, R.id.lin_health_status, "field 'linTopLayout'", LinearLayout.class);
        // The description string names the bound method so a lookup failure can report it.
        linSelectDateView = Utils.findRequiredView(source, R.id.lin_select_date, "method 'onClick'");
        linSelectDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AttendanceStatActivity target = this.target;
        // target doubles as the bound flag, so unbinding twice fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textShowDate = null;
        target.textKqday = null;
        target.textHealthday = null;
        target.textTempUnday = null;
        target.layout = null;
        target.linTopLayout = null;

        linSelectDateView.setOnClickListener(null);
        linSelectDateView = null;

    }
}
