/*
 * Finds the activity's TabLayout and ViewPager in a view tree and stores them in the activity's
 * fields; unbind clears them and may run only once per binding.
 */
package com.alvivik.szwh.ui.home.beamcons.detail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.szwh.R;

public class HoleDragAndPressDetailActivity_ViewBinding implements Unbinder {
  private HoleDragAndPressDetailActivity target;

  public HoleDragAndPressDetailActivity_ViewBinding(HoleDragAndPressDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HoleDragAndPressDetailActivity_ViewBinding(HoleDragAndPressDetailActivity target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HoleDragAndPressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail the null check above instead of
    // clearing the fields twice.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
