/*
 * Great-circle distance in meters between two points given in degrees, with longitude before
 * latitude in each pair.
 */
package com.alvivik.szwh.util;

/**
 * 两个经纬度之间的距离
 */
public class GetDistanceUtils {

    /** 地球平均半径（米） */
    private static final double EARTH_RADIUS = 6371000;

    private GetDistanceUtils() {
    }

    /**
     * 球面距离（米），按 haversine 公式
     */
    public static double getDistanceMeter(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine formula, where a is the latitude difference and b the longitude difference in
        // radians; two points on the equator 1° apart give about 111,195 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }
}
