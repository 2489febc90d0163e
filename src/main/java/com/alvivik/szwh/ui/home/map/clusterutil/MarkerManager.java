package com.alvivik.szwh.ui.home.map.clusterutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts markers on a map for one owner (the cluster manager) and keeps them, so that the owner can
 * take its own markers off again without touching the other overlays of the map.
 */
public class MarkerManager {

    private final BaiduMap mMap;
    private final List<Marker> mMarkers = new ArrayList<>();

    public MarkerManager(BaiduMap map) {
        this.mMap = map;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = (Marker) mMap.addOverlay(options);
        mMarkers.add(marker);
        return marker;
    }

    public boolean contains(Marker marker) {
        return mMarkers.contains(marker);
    }

    /**
     * Removes every marker added through this manager.
     */
    public void clear() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }
}
