package com.alvivik.szwh.ui.home.engineering;

import android.view.View;

import com.alvivik.szwh.ui.home.map.BaseMapActivity_ViewBinding;

/**
 * Binds the map view of the base class.
 */
public class GcwlMapBaseActivity_ViewBinding extends BaseMapActivity_ViewBinding {

    public GcwlMapBaseActivity_ViewBinding(GcwlMapBaseActivity target, View source) {
        super(target, source);
    }
}
