/*
 * Binds RollingDailyActivity's SuperRecyclerView field to recycler_inspect_report and routes
 * debounced clicks on report_params_option to the activity's onClick, which opens the filter
 * popup. Both views are required, so a missing id or a wrong type fails at construction. unbind
 * clears the field and detaches the listener, and a second call throws.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.rollingdaily;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class RollingDailyActivity_ViewBinding implements Unbinder {
  private RollingDailyActivity target;

  /**
   * Holds the filter-button view so unbind can take its listener off.
   */
  private View view7f090a46;

  public RollingDailyActivity_ViewBinding(RollingDailyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RollingDailyActivity_ViewBinding(final RollingDailyActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_inspect_report, "field 'recyclerView'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.report_params_option, "method 'onClick'");
    view7f090a46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RollingDailyActivity target = this.target;
    // The nulled target marks the binding as cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f090a46.setOnClickListener(null);
    view7f090a46 = null;
  }
}
