/*
 * Binds the fragment's five annotated view fields by id and connects the left image and the
 * publish button to ProjectCircleFragment.onClick. unbind undoes all of it. The constructor must
 * run on the inflated layout before the fragment's init uses these fields, and unbind may run only
 * once.
 */
package com.alvivik.szwh.ui.home.projectcircle.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.popupview.PopupViewLayout;

public class ProjectCircleFragment_ViewBinding implements Unbinder {

    private ProjectCircleFragment target;

    private View imageOpsiteLeftView;
    private View imgRightActionView;

    public ProjectCircleFragment_ViewBinding(final ProjectCircleFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. The quoted string names the field in that error.
        target.layoutInnerTitle = Utils.findRequiredViewAsType(source, R.id.layout_inner_title, "field 'layoutInnerTitle'", LinearLayout.class);
        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.edit_search_input, "field 'editTextSearch'", NoInterceptEventEditText.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.project_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_pro, "field 'viewPager'", DispatchViewPager.class);
        target.popLeftAction = Utils.findRequiredViewAsType(source, R.id.popup_left_action, "field 'popLeftAction'", PopupViewLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.image_opsite_left, "method 'onClick'");
        imageOpsiteLeftView = view;
        // DebouncingOnClickListener ignores clicks that follow right after one it passed on, so a
        // fast double tap does not open the publish screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right_action, "method 'onClick'");
        imgRightActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    public void unbind() {
        ProjectCircleFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutInnerTitle = null;
        target.editTextSearch = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.popLeftAction = null;
        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the fragment.
        imageOpsiteLeftView.setOnClickListener(null);
        imageOpsiteLeftView = null;
        imgRightActionView.setOnClickListener(null);
        imgRightActionView = null;

    }
}
