/*
 * Read-only point for the velocity charts. velocity is text and is parsed to a number when it is
 * plotted.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean;

import java.io.Serializable;

/**
 * 碾压速度统计的一项：xname 为桩号（按桩号统计时）或日期（按日期统计时）
 */
public class RollingVelocityBean implements Serializable {
    private String xname;
    private String velocity;

    public String getXname() {
        return xname;
    }

    public String getVelocity() {
        return velocity;
    }
}
