/*
 * Links DiscussionGroupFragment's superRecyclerView field to the view with id
 * super_recycle_commuion under source, and clears that link on unbind. Binding fails if the view
 * is missing or is not a SuperRecyclerView. unbind works once; a second call throws
 * IllegalStateException because target has already been set to null.
 */
package com.alvivik.road.construction.lib.ui.discussion;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class DiscussionGroupFragment_ViewBinding implements Unbinder {
    private DiscussionGroupFragment target;

    public DiscussionGroupFragment_ViewBinding(DiscussionGroupFragment target, View source) {
        this.target = target;

        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_commuion, "field 'superRecyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        DiscussionGroupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail with the check above.
        this.target = null;

        target.superRecyclerView = null;
    }
}
