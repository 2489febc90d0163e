/*
 * Connects DailyControlFragment to its layout: it finds the list and add-button views in the
 * source view, stores them in the fragment's fields and sends debounced clicks on the button to
 * target.onClick; unbind clears the fields and the listener.
 */
package com.alvivik.szwh.ui.home.dailycontrol.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class DailyControlFragment_ViewBinding implements Unbinder {
    private DailyControlFragment target;

    /**
     * Kept so unbind can remove the click listener from the same button view.
     */
    private View view7f090670;

    public DailyControlFragment_ViewBinding(final DailyControlFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.trend_super_recycler, "field 'recyclerView'", SuperRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.lin_add_btn, "field 'layoutAdd' and method 'onClick'");
        target.layoutAdd = Utils.castView(view, R.id.lin_add_btn, "field 'layoutAdd'", LinearLayout.class);
        view7f090670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DailyControlFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.layoutAdd = null;

        view7f090670.setOnClickListener(null);
        view7f090670 = null;
    }
}
