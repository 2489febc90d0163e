/*
 * Plain stand-in for the Baidu map SDK (not served here: it needs native code and Baidu's map servers),
 * written for this app's calls only. MapView and BaiduMap keep what they are given (overlays, info
 * window, status, listeners) and call the listeners when the app or a test acts on the map; nothing is
 * drawn. No setting feeds it.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {

    /** The given status; a status without target keeps the current target. */
    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate(current -> status.target != null || current == null ? status
                : new MapStatus(current.target, status.zoom, status.rotate, status.overlook));
    }

    public static MapStatusUpdate newLatLng(final LatLng target) {
        return new MapStatusUpdate(current -> new MapStatus.Builder(current).target(target).build());
    }

    public static MapStatusUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new MapStatusUpdate(current -> new MapStatus.Builder(current).target(target).zoom(zoom).build());
    }

    public static MapStatusUpdate zoomTo(final float zoom) {
        return new MapStatusUpdate(current -> new MapStatus.Builder(current).zoom(zoom).build());
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return newLatLngBounds(bounds, 1080, 1080);
    }

    /** Centres on the bounds with the largest zoom at which they fit in width x height pixels. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height) {
        return new MapStatusUpdate(current -> new MapStatus.Builder(current).target(bounds.getCenter())
                .zoom(fitZoom(bounds, width, height)).build());
    }

    // At zoom z the world is 256 * 2^z pixels wide (360 degrees of longitude).
    private static float fitZoom(LatLngBounds b, int width, int height) {
        double lngSpan = Math.max(b.northeast.longitude - b.southwest.longitude, 1e-6);
        double latSpan = Math.max(b.northeast.latitude - b.southwest.latitude, 1e-6);
        double zx = Math.log(Math.max(width, 1) * 360.0 / (256.0 * lngSpan)) / Math.log(2);
        double zy = Math.log(Math.max(height, 1) * 180.0 / (256.0 * latSpan)) / Math.log(2);
        return (float) Math.max(4, Math.min(21, Math.floor(Math.min(zx, zy))));
    }
}
