/*
 * Binds the activity's connection text view and device option row, failing at bind time if either
 * id is missing from the layout, and clears both fields on unbind.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;

public class ConnectBluetoothActivity_ViewBinding implements Unbinder {
    private ConnectBluetoothActivity target;

    public ConnectBluetoothActivity_ViewBinding(ConnectBluetoothActivity target) {
        // The one-argument form searches the window's decor view, so it only works after the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public ConnectBluetoothActivity_ViewBinding(ConnectBluetoothActivity target, View source) {
        this.target = target;

        target.tvBluetoothconnect = Utils.findRequiredViewAsType(source, R.id.text_blue_connect, "field 'tvBluetoothconnect'", TextView.class);
        target.optionDevice = Utils.findRequiredViewAsType(source, R.id.option_blue_device, "field 'optionDevice'", OptionLayout.class);
    }

    @Override
    public void unbind() {
        ConnectBluetoothActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBluetoothconnect = null;
        target.optionDevice = null;
    }
}
