/*
 * Binds the compaction activity's layout views to the activity's fields and routes three clickable
 * views to its single onClick through debouncing listeners. Each lookup uses Butter Knife's
 * required-view helpers, which throw when an id is missing or the view is of a different type. The
 * string argument to each lookup only names the field or method for that error message. Because
 * the one-argument constructor searches the window's decor view, it must run after the activity
 * has set its content view. unbind reverses the binding: it clears every field, detaches the three
 * listeners, and a second call throws.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

public class MixtureCompactionActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound or unbound flag: unbind sets it to null, and a later unbind call fails
     * on that null.
     */
    private MixtureCompactionActivity target;

    /**
     * Only views that got a click listener are kept here, so unbind can detach them;
     * layoutRightFilter has no listener and is not kept.
     */
    private View layoutCurrentView;
    private View layoutHistoryView;
    private View chooseBtnSureView;


    /**
     * Uses the decor view as the search root, so ids anywhere in the activity's window can be
     * found.
     */
    public MixtureCompactionActivity_ViewBinding(MixtureCompactionActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public MixtureCompactionActivity_ViewBinding(final MixtureCompactionActivity target, View source) {
        this.target = target;
        target.textListtab = Utils.findRequiredViewAsType(source, R.id.text_dangqian_analyse, "field 'textListtab'", TextView.class);
        // The view is looked up once and then cast separately, so the same instance both fills the
        // field and receives the listener.
        View view = Utils.findRequiredView(source, R.id.lin_layout_current, "field 'layoutCurrent' and method 'onClick'");
        target.layoutCurrent = Utils.castView(view, R.id.lin_layout_current, "field 'layoutCurrent'", LinearLayout.class);
        layoutCurrentView = view;
        // Butter Knife's debouncing base class drops a click that arrives while an earlier one is
        // still pending. Every click is forwarded to the same onClick, which has to tell the views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_layout_histroy, "field 'layoutHistory' and method 'onClick'");
        target.layoutHistory = Utils.castView(view, R.id.lin_layout_histroy, "field 'layoutHistory'", LinearLayout.class);
        layoutHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        // Bound as a plain View with no cast, so the layout may use any view type for this id.
        target.layoutRightFilter = Utils.findRequiredView(source, R.id.layout_right_filter, "field 'layoutRightFilter'");
        target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_analyse_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
        target.formDate = Utils.findRequiredViewAsType(source, R.id.form_date_name, "field 'formDate'", FormActionLayout.class);
        target.formStart = Utils.findRequiredViewAsType(source, R.id.form_date_start, "field 'formStart'", FormActionLayout.class);
        target.formEnd = Utils.findRequiredViewAsType(source, R.id.form_date_end, "field 'formEnd'", FormActionLayout.class);
        target.formChooseTender = Utils.findRequiredViewAsType(source, R.id.form_choose_tender, "field 'formChooseTender'", FormActionLayout.class);
        target.formChooseStructuralLayer = Utils.findRequiredViewAsType(source, R.id.form_choose_structural_layer, "field 'formChooseStructuralLayer'", FormActionLayout.class);
        target.formChooseMaterialType = Utils.findRequiredViewAsType(source, R.id.form_choose_material_type, "field 'formChooseMaterialType'", FormActionLayout.class);
        target.formChooseRollingType = Utils.findRequiredViewAsType(source, R.id.form_choose_rolling_type, "field 'formChooseRollingType'", FormActionLayout.class);
        // This button has a method binding only, so no activity field receives it and
        // chooseBtnSureView is its only reference.
        view = Utils.findRequiredView(source, R.id.choose_btn_sure, "method 'onClick'");
        chooseBtnSureView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before any clearing, so even a
        // partly finished unbind counts as done.
        MixtureCompactionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textListtab = null;
        target.layoutCurrent = null;
        target.layoutHistory = null;
        target.drawerLayout = null;
        target.layoutRightFilter = null;
        target.dispatchViewPager = null;
        target.formDate = null;
        target.formStart = null;
        target.formEnd = null;
        target.formChooseTender = null;
        target.formChooseStructuralLayer = null;
        target.formChooseMaterialType = null;
        target.formChooseRollingType = null;

        // Removing the listeners releases the anonymous classes that capture the activity, so the
        // views no longer keep it reachable.
        layoutCurrentView.setOnClickListener(null);
        layoutCurrentView = null;
        layoutHistoryView.setOnClickListener(null);
        layoutHistoryView = null;
        chooseBtnSureView.setOnClickListener(null);
        chooseBtnSureView = null;
    }
}
