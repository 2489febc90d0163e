/*
 * Read-only chart point made of three strings, currenttime, suduavg and wenduavg; nothing here
 * parses or checks them.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import java.io.Serializable;

public class TanpuChartBean implements Serializable {
    private String currenttime;
    private String suduavg;
    private String wenduavg;

    public String getCurrenttime() {
        return currenttime;
    }

    public String getSuduavg() {
        return suduavg;
    }

    public String getWenduavg() {
        return wenduavg;
    }
}
