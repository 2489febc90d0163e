/*
 * Binds the week report screen's four filter layouts and its recycler view from the layout into
 * the activity's package-private fields, and clears them on unbind. The one-argument constructor
 * looks the views up under the activity window's decor view. Utils.findRequiredViewAsType throws
 * when a view is missing or has the wrong type, naming the field in its message. unbind can run
 * only once: a second call throws IllegalStateException because target has already been cleared.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ProjectWeekReportActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private ProjectWeekReportActivity target;

    @UiThread
    public ProjectWeekReportActivity_ViewBinding(ProjectWeekReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectWeekReportActivity_ViewBinding(ProjectWeekReportActivity target, View source) {
        this.target = target;

        target.filterLayoutTender = Utils.findRequiredViewAsType(source, R.id.filter_layout_tender, "field 'filterLayoutTender'", PopupViewFilterLayout.class);
        target.filterLayoutStartDate = Utils.findRequiredViewAsType(source, R.id.filter_layout_start_date, "field 'filterLayoutStartDate'", PopupViewFilterLayout.class);
        target.filterLayoutEndDate = Utils.findRequiredViewAsType(source, R.id.filter_layout_end_date, "field 'filterLayoutEndDate'", PopupViewFilterLayout.class);
        target.filterLayoutType = Utils.findRequiredViewAsType(source, R.id.filter_layout_type, "field 'filterLayoutType'", PopupViewFilterLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        ProjectWeekReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a repeat unbind fails at the
        // null check instead of clearing again.
        this.target = null;

        target.filterLayoutTender = null;
        target.filterLayoutStartDate = null;
        target.filterLayoutEndDate = null;
        target.filterLayoutType = null;
        target.recyclerView = null;
    }
}
