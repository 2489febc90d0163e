/*
 * Read-only point from a gisBdList. bdlat and bdlng are strings, so they must be converted before
 * a LatLng can be built, and id, km and m come with the point.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import java.io.Serializable;

public class GisBdListBean implements Serializable {
    private String bdlat;
    private String bdlng;
    private String id;
    private String km;
    private String m;

    public String getBdlat() {
        return bdlat;
    }

    public String getBdlng() {
        return bdlng;
    }

    public String getId() {
        return id;
    }

    public String getKm() {
        return km;
    }

    public String getM() {
        return m;
    }
}
