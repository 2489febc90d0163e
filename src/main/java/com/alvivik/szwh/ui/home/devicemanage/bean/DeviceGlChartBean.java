/*
 * Groups two nested beans for pie chart data, each holding a device label and a float value. The
 * outer bean and both nested beans return null from getObjectName.
 */
package com.alvivik.szwh.ui.home.devicemanage.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Description：饼状图
 */
public class DeviceGlChartBean extends BaseBean {

    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * OnlineBean and OutlineBean have the same fields and differ only by type.
     */
    public static class OnlineBean extends BaseBean{
        public String deviceName;
        public float deviceValue;

        @Override
        public String getObjectName() {
            return null;
        }
    }

    public static class OutlineBean extends BaseBean{
        public String deviceName;
        public float deviceValue;

        @Override
        public String getObjectName() {
            return null;
        }
    }
}
