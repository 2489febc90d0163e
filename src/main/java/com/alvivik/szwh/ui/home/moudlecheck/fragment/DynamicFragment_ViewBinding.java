/*
 * Binds the list, the count banner and its text view into the DynamicFragment's fields, and routes
 * taps on the delete icon to its onClick. unbind clears all of them and must run only once.
 */
package com.alvivik.szwh.ui.home.moudlecheck.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class DynamicFragment_ViewBinding implements Unbinder {
    private DynamicFragment target;

    public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, so a layout change fails when binding.
        target.superRecyclerView =Utils.findRequiredViewAsType(source, R.id.recycler_detection_dynamic, "field 'superRecyclerView'", SuperRecyclerView.class);
        target.linDynamic =Utils.findRequiredViewAsType(source, R.id.lin_dynamic_total, "field 'linDynamic'", LinearLayout.class);
        target.textShowDyNumber =Utils.findRequiredViewAsType(source, R.id.text_show_numer, "field 'textShowDyNumber'", TextView.class);

        imageDeleteDynamic = Utils.findRequiredView(source, R.id.image_delete_dynamic, "method 'onClick'");
        imageDeleteDynamic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local so it can be nulled first, which makes a second unbind
        // throw.
        DynamicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.superRecyclerView = null;
        target.linDynamic = null;
        target.textShowDyNumber = null;
        // Detaching the listener removes its hold on the fragment.
        imageDeleteDynamic.setOnClickListener(null);
        imageDeleteDynamic = null;
    }

    private View imageDeleteDynamic;
}
