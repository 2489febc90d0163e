package com.alvivik.szwh.ui.home.message.tip;

import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.map.BaseMapActivity_ViewBinding;

/**
 * Extends the base map binding with the ViewStub of TipMsgDeviceActivity. The base part is bound
 * first in the constructor and released last in unbind, after this class clears its own field.
 */
public class TipMsgDeviceActivity_ViewBinding extends BaseMapActivity_ViewBinding {
    private TipMsgDeviceActivity target;

    public TipMsgDeviceActivity_ViewBinding(TipMsgDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TipMsgDeviceActivity_ViewBinding(TipMsgDeviceActivity target, View source) {
        super(target, source);

        this.target = target;

        // The stub must exist in the layout, because init inflates it.
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub_refresh, "field 'viewStub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        TipMsgDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStub = null;

        super.unbind();
    }
}
