/*
 * ClusterManager's StaticCluster implements this: its position averages the items and its size
 * counts them.
 */
package com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * 聚在一起显示的几个点
 */
public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
