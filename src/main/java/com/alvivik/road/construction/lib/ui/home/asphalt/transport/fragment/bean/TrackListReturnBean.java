/*
 * Wraps a track response. travelList stays null when no list was filled in, so readers must check
 * for null before iterating.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean;

import java.io.Serializable;
import java.util.List;

public class TrackListReturnBean implements Serializable {
    private List<TrackBean> travelList;

    public List<TrackBean> getTravelList() {
        return travelList;
    }
}
