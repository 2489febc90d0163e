/*
 * Extends the base map activity's binding with the nearby-range list and the tender option layout.
 * The super constructor binds the base views first, then this one fills rcFujin and opTender.
 * unbind clears these two fields and then delegates to super so the base bindings are released
 * too.
 */
package com.alvivik.szwh.ui.home.devicemanage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;

public class DeviceGlMapActivity_ViewBinding extends DeviceGlMapBaseActivity_ViewBinding {
    private DeviceGlMapActivity target;

    public DeviceGlMapActivity_ViewBinding(DeviceGlMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceGlMapActivity_ViewBinding(DeviceGlMapActivity target, View source) {
        super(target, source);
        this.target = target;

        target.rcFujin = Utils.findRequiredViewAsType(source, R.id.rc_fujin, "field 'rcFujin'", RecyclerView.class);
        target.opTender = Utils.findRequiredViewAsType(source, R.id.option_tender, "field 'opTender'", OptionLayout.class);
    }

    @Override
    public void unbind() {
        DeviceGlMapActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcFujin = null;
        target.opTender = null;

        // Called last so the base class can run its own already-cleared check and release its
        // views.
        super.unbind();
    }
}
