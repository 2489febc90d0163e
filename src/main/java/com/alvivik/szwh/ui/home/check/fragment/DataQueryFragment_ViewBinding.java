/*
 * Fills the fragment's tab layout and view pager fields from the inflated view by id.
 * Utils.findRequiredViewAsType fails if either view is missing or has the wrong type.
 */
package com.alvivik.szwh.ui.home.check.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.szwh.R;

public class DataQueryFragment_ViewBinding implements Unbinder {
  private DataQueryFragment target;

  public DataQueryFragment_ViewBinding(DataQueryFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.query_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.query_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DataQueryFragment target = this.target;
    // Unbind may run only once: the first call clears the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
