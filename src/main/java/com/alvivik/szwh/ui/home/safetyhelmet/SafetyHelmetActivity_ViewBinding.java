/*
 * Binds SafetyHelmetActivity's two ViewStub fields after the base map binding has bound its own
 * fields, and in unbind clears them before the base class clears its fields.
 */
package com.alvivik.szwh.ui.home.safetyhelmet;

import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.map.BaseMapActivity_ViewBinding;

public class SafetyHelmetActivity_ViewBinding extends BaseMapActivity_ViewBinding {
    private SafetyHelmetActivity target;

    public SafetyHelmetActivity_ViewBinding(SafetyHelmetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SafetyHelmetActivity_ViewBinding(SafetyHelmetActivity target, View source) {
        // The base binding runs first so the map fields are set before this class's fields.
        super(target, source);

        this.target = target;

        target.viewStubBottom = Utils.findRequiredViewAsType(source, R.id.view_stub_bottom, "field 'viewStubBottom'", ViewStub.class);
        target.viewStubRefrsh = Utils.findRequiredViewAsType(source, R.id.view_stub_refresh, "field 'viewStubRefrsh'", ViewStub.class);
    }

    @Override
    public void unbind() {
        SafetyHelmetActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStubBottom = null;
        target.viewStubRefrsh = null;

        super.unbind();
    }
}
