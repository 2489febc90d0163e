/*
 * Connects RollingManageActivity to its layout: each bound field gets the view with the matching
 * id from a root view, and clicks on the reset and submit buttons are sent to the activity's
 * onClick. unbind undoes this by clearing the fields and removing the two click listeners.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.rollingmanage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;

public class RollingManageActivity_ViewBinding implements Unbinder {
  private RollingManageActivity target;

  /**
   * The two button views are kept so that unbind can detach their listeners.
   */
  private View view2131299640;
  private View view2131299641;

  public RollingManageActivity_ViewBinding(RollingManageActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RollingManageActivity_ViewBinding(final RollingManageActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing from the layout or the view has
    // another type, and its message names the field.
    target.optTender = Utils.findRequiredViewAsType(source, R.id.option_ylj_tender, "field 'optTender'", OptionLayout.class);
    target.opMachineCount = Utils.findRequiredViewAsType(source, R.id.option_machine_count, "field 'opMachineCount'", OptionLayout.class);
    target.opMachineName = Utils.findRequiredViewAsType(source, R.id.option_machine_name, "field 'opMachineName'", OptionLayout.class);
    target.opConstructArea = Utils.findRequiredViewAsType(source, R.id.option_construct_area, "field 'opConstructArea'", OptionLayout.class);
    target.opStartTime = Utils.findRequiredViewAsType(source, R.id.option_start_time, "field 'opStartTime'", OptionLayout.class);
    target.opEndTime = Utils.findRequiredViewAsType(source, R.id.option_end_time, "field 'opEndTime'", OptionLayout.class);
    target.lindailyTop = Utils.findRequiredViewAsType(source, R.id.lin_daily_wh_top, "field 'lindailyTop'", LinearLayout.class);
    target.linBottomRemark = Utils.findRequiredViewAsType(source, R.id.lin_bottom_remark, "field 'linBottomRemark'", LinearLayout.class);
    target.linActiondaily = Utils.findRequiredViewAsType(source, R.id.lin_action_daily, "field 'linActiondaily'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_rolling_reset, "method 'onClick'");
    view2131299640 = view;
    // A DebouncingOnClickListener ignores clicks that come in rapid succession, so one tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_rolling_submit, "method 'onClick'");
    view2131299641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RollingManageActivity target = this.target;
    // Calling unbind a second time fails, because the target reference is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optTender = null;
    target.opMachineCount = null;
    target.opMachineName = null;
    target.opConstructArea = null;
    target.opStartTime = null;
    target.opEndTime = null;
    target.lindailyTop = null;
    target.linBottomRemark = null;
    target.linActiondaily = null;

    view2131299640.setOnClickListener(null);
    view2131299640 = null;
    view2131299641.setOnClickListener(null);
    view2131299641 = null;
  }
}
