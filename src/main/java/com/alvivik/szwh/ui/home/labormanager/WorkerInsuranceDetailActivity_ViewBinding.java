/*
 * Binds the detail activity's one annotated view, the file list, from the window's decor view and
 * clears it on unbind. The header's text views are looked up by the activity itself, so they are
 * not bound here. A missing id makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.alvivik.szwh.ui.home.labormanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WorkerInsuranceDetailActivity_ViewBinding implements Unbinder {
    private WorkerInsuranceDetailActivity target;

    public WorkerInsuranceDetailActivity_ViewBinding(WorkerInsuranceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WorkerInsuranceDetailActivity_ViewBinding(WorkerInsuranceDetailActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_insuance_detail, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        WorkerInsuranceDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
