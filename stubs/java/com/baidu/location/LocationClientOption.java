/*
 * Plain stand-in for the Baidu location SDK (not served here: it needs native code, the device's
 * radios and Baidu's servers), written for this app's calls only.
 * Setting: system property szwh.location = "lat,lng[,address[,province[,city[,district]]]]" (BD-09
 * coordinates, e.g. "30.5728,104.0668,四川省成都市武侯区天府大道,四川省,成都市,武侯区"). When the client
 * starts it hands its listeners that location (type 161, network); unset, a location of type 62 (none).
 */
package com.baidu.location;

import java.util.HashMap;
import java.util.Map;

/** Keeps every option it is given; the client reads the scan span. */
public class LocationClientOption {

    public static final int GpsFirst = 1;
    public static final int NetWorkFirst = 2;

    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private final Map<String, Object> settings = new HashMap<>();
    int scanSpan;

    /** The value last given through the setter named "set" + name (e.g. "CoorType"), or null. */
    public Object getSetting(String name) {
        return settings.get(name);
    }

    /** Milliseconds between fixes; under 1000 means a single fix. */
    public void setScanSpan(int millis) {
        scanSpan = millis;
    }

    public void setLocationMode(LocationMode mode) {
        settings.put("LocationMode", mode);
    }

    public void setCoorType(String type) {
        settings.put("CoorType", type);
    }

    public void setOpenGps(boolean open) {
        settings.put("OpenGps", open);
    }

    public void setIsNeedAddress(boolean need) {
        settings.put("IsNeedAddress", need);
    }

    public void setIsNeedAltitude(boolean need) {
        settings.put("IsNeedAltitude", need);
    }

    public void setIsNeedLocationDescribe(boolean need) {
        settings.put("IsNeedLocationDescribe", need);
    }

    public void setIsNeedLocationPoiList(boolean need) {
        settings.put("IsNeedLocationPoiList", need);
    }

    public void setLocationNotify(boolean notify) {
        settings.put("LocationNotify", notify);
    }

    public void setIgnoreKillProcess(boolean ignore) {
        settings.put("IgnoreKillProcess", ignore);
    }

    public void SetIgnoreCacheException(boolean ignore) {
        settings.put("IgnoreCacheException", ignore);
    }

    public void setEnableSimulateGps(boolean enable) {
        settings.put("EnableSimulateGps", enable);
    }

    public void setNeedDeviceDirect(boolean need) {
        settings.put("NeedDeviceDirect", need);
    }

    public void setNeedNewVersionRgc(boolean need) {
        settings.put("NeedNewVersionRgc", need);
    }

    public void setWifiCacheTimeOut(int millis) {
        settings.put("WifiCacheTimeOut", millis);
    }

    /** Calls back when the location changes, with default limits. */
    public void setOpenAutoNotifyMode() {
        settings.put("OpenAutoNotifyMode", new int[0]);
    }

    /** Calls back when the location changes: at least minTimeMs apart, minDistanceM metres moved. */
    public void setOpenAutoNotifyMode(int minTimeMs, int minDistanceM, int sensitivity) {
        settings.put("OpenAutoNotifyMode", new int[]{minTimeMs, minDistanceM, sensitivity});
    }

    public void setServiceName(String name) {
        settings.put("ServiceName", name);
    }

    public void setAddrType(String type) {
        settings.put("AddrType", type);
    }

    public void setPriority(int priority) {
        settings.put("Priority", priority);
    }

    public void disableCache(boolean disable) {
        settings.put("DisableCache", disable);
    }
}
