/*
 * Getter-only Serializable record of one mixing station: section name, an int isWork flag,
 * latitude and longitude, equipment name and equipment id.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean;

import java.io.Serializable;

public class ShuiWenMixtureBean implements Serializable {
    private String biaoduanName;
    private int isWork;
    /**
     * Coordinates are held as strings, so callers must parse them before using them as numbers.
     */
    private String lat;
    private String lng;
    private String shebeiName;
    private String shebeiid;

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public int getIsWork() {
        return isWork;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getShebeiName() {
        return shebeiName;
    }

    public String getShebeiid() {
        return shebeiid;
    }
}
