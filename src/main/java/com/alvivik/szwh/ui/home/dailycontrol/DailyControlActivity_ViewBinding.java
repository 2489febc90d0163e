/*
 * Finds the pager and the tab strip of a DailyControlActivity by id and stores them in its fields;
 * the one-argument constructor searches the window's decor view. unbind clears both fields and
 * throws if called a second time, because the first call drops the target.
 */
package com.alvivik.szwh.ui.home.dailycontrol;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;

/**
 * @PackageName: com.alvivik.szwh.ui.home.dailycontrol
 */
public class DailyControlActivity_ViewBinding implements Unbinder {
    private DailyControlActivity target;

    public DailyControlActivity_ViewBinding(DailyControlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DailyControlActivity_ViewBinding(DailyControlActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, so the layout must
        // provide both ids.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_onsite, "field 'viewPager'", DispatchViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.onsite_tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        DailyControlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
