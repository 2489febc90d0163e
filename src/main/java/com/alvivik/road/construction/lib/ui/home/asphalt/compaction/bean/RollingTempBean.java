/*
 * Read-only point for the temperature charts. temp is text and is parsed to a number where it is
 * charted.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean;

import java.io.Serializable;

/**
 * 碾压温度统计的一项：xname 为桩号（按桩号统计时）或日期（按日期统计时）
 */
public class RollingTempBean implements Serializable {
    private String xname;
    private String temp;

    public String getXname() {
        return xname;
    }

    public String getTemp() {
        return temp;
    }
}
