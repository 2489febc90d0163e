/*
 * Assigns StaticAnalyseActivity's pager and tab bar fields from views found by id, either under
 * the activity's decor view or under a given root, and nulls them again in unbind.
 * findRequiredViewAsType throws when a view is missing or of another type, so the layout must
 * contain both ids.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.analysis;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;

public class StaticAnalyseActivity_ViewBinding implements Unbinder {
  private StaticAnalyseActivity target;

  @UiThread
  public StaticAnalyseActivity_ViewBinding(StaticAnalyseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaticAnalyseActivity_ViewBinding(StaticAnalyseActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_onsite, "field 'viewPager'", DispatchViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.onsite_tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    StaticAnalyseActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
