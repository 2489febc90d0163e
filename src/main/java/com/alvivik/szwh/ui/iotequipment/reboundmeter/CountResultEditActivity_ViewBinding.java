/*
 * Connects a CountResultEditActivity to its layout. The constructor looks up each view by resource
 * id, stores it in the activity's fields, and gives five clickable views debounced listeners that
 * all forward to the activity's onClick. unbind clears the stored target, nulls each view field,
 * and detaches the five listeners. unbind may run only once per binding.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class CountResultEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private CountResultEditActivity target;

  /**
   * view7f090e78, view7f090f7c, view7f090a5a, view7f090a61 and view7f090a62 keep the five click
   * targets so unbind can remove their listeners.
   */
  private View view7f090e78;

  private View view7f090f7c;

  private View view7f090a5a;

  private View view7f090a61;

  private View view7f090a62;

  public CountResultEditActivity_ViewBinding(CountResultEditActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CountResultEditActivity_ViewBinding(final CountResultEditActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is of another type.
    // The quoted text names the field in that error.
    target.tvStructureNameAndPile = Utils.findRequiredViewAsType(source, R.id.tv_structure_name_and_pile, "field 'tvStructureNameAndPile'", TextView.class);
    target.tvRecordNo = Utils.findRequiredViewAsType(source, R.id.tv_record_no, "field 'tvRecordNo'", TextView.class);
    target.tvComponentNameAndNum = Utils.findRequiredViewAsType(source, R.id.tv_component_name_and_num, "field 'tvComponentNameAndNum'", TextView.class);
    target.tvSurveyCount = Utils.findRequiredViewAsType(source, R.id.tv_survey_count, "field 'tvSurveyCount'", TextView.class);
    target.tvTestAngle = Utils.findRequiredViewAsType(source, R.id.tv_test_angle, "field 'tvTestAngle'", TextView.class);
    target.tvSurfaceStatus = Utils.findRequiredViewAsType(source, R.id.tv_surface_status, "field 'tvSurfaceStatus'", TextView.class);
    target.tvIsBeng = Utils.findRequiredViewAsType(source, R.id.tv_is_beng, "field 'tvIsBeng'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
    target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvAverageValue = Utils.findRequiredViewAsType(source, R.id.tv_average_value, "field 'tvAverageValue'", TextView.class);
    target.tvMinimumValue = Utils.findRequiredViewAsType(source, R.id.tv_minimum_value, "field 'tvMinimumValue'", TextView.class);
    target.tvDifferenceValue = Utils.findRequiredViewAsType(source, R.id.tv_difference_value, "field 'tvDifferenceValue'", TextView.class);
    target.tvAppointValue = Utils.findRequiredViewAsType(source, R.id.tv_appoint_value, "field 'tvAppointValue'", TextView.class);
    // lin_calcute_layout is stored as actionLayout, which the activity hides in read-only mode.
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.lin_calcute_layout, "field 'actionLayout'", LinearLayout.class);
    target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsvView'", NestedScrollView.class);
    // tv_cancel, tv_save, rl_jd, rl_pj and rl_qd are only click targets, and none of them is
    // stored in an activity field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f090e78 = view;
    // The debouncing listener drops a click that follows another too closely. doClick passes the
    // view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f090f7c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jd, "method 'onClick'");
    view7f090a5a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pj, "method 'onClick'");
    view7f090a61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qd, "method 'onClick'");
    view7f090a62 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CountResultEditActivity target = this.target;
    // A second unbind call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStructureNameAndPile = null;
    target.tvRecordNo = null;
    target.tvComponentNameAndNum = null;
    target.tvSurveyCount = null;
    target.tvTestAngle = null;
    target.tvSurfaceStatus = null;
    target.tvIsBeng = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvTitle5 = null;
    target.tvTitle6 = null;
    target.rvList = null;
    target.tvAverageValue = null;
    target.tvMinimumValue = null;
    target.tvDifferenceValue = null;
    target.tvAppointValue = null;
    target.actionLayout = null;
    target.nsvView = null;

    // Each anonymous listener captures the activity, so detaching it keeps the views from holding
    // the activity after unbind.
    view7f090e78.setOnClickListener(null);
    view7f090e78 = null;
    view7f090f7c.setOnClickListener(null);
    view7f090f7c = null;
    view7f090a5a.setOnClickListener(null);
    view7f090a5a = null;
    view7f090a61.setOnClickListener(null);
    view7f090a61 = null;
    view7f090a62.setOnClickListener(null);
    view7f090a62 = null;
  }
}
