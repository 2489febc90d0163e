package com.alvivik.road.construction.lib.ui.transport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

/**
 * Binds five fields and sends clicks from four views, the three tabs and choose_btn_sure, to
 * target.onClick.
 */
public class LqTransportActvity_ViewBinding implements Unbinder {
  private LqTransportActvity target;

  /**
   * These references let unbind remove the listeners after the target's fields are nulled.
   */
  private View viewLayoutList;

  private View viewLayoutCurrent;

  private View viewLayoutHistroy;

  private View viewChooseBtnSure;

  @UiThread
  public LqTransportActvity_ViewBinding(LqTransportActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LqTransportActvity_ViewBinding(final LqTransportActvity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_layout_list, "field 'layoutList' and method 'onClick'");
    target.layoutList = Utils.castView(view, R.id.lin_layout_list, "field 'layoutList'", LinearLayout.class);
    viewLayoutList = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click on
    // any debounced view has been re-enabled on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_layout_current, "field 'layoutCurrent' and method 'onClick'");
    target.layoutCurrent = Utils.castView(view, R.id.lin_layout_current, "field 'layoutCurrent'", LinearLayout.class);
    viewLayoutCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_layout_histroy, "field 'layoutHistroy' and method 'onClick'");
    target.layoutHistroy = Utils.castView(view, R.id.lin_layout_histroy, "field 'layoutHistroy'", LinearLayout.class);
    viewLayoutHistroy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textListtab = Utils.findRequiredViewAsType(source, R.id.text_show_list_tab, "field 'textListtab'", TextView.class);
    target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_anaylise_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
    // choose_btn_sure has a click binding but no field in the activity. viewChooseBtnSure is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.choose_btn_sure, "method 'onClick'");
    viewChooseBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LqTransportActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.layoutList = null;
    target.layoutCurrent = null;
    target.layoutHistroy = null;
    target.textListtab = null;
    target.dispatchViewPager = null;

    // The listeners are removed through the stored views, since the target's fields are already
    // null at this point.
    viewLayoutList.setOnClickListener(null);
    viewLayoutList = null;
    viewLayoutCurrent.setOnClickListener(null);
    viewLayoutCurrent = null;
    viewLayoutHistroy.setOnClickListener(null);
    viewLayoutHistroy = null;
    viewChooseBtnSure.setOnClickListener(null);
    viewChooseBtnSure = null;
  }
}
