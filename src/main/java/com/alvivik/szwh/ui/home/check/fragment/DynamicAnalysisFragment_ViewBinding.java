/*
 * Fills the tab layout and DispatchViewPager fields of DynamicAnalysisFragment by id. The pager is
 * looked up as DispatchViewPager, so the layout must use that type under query_viewpager.
 */
package com.alvivik.szwh.ui.home.check.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;

public class DynamicAnalysisFragment_ViewBinding implements Unbinder {
  private DynamicAnalysisFragment target;

  public DynamicAnalysisFragment_ViewBinding(DynamicAnalysisFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.query_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.query_viewpager, "field 'viewPager'", DispatchViewPager.class);
  }

  @Override
  public void unbind() {
    DynamicAnalysisFragment target = this.target;
    // Unbind may run only once: the first call clears the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
