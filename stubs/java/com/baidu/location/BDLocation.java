/*
 * Plain stand-in for the Baidu location SDK (not served here: it needs native code, the device's
 * radios and Baidu's servers), written for this app's calls only.
 * Setting: system property szwh.location = "lat,lng[,address[,province[,city[,district]]]]" (BD-09
 * coordinates, e.g. "30.5728,104.0668,四川省成都市武侯区天府大道,四川省,成都市,武侯区"). When the client
 * starts it hands its listeners that location (type 161, network); unset, a location of type 62 (none).
 */
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String province;
    private final String city;
    private final String district;
    private final String time;

    BDLocation(int locType, double latitude, double longitude, String addrStr, String province, String city,
               String district) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.province = province;
        this.city = city;
        this.district = district;
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The location the setting szwh.location gives, or one of type 62 when it is unset or unreadable. */
    static BDLocation fromSetting() {
        String s = System.getProperty("szwh.location");
        String[] p = s == null ? new String[0] : s.split(",", -1);
        try {
            if (p.length >= 2) {
                return new BDLocation(TypeNetWorkLocation, Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()),
                        part(p, 2), part(p, 3), part(p, 4), part(p, 5));
            }
        } catch (NumberFormatException ignored) {
            // falls through to "no location"
        }
        return new BDLocation(TypeCriteriaException, 4.9E-324, 4.9E-324, null, null, null, null);
    }

    private static String part(String[] p, int i) {
        return i < p.length ? p[i].trim() : null;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** A description of where the location is: its address here. */
    public String getLocationDescribe() {
        return addrStr;
    }

    public String getTime() {
        return time;
    }

    public float getRadius() {
        return locType == TypeNetWorkLocation ? 30f : 0f;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public boolean isCellChangeFlag() {
        return false;
    }
}
