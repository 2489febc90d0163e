/*
 * ClusterManager groups items by getPosition and draws a lone item with getBitmapDescriptor; an
 * item with a null position is never drawn.
 */
package com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图上可聚合的一个点
 */
public interface ClusterItem {

    LatLng getPosition();

    /**
     * 单独显示时的图标
     */
    BitmapDescriptor getBitmapDescriptor();
}
