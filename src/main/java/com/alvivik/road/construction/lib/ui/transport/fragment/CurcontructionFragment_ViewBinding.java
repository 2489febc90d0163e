/*
 * Links CurcontructionFragment's two fields and its onClick handler to views in the fragment's
 * layout, and removes those links in unbind. The constructor finds each required view and stores
 * rel_play_controller and lin_play_back_speed in the fragment. It also gives ten views,
 * lin_play_back_speed among them, a debouncing listener that forwards to onClick. Each clickable
 * view is held here too so unbind can clear its listener.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class CurcontructionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the binding is already
   * released.
   */
  private CurcontructionFragment target;

  /**
   * Each of the ten View fields holds one clickable view for unbind; pair each field with its view
   * by following its assignment in the constructor.
   */
  private View view2131493496;

  private View view2131493347;

  private View view2131493970;

  private View view2131493969;

  private View view2131493972;

  private View view2131493971;

  private View view2131493822;

  private View view2131493825;

  private View view2131493827;

  private View view2131493826;

  @UiThread
  public CurcontructionFragment_ViewBinding(final CurcontructionFragment target, View source) {
    this.target = target;

    View view;
    // rel_play_controller is stored into layoutPlayController. It has no click listener; it is
    // only resized and its children are toggled.
    target.layoutPlayController = Utils.findRequiredViewAsType(source, R.id.rel_play_controller, "field 'layout'", RelativeLayout.class);
    // lin_play_back_speed is both stored in speedLayout and clicked, so it is fetched untyped,
    // cast, and then given a listener.
    view = Utils.findRequiredView(source, R.id.lin_play_back_speed, "field 'speedLayout' and method 'onClick'");
    target.speedLayout = Utils.castView(view, R.id.lin_play_back_speed, "field 'speedLayout'", LinearLayout.class);
    view2131493496 = view;
    // Every listener here forwards to the single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_start_play and the option views below are click sources only; the fragment keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_start_play, "method 'onClick'");
    view2131493347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each option is required: if any of these ids is missing from the layout, findRequiredView
    // throws and binding stops.
    view = Utils.findRequiredView(source, R.id.text_speed_half, "method 'onClick'");
    view2131493970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_speed_one, "method 'onClick'");
    view2131493971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_speed_two, "method 'onClick'");
    view2131493972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_speed_four, "method 'onClick'");
    view2131493969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_custom_time, "method 'onClick'");
    view2131493822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_day_before, "method 'onClick'");
    view2131493825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_day_three, "method 'onClick'");
    view2131493827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_day_seven, "method 'onClick'");
    view2131493826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurcontructionFragment target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two fragment fields are nulled; the other views were never stored in the fragment.
    target.layoutPlayController = null;
    target.speedLayout = null;

    // All ten listeners set in the constructor are removed here, so adding a click view means
    // adding it in both places.
    view2131493496.setOnClickListener(null);
    view2131493496 = null;
    view2131493347.setOnClickListener(null);
    view2131493347 = null;
    view2131493970.setOnClickListener(null);
    view2131493970 = null;
    view2131493971.setOnClickListener(null);
    view2131493971 = null;
    view2131493972.setOnClickListener(null);
    view2131493972 = null;
    view2131493969.setOnClickListener(null);
    view2131493969 = null;
    view2131493822.setOnClickListener(null);
    view2131493822 = null;
    view2131493825.setOnClickListener(null);
    view2131493825 = null;
    view2131493827.setOnClickListener(null);
    view2131493827 = null;
    view2131493826.setOnClickListener(null);
    view2131493826 = null;
  }
}
