/*
 * Plain stand-in for the Baidu map SDK (not served here: it needs native code and Baidu's map servers),
 * written for this app's calls only. MapView and BaiduMap keep what they are given (overlays, info
 * window, status, listeners) and call the listeners when the app or a test acts on the map; nothing is
 * drawn. No setting feeds it.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map behind a MapView: keeps its overlays, the info window shown, its status and listeners.
 * A status change is applied at once and reported to the status listener on the main looper
 * (start, change, finish). clickMarker and clickMap let a test act as the user's tap.
 */
public class BaiduMap {

    public static final int REASON_GESTURE = 1;
    public static final int REASON_API_ANIMATION = 2;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().target(new LatLng(39.915, 116.404)).zoom(12f).build();
    private InfoWindow infoWindow;
    private boolean showMapPoi = true;
    private boolean loaded;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedCallback loadedCallback;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** Every overlay on the map now, in the order added (for tests; the SDK has no such call). */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    /** The info window shown now, or null (for tests; the SDK has no such call). */
    public InfoWindow getShownInfoWindow() {
        return infoWindow;
    }

    public void showMapPoi(boolean show) {
        showMapPoi = show;
    }

    public boolean isShowMapPoi() {
        return showMapPoi;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update, REASON_DEVELOPER_ANIMATION);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update, REASON_API_ANIMATION);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        changeStatus(update, REASON_API_ANIMATION);
    }

    private void changeStatus(MapStatusUpdate update, final int reason) {
        if (update == null) return;
        status = update.applyTo(status);
        final MapStatus now = status;
        main.post(() -> {
            OnMapStatusChangeListener l = statusChangeListener;
            if (l == null) return;
            l.onMapStatusChangeStart(now);
            l.onMapStatusChangeStart(now, reason);
            l.onMapStatusChange(now);
            l.onMapStatusChangeFinish(now);
        });
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    /** Called by the MapView once it is on screen: the map counts as loaded from then on. */
    void onLoaded() {
        if (loaded) return;
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    /** Acts as a user's tap on this marker: tells the marker listener (for tests). */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** Acts as a user's tap on the map at this point (for tests). */
    public void clickMap(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }
}
