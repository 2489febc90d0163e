/*
 * Fills OnlinePersonActivity's two bound view fields from a root view, by default the window's
 * decor view, and sets them back to null in unbind.
 */
package com.alvivik.szwh.ui.home.safetyhelmet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class OnlinePersonActivity_ViewBinding implements Unbinder {
    private OnlinePersonActivity target;

    public OnlinePersonActivity_ViewBinding(OnlinePersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OnlinePersonActivity_ViewBinding(OnlinePersonActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or is of a different view type, and
        // the error names the field.
        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_detection_dynamic, "field 'superRecyclerView'", SuperRecyclerView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.lin_dynamic_total, "field 'topLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OnlinePersonActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.superRecyclerView = null;
        target.topLayout = null;
    }
}
