/*
 * Connects FollowCarReportActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the tab, panel, reset and confirm views to the activity's onTabClick and
 * onClick. unbind reverses this by nulling the fields and removing the listeners.
 */
package com.alvivik.szwh.ui.home.followcarreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.flowlayout.TagFlowLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class FollowCarReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private FollowCarReportActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View layoutHomepageView;
  private View layoutWarningView;
  private View layoutPopView;
  private View resetView;
  private View sureView;

  /**
   * Binds against the window's decor view, so any view in the activity's layout can be found.
   */
  public FollowCarReportActivity_ViewBinding(FollowCarReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string names the field or method that needs the view, for the error raised
   * when an id is missing from the layout.
   */
  public FollowCarReportActivity_ViewBinding(final FollowCarReportActivity target, View source) {
    this.target = target;

    View view;
    target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_content_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_homepage, "field 'layoutHomepage' and method 'onTabClick'");
    target.layoutHomepage = Utils.castView(view, R.id.layout_homepage, "field 'layoutHomepage'", RelativeLayout.class);
    layoutHomepageView = view;
    // The debouncing listener suppresses rapid repeat taps, so the tab switch runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_warning, "field 'layoutWarning' and method 'onTabClick'");
    target.layoutWarning = Utils.castView(view, R.id.layout_warning, "field 'layoutWarning'", RelativeLayout.class);
    layoutWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.imgHomepage = Utils.findRequiredViewAsType(source, R.id.img_homepage, "field 'imgHomepage'", ImageView.class);
    target.imgWarning = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'imgWarning'", ImageView.class);
    target.tvHomepage = Utils.findRequiredViewAsType(source, R.id.tv_homepage, "field 'tvHomepage'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    // The panel container is both a field and a click target; a tap on it reaches onClick and
    // closes the panel.
    view = Utils.findRequiredView(source, R.id.option_layout_show, "field 'layoutPop' and method 'onClick'");
    target.layoutPop = Utils.castView(view, R.id.option_layout_show, "field 'layoutPop'", RelativeLayout.class);
    layoutPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.startOption = Utils.findRequiredViewAsType(source, R.id.car_option_start, "field 'startOption'", OptionLayout.class);
    target.endOption = Utils.findRequiredViewAsType(source, R.id.car_option_end, "field 'endOption'", OptionLayout.class);
    target.caridOption = Utils.findRequiredViewAsType(source, R.id.car_option_carid, "field 'caridOption'", OptionLayout.class);
    target.superBname = Utils.findRequiredViewAsType(source, R.id.super_bname_option, "field 'superBname'", SuperRecyclerView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_tender, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.superLqtype = Utils.findRequiredViewAsType(source, R.id.super_lqtype_option, "field 'superLqtype'", SuperRecyclerView.class);
    // Reset and confirm have no fields; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.option_layout_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_layout_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    FollowCarReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dispatchViewPager = null;
    target.layoutHomepage = null;
    target.layoutWarning = null;
    target.imgHomepage = null;
    target.imgWarning = null;
    target.tvHomepage = null;
    target.tvWarning = null;
    target.layoutPop = null;
    target.topView = null;
    target.startOption = null;
    target.endOption = null;
    target.caridOption = null;
    target.superBname = null;
    target.tagFlowLayout = null;
    target.superLqtype = null;

    // Listeners are detached so the views stop holding references to the activity.
    layoutHomepageView.setOnClickListener(null);
    layoutHomepageView = null;
    layoutWarningView.setOnClickListener(null);
    layoutWarningView = null;
    layoutPopView.setOnClickListener(null);
    layoutPopView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
