/*
 * One point of a transport track: latitude, longitude and speed, each kept as a String. Callers
 * must parse these before plotting the point.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean;

import java.io.Serializable;

public class TrackBean implements Serializable {
    private String lat;
    private String lng;
    private String speed;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getSpeed() {
        return speed;
    }
}
