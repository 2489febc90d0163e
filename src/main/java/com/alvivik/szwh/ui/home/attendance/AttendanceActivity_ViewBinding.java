/*
 * Binds the attendance screen's views to the fields of AttendanceActivity and routes clicks from
 * three views to its single onClick. Only the check-in text is both a field and a click target.
 * The statistic and back views are bound just for their clicks, so the activity has no field for
 * them. unbind clears the fields and then removes the three listeners, and it fails if called a
 * second time.
 */
package com.alvivik.szwh.ui.home.attendance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  private View checkinView;

  private View statisticView;

  private View backView;

  /**
   * This overload uses the activity's decor view as the root, so all the ids must be in that
   * window's layout.
   */
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws if its id is missing or the view is of another type. A
   * layout change that drops one of these views therefore fails as soon as binding starts.
   */
  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.editInputTemp =
        Utils.findRequiredViewAsType(source, R.id.edit_input_temp, "field 'editInputTemp'", NoInterceptEventEditText.class);
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recycler_attendance, "field 'recyclerView'", SuperRecyclerView.class);
    target.layoutRadio =
        Utils.findRequiredViewAsType(source, R.id.lin_radio_layout, "field 'layoutRadio'", LinearLayout.class);
    target.editLayout =
        Utils.findRequiredViewAsType(source, R.id.lin_edit_layout, "field 'editLayout'", LinearLayout.class);
    target.radioGroup =
        Utils.findRequiredViewAsType(source, R.id.radio_group_status, "field 'radioGroup'", RadioGroup.class);
    target.btnNormal =
        Utils.findRequiredViewAsType(source, R.id.radio_btn_normal, "field 'btnNormal'", RadioButton.class);
    target.btnOther =
        Utils.findRequiredViewAsType(source, R.id.radio_btn_other, "field 'btnOther'", RadioButton.class);
    target.textBodyTemp =
        Utils.findRequiredViewAsType(source, R.id.text_body_temp, "field 'textBodyTemp'", TextView.class);
    target.bodyStatus =
        Utils.findRequiredViewAsType(source, R.id.text_body_status, "field 'bodyStatus'", TextView.class);
    target.textDetailDate =
        Utils.findRequiredViewAsType(source, R.id.text_show_detail, "field 'textDetailDate'", TextView.class);
    target.textUser =
        Utils.findRequiredViewAsType(source, R.id.text_show_tip_encourage, "field 'textUser'", TextView.class);
    // The check-in text is looked up once and used both as the textCheckin field and as a click
    // target. checkinView keeps the reference so unbind can still reach it.
    view =
        Utils.findRequiredView(source, R.id.text_personal_check_in, "field 'textCheckin' and method 'onClick'");
    target.textCheckin = Utils.castView(view, R.id.text_personal_check_in, "field 'textCheckin'", TextView.class);
    checkinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onClick, which gets the clicked view and must tell the
        // three apart by id.
        target.onClick(p0);
      }
    });
    target.healthyInput =
        Utils.findRequiredViewAsType(source, R.id.lin_health_input, "field 'healthyInput'", LinearLayout.class);
    target.linearPreYq =
        Utils.findRequiredViewAsType(source, R.id.lin_pre_yq, "field 'linearPreYq'", LinearLayout.class);
    target.relToolBar =
        Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'relToolBar'", RelativeLayout.class);
    // Only a click handler is attached here and no activity field is set, so statisticView is the
    // only reference that unbind can use.
    view =
        Utils.findRequiredView(source, R.id.text_atten_statistic, "method 'onClick'");
    statisticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is handled the same way, with just a click listener and no field in the
    // activity.
    view =
        Utils.findRequiredView(source, R.id.image_back_staff, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    // The target is nulled on the first call, so a repeated unbind throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInputTemp = null;
    target.recyclerView = null;
    target.layoutRadio = null;
    target.editLayout = null;
    target.radioGroup = null;
    target.btnNormal = null;
    target.btnOther = null;
    target.textBodyTemp = null;
    target.bodyStatus = null;
    target.textDetailDate = null;
    target.textUser = null;
    target.textCheckin = null;
    target.healthyInput = null;
    target.linearPreYq = null;
    target.relToolBar = null;

    // Clearing the listeners releases the captured target, so these views no longer keep the
    // activity alive.
    checkinView.setOnClickListener(null);
    checkinView = null;
    statisticView.setOnClickListener(null);
    statisticView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
