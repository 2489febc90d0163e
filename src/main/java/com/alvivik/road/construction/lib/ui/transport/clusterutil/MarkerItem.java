/*
 * A ClusterItem that wraps a PlateBean at a fixed position. Unlike MyItem, its icon is always
 * icon_transport, and ClusterManager draws that icon whenever the item stands alone.
 */
package com.alvivik.road.construction.lib.ui.transport.clusterutil;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.filter.PlateBean;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图上的一辆运输车：车辆信息与位置
 */
public class MarkerItem implements ClusterItem {
    private final PlateBean plateBean;
    private final LatLng position;

    public MarkerItem(PlateBean plateBean, LatLng position) {
        this.plateBean = plateBean;
        this.position = position;
    }

    /**
     * Lets click handlers, such as an OnClusterItemClickListener, reach the vehicle data behind a
     * marker.
     */
    public PlateBean getPlateBean() {
        return plateBean;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.icon_transport);
    }
}
