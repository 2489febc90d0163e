/*
 * A ClusterItem for ClusterManager that carries a fixed position plus an optional id, icon
 * resource, km, m and extraId. The constructors differ only in which of these values they fill.
 */
package com.alvivik.road.construction.lib.ui.transport;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图上的一个点：位置、标识（设备 id、车牌号、标段 id 等）、图标，以及桩号（公里数 km、米数 m）或压路机 id 等附带信息
 */
public class MyItem implements ClusterItem {
    private final LatLng position;
    private String id;
    /**
     * The icon stays icon_transport unless a constructor passes a resId, so the km/m constructor
     * always uses this default.
     */
    private int resId = R.mipmap.icon_transport;
    private String km;
    private String m;
    private String extraId;

    public MyItem(LatLng position) {
        this.position = position;
    }

    /**
     * 车辆：id 为车牌号
     */
    public MyItem(LatLng position, String id) {
        this.position = position;
        this.id = id;
    }

    public MyItem(LatLng position, String id, int resId) {
        this.position = position;
        this.id = id;
        this.resId = resId;
    }

    /**
     * 施工中的压路机：id 为标段 id，extraId 为压路机 id
     */
    public MyItem(LatLng position, String id, int resId, String extraId) {
        // Chains to the three-argument constructor, so position, id and resId are set in the same
        // way there.
        this(position, id, resId);
        this.extraId = extraId;
    }

    /**
     * 桩号点：km、m 为桩号的公里数与米数
     */
    public MyItem(LatLng position, String id, String km, String m) {
        this.position = position;
        this.id = id;
        this.km = km;
        this.m = m;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // Builds a new descriptor from resId on every call; ClusterManager calls it for each
        // single-point marker it draws.
        return BitmapDescriptorFactory.fromResource(resId);
    }

    public String getId() {
        return id;
    }

    public int getResId() {
        return resId;
    }

    public String getKm() {
        return km;
    }

    public String getM() {
        return m;
    }

    public String getExtraId() {
        return extraId;
    }
}
