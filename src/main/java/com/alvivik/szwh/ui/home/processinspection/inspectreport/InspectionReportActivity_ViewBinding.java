/*
 * Connects InspectionReportActivity to its layout by looking up its two view fields by id under a
 * root view. Clicks on the filter button are forwarded to the activity's onClick through a
 * debouncing listener. unbind reverses this by clearing the fields and the listener, and it may
 * run only once.
 */
package com.alvivik.szwh.ui.home.processinspection.inspectreport;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class InspectionReportActivity_ViewBinding implements Unbinder {
  private InspectionReportActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f090a46;

  public InspectionReportActivity_ViewBinding(InspectionReportActivity target) {
    // When only the activity is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionReportActivity_ViewBinding(final InspectionReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
    // string names the field or method in that error.
    target.homeView = Utils.findRequiredViewAsType(source, R.id.lin_home_view, "field 'homeView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_inspect_report, "field 'recyclerView'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.report_params_option, "method 'onClick'");
    view7f090a46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionReportActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeView = null;
    target.recyclerView = null;

    view7f090a46.setOnClickListener(null);
    view7f090a46 = null;
  }
}
