/*
 * Links TanpuActivity's annotated fields and its onClick handler to views in the activity's
 * layout, and undoes that link later. The constructor looks up each required view, casts it and
 * stores it in the activity. It also gives four views a debouncing listener that forwards to
 * onClick. Those four views are kept in private fields so unbind can remove their listeners and
 * drop its references to the activity.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

public class TanpuActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here marks the binding as already
     * released.
     */
    private TanpuActivity target;
    /**
     * These hold the clickable views only so that unbind can clear their listeners; follow each
     * one's assignment below to see which view it holds.
     */
    private View view2131493480;
    private View view2131493483;
    private View view2131493484;
    private View view2131492968;

    @UiThread
    public TanpuActivity_ViewBinding(TanpuActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TanpuActivity_ViewBinding(final TanpuActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.lin_layout_list, "field 'layoutList' and method 'onClick'");
        target.layoutList = Utils.castView(view, R.id.lin_layout_list, "field 'layoutList'", LinearLayout.class);
        view2131493484 = view;
        // The debouncing listener drops a tap that arrives while an earlier tap is still being
        // handled, then forwards to the one onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_layout_current, "field 'layoutCurrent' and method 'onClick'");
        target.layoutCurrent = Utils.castView(view, R.id.lin_layout_current, "field 'layoutCurrent'", LinearLayout.class);
        view2131493480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_layout_histroy, "field 'layoutHistroy' and method 'onClick'");
        target.layoutHistroy = Utils.castView(view, R.id.lin_layout_histroy, "field 'layoutHistroy'", LinearLayout.class);
        view2131493483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These text views and the pager need no listener, so each is found and typed in one call
        // and not kept here.
        target.textListtab = Utils.findRequiredViewAsType(source, R.id.text_show_list_tab, "field 'textListtab'", TextView.class);
        target.textMap = Utils.findRequiredViewAsType(source, R.id.text_dangqian_analyse, "field 'textMap'", TextView.class);
        target.histroyAnalyse = Utils.findRequiredViewAsType(source, R.id.text_show_history_tab, "field 'histroyAnalyse'", TextView.class);
        target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_anaylise_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
        // choose_btn_sure has no field in the activity; it is only given a listener.
        view = Utils.findRequiredView(source, R.id.choose_btn_sure, "method 'onClick'");
        view2131492968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and clearing the field first means a second unbind hits the
        // null check and throws.
        TanpuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer holds references to any of its bound views.
        target.layoutList = null;
        target.layoutCurrent = null;
        target.layoutHistroy = null;
        target.textListtab = null;
        target.textMap = null;
        target.histroyAnalyse = null;
        target.dispatchViewPager = null;

        // Listeners are removed before the references are dropped so that no view keeps a listener
        // pointing back at the activity.
        view2131493484.setOnClickListener(null);
        view2131493484 = null;
        view2131493480.setOnClickListener(null);
        view2131493480 = null;
        view2131493483.setOnClickListener(null);
        view2131493483 = null;
        view2131492968.setOnClickListener(null);
        view2131492968 = null;
    }
}
