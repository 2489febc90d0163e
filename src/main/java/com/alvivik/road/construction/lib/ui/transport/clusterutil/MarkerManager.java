/*
 * ClusterManager sends all of its marker drawing through this class, so the clear() call before
 * each redraw never touches overlays that were added straight to the map.
 */
package com.alvivik.road.construction.lib.ui.transport.clusterutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理聚合画出的标注：加到地图上并记下，clear 时只移除自己加的
 */
public class MarkerManager {

    private final BaiduMap baiduMap;
    private final List<Marker> markers = new ArrayList<>();

    public MarkerManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = (Marker) baiduMap.addOverlay(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        // Returns the live list, not a copy.
        return markers;
    }

    public void clear() {
        for (Marker marker : markers) {
            marker.remove();
        }
        // The markers are removed from the map first and only then forgotten, so no marker is left
        // on the map untracked.
        markers.clear();
    }
}
