/*
 * Abstract map activity whose only change is choosing the device-map layout. Map behavior is
 * inherited from BaseMapActivity.
 */
package com.alvivik.szwh.ui.home.devicemanage;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.map.BaseMapActivity;

/**
 * 附近设备地图的基类：地图与聚合来自 BaseMapActivity，布局为设备地图页（标段、距离选择、地图）。
 */
public abstract class DeviceGlMapBaseActivity extends BaseMapActivity {

    /**
     * Subclasses get this layout unless they override it again.
     */
    @Override
    public int getLayoutID() {
        return R.layout.activity_device_gl_map;
    }
}
