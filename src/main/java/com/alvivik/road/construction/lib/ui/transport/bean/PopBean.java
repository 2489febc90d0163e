/*
 * Read-only holder. PopAdapter replaces an empty name with the type, an empty daydun with "0", and
 * an empty lasttime with nothing.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import java.io.Serializable;

/**
 * 地图上点设备或压路机时弹出的信息：名称、当天产量或施工量、最近更新时间
 */
public class PopBean implements Serializable {
    private String name;
    private String daydun;
    private String lasttime;

    public String getName() {
        return name;
    }

    public String getDaydun() {
        return daydun;
    }

    public String getLasttime() {
        return lasttime;
    }
}
