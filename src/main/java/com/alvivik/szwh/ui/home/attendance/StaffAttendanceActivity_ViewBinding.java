/*
 * Looks up the views of StaffAttendanceActivity by id and stores them in its fields. It also
 * attaches click listeners to three views, each forwarding to target.onClick. The clicked views
 * are kept in fields so unbind can detach their listeners as well as null out the activity's
 * fields. unbind can run only once.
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

public class StaffAttendanceActivity_ViewBinding implements Unbinder {
  private StaffAttendanceActivity target;

  /**
   * Holds the check-in view so unbind can remove its listener; the other two view fields do the
   * same for their click targets.
   */
  private View view7f090d02;

  private View view7f090ba3;

  private View view7f0904f7;

  public StaffAttendanceActivity_ViewBinding(StaffAttendanceActivity target) {
    // With no source given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StaffAttendanceActivity_ViewBinding(final StaffAttendanceActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener.
    View view;
    target.editInputTemp = Utils.findRequiredViewAsType(source, R.id.edit_input_temp, "field 'editInputTemp'", NoInterceptEventEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_attendance, "field 'recyclerView'", SuperRecyclerView.class);
    target.layoutRadio = Utils.findRequiredViewAsType(source, R.id.lin_radio_layout, "field 'layoutRadio'", LinearLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.lin_edit_layout, "field 'editLayout'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_status, "field 'radioGroup'", RadioGroup.class);
    target.btnNormal = Utils.findRequiredViewAsType(source, R.id.radio_btn_normal, "field 'btnNormal'", RadioButton.class);
    target.btnOther = Utils.findRequiredViewAsType(source, R.id.radio_btn_other, "field 'btnOther'", RadioButton.class);
    target.textBodyTemp = Utils.findRequiredViewAsType(source, R.id.text_body_temp, "field 'textBodyTemp'", TextView.class);
    target.bodyStatus = Utils.findRequiredViewAsType(source, R.id.text_body_status, "field 'bodyStatus'", TextView.class);
    target.textDetailDate = Utils.findRequiredViewAsType(source, R.id.text_show_detail, "field 'textDetailDate'", TextView.class);
    target.textUser = Utils.findRequiredViewAsType(source, R.id.text_show_tip_encourage, "field 'textUser'", TextView.class);
    // This id serves both as a field and as a click source, so it is found as a plain View first
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.text_personal_check_in, "field 'textCheckin' and method 'onClick'");
    target.textCheckin = Utils.castView(view, R.id.text_personal_check_in, "field 'textCheckin'", TextView.class);
    view7f090d02 = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has
    // finished with the previous one, so one tap cannot trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click target shares this one handler, which must tell them apart by the view it
        // receives.
        target.onClick(v);
      }
    });
    target.healthyInput = Utils.findRequiredViewAsType(source, R.id.lin_health_input, "field 'healthyInput'", LinearLayout.class);
    target.linearPreYq = Utils.findRequiredViewAsType(source, R.id.lin_pre_yq, "field 'linearPreYq'", LinearLayout.class);
    target.relToolBar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'relToolBar'", RelativeLayout.class);
    // The statistic and back views have no field of their own; only their listener and the stored
    // view for unbind are kept.
    view = Utils.findRequiredView(source, R.id.text_atten_statistic, "method 'onClick'");
    view7f090ba3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back_staff, "method 'onClick'");
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StaffAttendanceActivity target = this.target;
    // A second call throws, because the first call clears target.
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

    // Removing the listeners drops the inner listeners that hold the activity, so the views no
    // longer keep it reachable.
    view7f090d02.setOnClickListener(null);
    view7f090d02 = null;
    view7f090ba3.setOnClickListener(null);
    view7f090ba3 = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
  }
}
