/*
 * Binds the grid view of BeamConsActivity from its layout and releases it again, holding the
 * activity as target so that unbind can clear the field exactly once.
 */
package com.alvivik.szwh.ui.home.beamcons;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class BeamConsActivity_ViewBinding implements Unbinder {
    private BeamConsActivity target;

    @UiThread
    public BeamConsActivity_ViewBinding(BeamConsActivity target) {
        // Without an explicit root, views are looked up in the window's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeamConsActivity_ViewBinding(BeamConsActivity target, View source) {
        this.target = target;

        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_equipment, "field 'superRecyclerView'", SuperRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeamConsActivity target = this.target;
        // A second unbind call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.superRecyclerView = null;
    }
}
