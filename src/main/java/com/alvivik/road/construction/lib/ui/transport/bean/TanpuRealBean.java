/*
 * Wraps yalujilist, a list of YalujilistBean entries. Each entry holds a biaoduanid, a yalujiid,
 * and a lat and lng as strings.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import java.io.Serializable;
import java.util.List;

public class TanpuRealBean implements Serializable {
    private List<YalujilistBean> yalujilist;

    public List<YalujilistBean> getYalujilist() {
        return yalujilist;
    }

    /**
     * lat and lng must be converted to numbers before a LatLng can be built from them.
     */
    public static class YalujilistBean implements Serializable {
        private String biaoduanid;
        private String lat;
        private String lng;
        private String yalujiid;

        public String getBiaoduanid() {
            return biaoduanid;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getYalujiid() {
            return yalujiid;
        }
    }
}
