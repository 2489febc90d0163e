/*
 * Binds this activity's recycler view on top of the base layout fields and clears it again on
 * unbind.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class BMIReportActivity_ViewBinding extends BaseSteelActivity_ViewBinding {
    private BMIReportActivity target;

    public BMIReportActivity_ViewBinding(BMIReportActivity target) {
        // The one-argument form searches the window's decor view, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public BMIReportActivity_ViewBinding(BMIReportActivity target, View source) {
        // super binds the four base fields before this class binds its own field.
        super(target, source);

        this.target = target;

        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_steel_recycler, "field 'superRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BMIReportActivity target = this.target;
        // A second unbind throws here; otherwise the subclass field is cleared first and
        // super.unbind then clears the base fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.superRecyclerView = null;

        super.unbind();
    }
}
