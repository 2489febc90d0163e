/*
 * A read-only record of one mixture transport: truck plate, material weight, tender name, start
 * and end times, cycle, and the startZh and endZh values. Every field is a String with only a
 * getter, so the values are filled from outside and never set by code in this class.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean;

import java.io.Serializable;

public class MixtureTransportBean implements Serializable {
    private String cailiaoleixing;
    private String cycle;
    private String endTime;
    private String endZh;
    private String equipPlate;
    private String id;
    /**
     * The weight is a String, so it must be parsed before any arithmetic. Null or non-numeric text
     * has to be handled by the reader.
     */
    private String materialWeight;
    private String startTanputime;
    private String startZh;
    private String tenderName;

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public String getCycle() {
        return cycle;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndZh() {
        return endZh;
    }

    public String getEquipPlate() {
        return equipPlate;
    }

    public String getId() {
        return id;
    }

    public String getMaterialWeight() {
        return materialWeight;
    }

    public String getStartTanputime() {
        return startTanputime;
    }

    public String getStartZh() {
        return startZh;
    }

    public String getTenderName() {
        return tenderName;
    }
}
