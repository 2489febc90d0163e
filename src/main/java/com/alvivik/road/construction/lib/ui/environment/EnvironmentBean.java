/*
 * Holds one monitoring point's name and its PM2.5 and noise readings as text. EnvironmentAdapter
 * shows "-" for an empty reading and a numbered default for an empty name.
 */
package com.alvivik.road.construction.lib.ui.environment;

import com.alvivik.baselib.base.BaseBean;

/**
 * 环境监测点一条
 */
public class EnvironmentBean extends BaseBean {

    private String name;
    private String pm25;
    private String noise;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPm25() {
        return pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public String getNoise() {
        return noise;
    }

    public void setNoise(String noise) {
        this.noise = noise;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
