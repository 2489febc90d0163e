/*
 * Connects ScheduleMangeActivity's view fields and its history click handler to the inflated
 * layout. The constructor finds each view by id in the given root, casts it to the field's type
 * and assigns it on the activity. It then attaches a debounced click listener to the history
 * layout that forwards to the activity's onClick. unbind reverses this: it clears every assigned
 * field and detaches the listener, and a second call throws because the target is already null.
 */
package com.alvivik.road.construction.lib.ui.query.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.github.mikephil.charting.charts.BarChart;

public class ScheduleMangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private ScheduleMangeActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached here.
   */
  private View linLayoutHistroyView;

  @UiThread
  public ScheduleMangeActivity_ViewBinding(ScheduleMangeActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleMangeActivity_ViewBinding(final ScheduleMangeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout and the fields must stay in step.
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.layoutCurrent = Utils.findRequiredViewAsType(source, R.id.layout_current, "field 'layoutCurrent'", LinearLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", LinearLayout.class);
    target.barChartSchedule = Utils.findRequiredViewAsType(source, R.id.bar_chart_schedule, "field 'barChartSchedule'", BarChart.class);
    target.barChartTotal = Utils.findRequiredViewAsType(source, R.id.bar_chart_total, "field 'barChartTotal'", BarChart.class);
    target.filterLayoutType = Utils.findRequiredViewAsType(source, R.id.filter_layout_type, "field 'filterLayoutType'", PopupViewFilterLayout.class);
    target.filterLayoutMaterialType = Utils.findRequiredViewAsType(source, R.id.filter_layout_mateiral_type, "field 'filterLayoutMaterialType'", PopupViewFilterLayout.class);
    target.filterLayoutStart = Utils.findRequiredViewAsType(source, R.id.filter_layout_start, "field 'filterLayoutStart'", PopupViewFilterLayout.class);
    target.filterLayoutEnd = Utils.findRequiredViewAsType(source, R.id.filter_layout_end, "field 'filterLayoutEnd'", PopupViewFilterLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // The description names the handler, so a missing view is reported against onClick.
    view = Utils.findRequiredView(source, R.id.lin_layout_histroy, "method 'onClick'");
    linLayoutHistroyView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleMangeActivity target = this.target;
    // Because this.target is cleared before the fields, any later unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrent = null;
    target.layoutCurrent = null;
    target.tvHistory = null;
    target.layoutHistory = null;
    target.barChartSchedule = null;
    target.barChartTotal = null;
    target.filterLayoutType = null;
    target.filterLayoutMaterialType = null;
    target.filterLayoutStart = null;
    target.filterLayoutEnd = null;
    target.tvUnit = null;

    // Detaching the listener drops its hold on the activity through the captured target.
    linLayoutHistroyView.setOnClickListener(null);
    linLayoutHistroyView = null;
  }
}
