/*
 * Plain stand-in for the Baidu map SDK (not served here: it needs native code and Baidu's map servers),
 * written for this app's calls only. MapView and BaiduMap keep what they are given (overlays, info
 * window, status, listeners) and call the listeners when the app or a test acts on the map; nothing is
 * drawn. No setting feeds it.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {

    private List<LatLng> points;
    private int color = 0xFF000000;
    private int width = 5;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (points == null || points.size() < 2) throw new IllegalArgumentException("a polyline needs at least 2 points");
        return new Polyline(points, color, width);
    }
}
