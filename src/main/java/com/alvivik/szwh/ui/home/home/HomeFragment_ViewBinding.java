/*
 * Binds views from the HomeFragment layout to its fields and sends clicks on six views to
 * target.onClick, then undoes all of it in unbind. The constructor looks up each view by id
 * through ButterKnife's Utils, and a missing required view throws. Clicks go through
 * DebouncingOnClickListener, which drops repeated clicks that arrive in quick succession. The
 * view7f… fields keep the six clicked views so that unbind can remove their listeners. unbind may
 * run only once per binding.
 */
package com.alvivik.szwh.ui.home.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null here marks the binding as already
   * released.
   */
  private HomeFragment target;

  /**
   * Each view7f… field keeps a view that has a click listener, so that unbind can detach that
   * listener.
   */
  private View view7f090f56;

  private View view7f0905b4;

  private View view7f090785;

  private View view7f0906bb;

  private View view7f090738;

  private View view7f090f31;

  /**
   * source must be the inflated layout that holds every id used below, or the first missing one
   * throws and binding stops there.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'rlLayout'", RelativeLayout.class);
    // tv_project is both bound to the tvProject field and given a click listener, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    view7f090f56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the one onClick method must tell the six views
        // apart, for example by id.
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvToDoNum = Utils.findRequiredViewAsType(source, R.id.tv_to_do_num, "field 'tvToDoNum'", TextView.class);
    target.rcHomeApp = Utils.findRequiredViewAsType(source, R.id.rc_home_function, "field 'rcHomeApp'", SuperRecyclerView.class);
    target.rcHomeNotice = Utils.findRequiredViewAsType(source, R.id.rc_home_notice, "field 'rcHomeNotice'", SuperRecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner'", Banner.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.homeLoading, "field 'loadingLayout'", LoadingLayout.class);
    // iv_scan, lin_to_do, lin_daily_report, lin_project_survey and tv_more are only wired for
    // clicks and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    view7f0905b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_to_do, "method 'onClick'");
    view7f090785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_daily_report, "method 'onClick'");
    view7f0906bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_project_survey, "method 'onClick'");
    view7f090738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    view7f090f31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the fragment fields and the click listeners.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.rlLayout = null;
    target.tvProject = null;
    target.tvAddress = null;
    target.tvWeather = null;
    target.tvToDoNum = null;
    target.rcHomeApp = null;
    target.rcHomeNotice = null;
    target.banner = null;
    target.loadingLayout = null;

    // Removing each listener drops the anonymous listener that holds target, and then the stored
    // view is released.
    view7f090f56.setOnClickListener(null);
    view7f090f56 = null;
    view7f0905b4.setOnClickListener(null);
    view7f0905b4 = null;
    view7f090785.setOnClickListener(null);
    view7f090785 = null;
    view7f0906bb.setOnClickListener(null);
    view7f0906bb = null;
    view7f090738.setOnClickListener(null);
    view7f090738 = null;
    view7f090f31.setOnClickListener(null);
    view7f090f31 = null;
  }
}
