package com.alvivik.szwh.ui.home.map.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * ClusterItem represents a marker
 * <p/>
 * Markers which implement this interface can be clustered.
 * <p/>
 */
public interface ClusterItem {
    /**
     * The position of this marker, This must always return the same values.
     */
    LatLng getPosition();
    /**
     * Icon for this marker. MarkerItem renders a fresh bitmap from its view on each call.
     */
    BitmapDescriptor getBitmapDescriptor();
}
