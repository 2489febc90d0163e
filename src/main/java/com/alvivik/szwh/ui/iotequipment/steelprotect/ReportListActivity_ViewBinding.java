/*
 * Binds ReportListActivity's fields to its layout through ButterKnife. Six views are looked up by
 * id and stored in the activity. Four of them get debounced click listeners, and all four forward
 * to the activity's onClick, which switches on the view id. The auto_check_query view is both the
 * relOptionLayout field and a click target, so tapping the filter panel itself reaches onClick.
 * unbind clears the fields and detaches the listeners, and it throws if run a second time.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ReportListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the check unbind uses to reject a repeated call.
   */
  private ReportListActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners; three of them have no
   * field in the activity.
   */
  private View viewAutoCheckQuery;

  private View viewTextOptionReport;

  private View viewOptionLayoutSure;

  private View viewOptionLayoutReset;

  public ReportListActivity_ViewBinding(ReportListActivity target) {
    // Uses the decor view as the root, so the whole window content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ReportListActivity_ViewBinding(final ReportListActivity target, View source) {
    this.target = target;

    View view;
    // Fetched once, then cast for the field and given a listener, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.auto_check_query, "field 'relOptionLayout' and method 'onClick'");
    target.relOptionLayout = Utils.castView(view, R.id.auto_check_query, "field 'relOptionLayout'", RelativeLayout.class);
    viewAutoCheckQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws at bind time if the id is missing or the view is not a SuperRecyclerView.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_report_recycler, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.optionSysname = Utils.findRequiredViewAsType(source, R.id.option_sysname, "field 'optionSysname'", OptionLayout.class);
    target.optionParams = Utils.findRequiredViewAsType(source, R.id.option_params, "field 'optionParams'", OptionLayout.class);
    target.optionStartdate = Utils.findRequiredViewAsType(source, R.id.option_start_date, "field 'optionStartdate'", OptionLayout.class);
    target.optionEnddate = Utils.findRequiredViewAsType(source, R.id.option_end_date, "field 'optionEnddate'", OptionLayout.class);
    view = Utils.findRequiredView(source, R.id.text_option_report, "method 'onClick'");
    viewTextOptionReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_layout_sure, "method 'onClick'");
    viewOptionLayoutSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_layout_reset, "method 'onClick'");
    viewOptionLayoutReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relOptionLayout = null;
    target.superRecyclerView = null;
    target.optionSysname = null;
    target.optionParams = null;
    target.optionStartdate = null;
    target.optionEnddate = null;

    // Removing the listeners drops the anonymous listener objects that hold the activity.
    viewAutoCheckQuery.setOnClickListener(null);
    viewAutoCheckQuery = null;
    viewTextOptionReport.setOnClickListener(null);
    viewTextOptionReport = null;
    viewOptionLayoutSure.setOnClickListener(null);
    viewOptionLayoutSure = null;
    viewOptionLayoutReset.setOnClickListener(null);
    viewOptionLayoutReset = null;
  }
}
