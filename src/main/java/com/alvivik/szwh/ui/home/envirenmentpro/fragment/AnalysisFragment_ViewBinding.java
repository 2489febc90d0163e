/*
 * Links AnalysisFragment's tabLayout and viewPager fields to views in an inflated layout by id,
 * and clears them again on unbind.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.szwh.R;

public class AnalysisFragment_ViewBinding implements Unbinder {
    private AnalysisFragment target;

    public AnalysisFragment_ViewBinding(AnalysisFragment target, View source) {
        this.target = target;

        // Throws if no view has this id or the view is of another type, so the layout must contain
        // both views.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.query_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.query_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AnalysisFragment target = this.target;
        // target is cleared before the fields, so a second unbind call fails with this exception
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
