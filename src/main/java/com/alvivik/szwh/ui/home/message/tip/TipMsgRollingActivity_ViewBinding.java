/*
 * Connects TipMsgRollingActivity's annotated fields and click handler to views in a layout: the
 * constructor looks up each view by id under a root view and stores it in the activity's field,
 * then wires the reset and submit buttons to the activity's onClick. unbind later nulls those
 * fields and detaches the listeners, and may run only once.
 */
package com.alvivik.szwh.ui.home.message.tip;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;

public class TipMsgRollingActivity_ViewBinding implements Unbinder {
    private TipMsgRollingActivity target;

    /**
     * The two buttons are kept so unbind can remove their listeners.
     */
    private View view7f090d38;
    private View view7f090d39;

    public TipMsgRollingActivity_ViewBinding(TipMsgRollingActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public TipMsgRollingActivity_ViewBinding(final TipMsgRollingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.optTender = Utils.findRequiredViewAsType(source, R.id.option_ylj_tender, "field 'optTender'", OptionLayout.class);
        target.opMachineCount = Utils.findRequiredViewAsType(source, R.id.option_machine_count, "field 'opMachineCount'", OptionLayout.class);
        target.opMachineName = Utils.findRequiredViewAsType(source, R.id.option_machine_name, "field 'opMachineName'", OptionLayout.class);
        target.opConstructArea = Utils.findRequiredViewAsType(source, R.id.option_construct_area, "field 'opConstructArea'", OptionLayout.class);
        target.opStartTime = Utils.findRequiredViewAsType(source, R.id.option_start_time, "field 'opStartTime'", OptionLayout.class);
        target.opEndTime = Utils.findRequiredViewAsType(source, R.id.option_end_time, "field 'opEndTime'", OptionLayout.class);
        target.lindailyTop = Utils.findRequiredViewAsType(source, R.id.lin_daily_wh_top, "field 'lindailyTop'", LinearLayout.class);
        target.linBottomRemark = Utils.findRequiredViewAsType(source, R.id.lin_bottom_remark, "field 'linBottomRemark'", LinearLayout.class);
        target.linActiondaily = Utils.findRequiredViewAsType(source, R.id.lin_action_daily, "field 'linActiondaily'", LinearLayout.class);
        // Both buttons call the same target.onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.text_rolling_reset, "method 'onClick'");
        view7f090d38 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_rolling_submit, "method 'onClick'");
        view7f090d39 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TipMsgRollingActivity target = this.target;
        // A second unbind call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity's view fields are null, so no code may touch them.
        target.optTender = null;
        target.opMachineCount = null;
        target.opMachineName = null;
        target.opConstructArea = null;
        target.opStartTime = null;
        target.opEndTime = null;
        target.lindailyTop = null;
        target.linBottomRemark = null;
        target.linActiondaily = null;

        // Removing the listeners stops the views from keeping a reference to the activity.
        view7f090d38.setOnClickListener(null);
        view7f090d38 = null;
        view7f090d39.setOnClickListener(null);
        view7f090d39 = null;
    }
}
