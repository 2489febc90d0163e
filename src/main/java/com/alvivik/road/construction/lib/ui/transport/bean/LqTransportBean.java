/*
 * Holds one plate and its trails, a list of TrailsBean points whose bdlat and bdlng stay strings.
 * Both classes expose getters only.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import java.io.Serializable;
import java.util.List;

public class LqTransportBean implements Serializable {
    private String plate;
    /**
     * Null when no trails were filled in; nothing here orders or checks the points.
     */
    private List<TrailsBean> trails;

    public String getPlate() {
        return plate;
    }

    public List<TrailsBean> getTrails() {
        return trails;
    }

    public static class TrailsBean implements Serializable {
        private String bdlat;
        private String bdlng;
        private String id;

        public String getBdlat() {
            return bdlat;
        }

        public String getBdlng() {
            return bdlng;
        }

        public String getId() {
            return id;
        }
    }
}
