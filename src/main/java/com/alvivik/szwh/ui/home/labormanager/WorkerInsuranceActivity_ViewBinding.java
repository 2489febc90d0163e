/*
 * Binds the insurance list activity's two annotated views, the record list and the tender picker,
 * and clears them on unbind. Both lookups are required, so a layout missing either id makes the
 * constructor throw. A second unbind throws IllegalStateException.
 */
package com.alvivik.szwh.ui.home.labormanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WorkerInsuranceActivity_ViewBinding implements Unbinder {
    private WorkerInsuranceActivity target;

    public WorkerInsuranceActivity_ViewBinding(WorkerInsuranceActivity target) {
        // The window's decor view is the search root, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public WorkerInsuranceActivity_ViewBinding(WorkerInsuranceActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_worker_insurance, "field 'recyclerView'", SuperRecyclerView.class);
        target.optionTender = Utils.findRequiredViewAsType(source, R.id.opt_tender_worker, "field 'optionTender'", OptionLayout.class);
    }

    @Override
    public void unbind() {
        WorkerInsuranceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.optionTender = null;
    }
}
