/*
 * Serializable holder of six strings with getters only; nothing in this class assigns them, so
 * they come from deserialization and may be null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import java.io.Serializable;

public class LastProduceStationBean implements Serializable {
    private String biaoduanid;
    private String cailiaoleixing;
    /**
     * Start and end dates are plain text; no format is checked.
     */
    private String endDate;
    private String jiegoucheng;
    private String shebeiid;
    private String startDate;

    public String getBiaoduanid() {
        return biaoduanid;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public String getShebeiid() {
        return shebeiid;
    }

    public String getStartDate() {
        return startDate;
    }
}
