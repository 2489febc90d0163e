package com.alvivik.szwh.ui.home.personaltrajectory;

import android.view.View;

import com.alvivik.szwh.ui.home.map.BaseMapActivity_ViewBinding;

/**
 * Binds the map view of the base class.
 */
public class RyGuijiMapBaseActivity_ViewBinding extends BaseMapActivity_ViewBinding {

    public RyGuijiMapBaseActivity_ViewBinding(RyGuijiMapBaseActivity target, View source) {
        super(target, source);
    }
}
