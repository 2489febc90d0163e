/*
 * Binds four views of an OnSiteInspectionActivity to its fields and later releases them. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * looks each view up by id under the given root, throwing if a view is missing or has the wrong
 * type. unbind clears the stored target before nulling the fields, so a second call throws instead
 * of clearing twice.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;

public class OnSiteInspectionActivity_ViewBinding implements Unbinder {
  private OnSiteInspectionActivity target;

  public OnSiteInspectionActivity_ViewBinding(OnSiteInspectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnSiteInspectionActivity_ViewBinding(OnSiteInspectionActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception message when the id is absent under
    // source.
    target.homeView = Utils.findRequiredViewAsType(source, R.id.lin_onsite_home, "field 'homeView'", LinearLayout.class);
    target.tabDeflection = Utils.findRequiredViewAsType(source, R.id.lin_tab_deflection, "field 'tabDeflection'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_onsite, "field 'viewPager'", DispatchViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.onsite_tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    OnSiteInspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeView = null;
    target.tabDeflection = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
