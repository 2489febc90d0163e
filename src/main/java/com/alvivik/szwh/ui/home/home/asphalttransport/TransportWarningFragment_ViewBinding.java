/*
 * Binds the fragment's tab bar and pager from the inflated view in the constructor, and clears
 * both references in unbind, which may run only once per binding.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvivik.szwh.R;
import com.google.android.material.tabs.TabLayout;

/**
 * ButterKnife binding of TransportWarningFragment, in the form the annotation processor generates.
 */
public class TransportWarningFragment_ViewBinding implements Unbinder {
  private TransportWarningFragment target;

  public TransportWarningFragment_ViewBinding(final TransportWarningFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TabLayout, so the
    // layout must hold both ids with these types.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TransportWarningFragment target = this.target;
    // Nulling target first makes a second unbind hit this check and throw instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
