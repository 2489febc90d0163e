/*
 * Items live in one list, and cluster() rebuilds every marker from it. Each marker is recorded in
 * itemMarkers or clusterMarkers, so onMarkerClick can map a tapped marker back to its item or
 * group. All drawing goes through MarkerManager, so each rebuild first removes the previous
 * markers. Grouping uses a fixed grid measured in degrees, so panning never changes the groups and
 * only a zoom change triggers a redraw. Adding items draws nothing by itself; cluster() must be
 * called afterwards.
 */
package com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivik.road.construction.lib.ui.transport.clusterutil.MarkerManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图标注的聚合：cluster() 按当前缩放级别把相近的点（落在同一格里，格子约为屏幕上 80 像素见方）聚成一个带数目的标注，
 * 单独的点用它自己的图标。缩放结束时重新聚合。点聚合标注交给 OnClusterClickListener，点单个点交给 OnClusterItemClickListener。
 * isCluster 为 false 时不聚合，每个点单独显示。
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    private final Context context;
    private final BaiduMap baiduMap;
    private final MarkerManager markerManager;
    private final List<T> items = new ArrayList<>();
    private final boolean isCluster;
    /**
     * Both maps are rebuilt on every cluster() call and hold only the markers currently on the
     * map.
     */
    private final Map<Marker, T> itemMarkers = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();
    /**
     * Zoom used by the last cluster() run; it is -1 until the first run.
     */
    private float lastZoom = -1;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, BaiduMap baiduMap) {
        this(context, baiduMap, new MarkerManager(baiduMap), null, true, true);
    }

    /**
     * @param itemList   先放入的点（可为 null）
     * @param isCluster  是否聚合
     * @param showSingle 单个点是否显示（为 false 时只显示聚合标注）
     */
    public ClusterManager(Context context, BaiduMap baiduMap, MarkerManager markerManager, List<T> itemList, boolean isCluster, boolean showSingle) {
        this.context = context;
        this.baiduMap = baiduMap;
        this.markerManager = markerManager;
        this.isCluster = isCluster;
        this.showSingle = showSingle;
        if (itemList != null) {
            items.addAll(itemList);
        }
    }

    /**
     * Set once in the constructor. When false, groups of one get no marker and cannot be clicked.
     */
    private final boolean showSingle;

    public void addItems(Collection<T> list) {
        items.addAll(list);
    }

    public void addItem(T item) {
        items.add(item);
    }

    /**
     * Empties the items and removes every marker this manager drew; nothing is redrawn until the
     * next cluster() call.
     */
    public void clearItems() {
        items.clear();
        markerManager.clear();
        itemMarkers.clear();
        clusterMarkers.clear();
    }

    public List<T> getItems() {
        // Returns the live list, so any edits show up at the next cluster() call.
        return items;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.onClusterItemClickListener = listener;
    }

    /**
     * 按当前缩放级别重新画出标注
     */
    public void cluster() {
        // The old markers and lookups are cleared first, so repeated calls never stack markers or
        // leave stale click targets.
        markerManager.clear();
        itemMarkers.clear();
        clusterMarkers.clear();
        MapStatus status = baiduMap.getMapStatus();
        // Without a map status, the grid falls back to zoom 12.
        float zoom = status == null ? 12f : status.zoom;
        lastZoom = zoom;
        // 屏幕上约 80 像素见方的格子：缩放级别 z 时 256 像素为 360/2^z 度
        double cell = 360d / Math.pow(2, zoom) * 80 / 256;
        // At zoom 12 the cell is 360 / 4096 × 80 / 256 ≈ 0.02747 degrees, so a point at (30.0,
        // 120.0) gets the key "1092_4369", and every point in the same cell joins its group.
        // LinkedHashMap keeps the groups in first-seen order.
        Map<String, List<T>> groups = new LinkedHashMap<>();
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            LatLng position = item.getPosition();
            // Items with a null position, and all items when isCluster is false, get a unique "i"
            // + index key and so always form groups of one. Grid keys contain no "i", so the two
            // kinds of key never collide.
            String key = isCluster && position != null ? (long) Math.floor(position.latitude / cell) + "_" + (long) Math.floor(position.longitude / cell) : "i" + i;
            List<T> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(item);
        }
        for (List<T> group : groups.values()) {
            if (group.size() == 1) {
                T item = group.get(0);
                // A null position is never drawn, and a single item gets a marker only while
                // showSingle is on.
                if (showSingle && item.getPosition() != null) {
                    Marker marker = markerManager.addMarker(new MarkerOptions().position(item.getPosition()).icon(item.getBitmapDescriptor()));
                    itemMarkers.put(marker, item);
                }
            } else {
                // Every group with more than one item comes from a grid key, so all of its
                // positions are non-null and StaticCluster can average them.
                StaticCluster<T> cluster = new StaticCluster<>(group);
                Marker marker = markerManager.addMarker(new MarkerOptions().position(cluster.getPosition()).icon(clusterIcon(group.size())));
                clusterMarkers.put(marker, cluster);
            }
        }
    }

    private BitmapDescriptor clusterIcon(int size) {
        // 36 dp converted to pixels; for example, 72 px at a density of 2.0.
        int diameter = (int) (36 * context.getResources().getDisplayMetrics().density);
        TextView textView = new TextView(context);
        textView.setText(String.valueOf(size));
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#1E88E5"));
        textView.setBackground(circle);
        textView.setLayoutParams(new ViewGroup.LayoutParams(diameter, diameter));
        // The TextView is rendered into a bitmap, so each call builds a fresh icon for the given
        // count.
        return BitmapDescriptorFactory.fromView(textView);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Only zoom changes matter here, because the grid is measured in degrees and a pan keeps
        // every group as it was. An empty item list skips the redraw.
        if (status != null && status.zoom != lastZoom && !items.isEmpty()) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Cluster markers are checked first. A marker found in neither map, such as one added
        // elsewhere, returns false.
        Cluster<T> cluster = clusterMarkers.get(marker);
        if (cluster != null) {
            return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
        }
        T item = itemMarkers.get(marker);
        if (item != null) {
            return onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
        }
        return false;
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    /**
     * 一组点，位置取它们的平均
     */
    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items;
        private final LatLng position;

        /**
         * items must be non-empty and every position must be non-null; cluster() builds this only
         * from groups of two or more grid-keyed items.
         */
        StaticCluster(List<T> items) {
            this.items = items;
            double lat = 0;
            double lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            // For example, the points (30.0, 120.0) and (30.02, 120.02) average to (30.01,
            // 120.01).
            position = new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
