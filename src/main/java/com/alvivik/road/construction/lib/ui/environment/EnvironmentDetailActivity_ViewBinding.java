/*
 * Binds EnvironmentDetailActivity's views by resource id and sends clicks on its four tab layouts
 * to the activity's onClick. Each required lookup throws if the id is missing or has the wrong
 * type. unbind clears every bound field, detaches the four listeners and may run only once.
 */
package com.alvivik.road.construction.lib.ui.environment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class EnvironmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private EnvironmentDetailActivity target;

  /**
   * Tab views are kept here only so unbind can remove their listeners later.
   */
  private View realTabClickView;
  private View minuteTabClickView;
  private View hoursTabClickView;
  private View dailyTabClickView;

  @UiThread
  public EnvironmentDetailActivity_ViewBinding(EnvironmentDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentDetailActivity_ViewBinding(final EnvironmentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.cursorIv = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'cursorIv'", ImageView.class);
    // The same view serves as the bound field and as the click source; the message names both uses
    // for the error raised on a missing id.
    view = Utils.findRequiredView(source, R.id.lin_tab_real, "field 'layoutReal' and method 'onClick'");
    target.layoutReal = Utils.castView(view, R.id.lin_tab_real, "field 'layoutReal'", LinearLayout.class);
    realTabClickView = view;
    // The debouncing listener drops extra taps that follow the first too quickly, so a double tap
    // doesn't run two animations and two redraws.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_minute, "field 'layoutMinute' and method 'onClick'");
    target.layoutMinute = Utils.castView(view, R.id.lin_tab_minute, "field 'layoutMinute'", LinearLayout.class);
    minuteTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_hours, "field 'layoutHours' and method 'onClick'");
    target.layoutHours = Utils.castView(view, R.id.lin_tab_hours, "field 'layoutHours'", LinearLayout.class);
    hoursTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_dayily, "field 'layoutDayily' and method 'onClick'");
    target.layoutDayily = Utils.castView(view, R.id.lin_tab_dayily, "field 'layoutDayily'", LinearLayout.class);
    dailyTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The chart containers are bound here because initData replaces their children on every
    // redraw.
    target.layouty = Utils.findRequiredViewAsType(source, R.id.charty_control, "field 'layouty'", RelativeLayout.class);
    target.layoutChart = Utils.findRequiredViewAsType(source, R.id.chartview_control, "field 'layoutChart'", RelativeLayout.class);
    target.textControl = Utils.findRequiredViewAsType(source, R.id.text_control_detail, "field 'textControl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentDetailActivity target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.cursorIv = null;
    target.layoutReal = null;
    target.layoutMinute = null;
    target.layoutHours = null;
    target.layoutDayily = null;
    target.layouty = null;
    target.layoutChart = null;
    target.textControl = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
    realTabClickView.setOnClickListener(null);
    realTabClickView = null;
    minuteTabClickView.setOnClickListener(null);
    minuteTabClickView = null;
    hoursTabClickView.setOnClickListener(null);
    hoursTabClickView = null;
    dailyTabClickView.setOnClickListener(null);
    dailyTabClickView = null;
  }
}
