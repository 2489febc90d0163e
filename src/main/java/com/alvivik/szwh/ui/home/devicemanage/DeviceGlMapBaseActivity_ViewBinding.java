package com.alvivik.szwh.ui.home.devicemanage;

import android.view.View;

import com.alvivik.szwh.ui.home.map.BaseMapActivity_ViewBinding;

/**
 * Binds the map view of the base class.
 */
public class DeviceGlMapBaseActivity_ViewBinding extends BaseMapActivity_ViewBinding {

    public DeviceGlMapBaseActivity_ViewBinding(DeviceGlMapBaseActivity target, View source) {
        super(target, source);
    }
}
