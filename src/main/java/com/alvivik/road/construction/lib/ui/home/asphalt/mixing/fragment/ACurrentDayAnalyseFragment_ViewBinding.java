/*
 * Connects ACurrentDayAnalyseFragment to its recycler view by looking up recycler_view_layout in
 * the source view and assigning it to the fragment's field. unbind clears that field and can run
 * only once.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class ACurrentDayAnalyseFragment_ViewBinding implements Unbinder {

    private ACurrentDayAnalyseFragment target;

    public ACurrentDayAnalyseFragment_ViewBinding(ACurrentDayAnalyseFragment target, View source) {
        this.target = target;
        // Throws if the id is missing from source or the view is not a RecyclerView, so the layout
        // must contain it.
        target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_layout, "field 'recyclerViewLayout'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ACurrentDayAnalyseFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the field stops the fragment from holding the old view after unbinding.
        target.recyclerViewLayout = null;
    }
}
