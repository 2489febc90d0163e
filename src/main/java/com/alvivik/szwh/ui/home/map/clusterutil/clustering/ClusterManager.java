package com.alvivik.szwh.ui.home.map.clusterutil.clustering;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.map.clusterutil.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the items of a map into clusters: items that lie closer than {@link #CLUSTER_DP} on the
 * screen at the map's zoom share one marker, drawn as their count on the cluster background; an
 * item alone is drawn with its own icon. Set as the map's status listener it clusters again when
 * the zoom changes, and as its marker listener it hands a tap to the cluster or item listener.
 */
public class ClusterManager<T extends ClusterItem>
        implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    /**
     * Items nearer than this (in dp on the screen) form one cluster.
     */
    private static final int CLUSTER_DP = 60;

    private final Context mContext;
    private final MarkerManager mMarkerManager;
    private final BaiduMap mMap;
    private final int mClusterBackground;
    private final int mClusterTextAppearance;

    private final List<T> mItems = new ArrayList<>();
    private final Map<Marker, Cluster<T>> mShown = new HashMap<>();
    private float mClusteredZoom = -1;

    private OnClusterClickListener<T> mClusterClickListener;
    private OnClusterItemClickListener<T> mItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        this(context, map, new MarkerManager(map), R.mipmap.label01, R.style.Cluster_TextBlue_10);
    }

    /**
     * @param clusterBackground     drawable behind a cluster's count
     * @param clusterTextAppearance text style of the count
     */
    public ClusterManager(Context context, BaiduMap map, MarkerManager markerManager,
                          int clusterBackground, int clusterTextAppearance) {
        this.mContext = context;
        this.mMap = map;
        this.mMarkerManager = markerManager;
        this.mClusterBackground = clusterBackground;
        this.mClusterTextAppearance = clusterTextAppearance;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    /**
     * Adds items; they show after the next {@link #cluster()} or zoom change.
     */
    public void addItems(Collection<T> items) {
        mItems.addAll(items);
    }

    /**
     * Forgets the items; their markers go at the next {@link #cluster()}.
     */
    public void clearItems() {
        mItems.clear();
    }

    /**
     * Groups the items at the map's zoom now and replaces the markers shown.
     */
    public void cluster() {
        MapStatus status = mMap.getMapStatus();
        mClusteredZoom = status == null ? 12f : status.zoom;
        mMarkerManager.clear();
        mShown.clear();
        for (Cluster<T> cluster : group(mClusteredZoom)) {
            MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
            if (cluster.getSize() == 1) {
                options.icon(cluster.getItems().iterator().next().getBitmapDescriptor());
            } else {
                options.icon(BitmapDescriptorFactory.fromView(countView(cluster.getSize()))).anchor(0.5f, 0.5f);
            }
            mShown.put(mMarkerManager.addMarker(options), cluster);
        }
    }

    private List<Cluster<T>> group(float zoom) {
        double scale = 256 * Math.pow(2, zoom);
        double span = CLUSTER_DP * mContext.getResources().getDisplayMetrics().density;
        List<Cluster<T>> clusters = new ArrayList<>();
        List<double[]> centres = new ArrayList<>();
        for (T item : mItems) {
            double[] p = toPixels(item.getPosition(), scale);
            int found = -1;
            for (int i = 0; i < centres.size() && found < 0; i++) {
                double[] c = centres.get(i);
                if (Math.abs(c[0] - p[0]) <= span && Math.abs(c[1] - p[1]) <= span) found = i;
            }
            if (found < 0) {
                clusters.add(new StaticCluster<T>());
                centres.add(p);
                found = clusters.size() - 1;
            }
            ((StaticCluster<T>) clusters.get(found)).items.add(item);
        }
        return clusters;
    }

    /** Web Mercator position in pixels of a world that is scale pixels wide. */
    private static double[] toPixels(LatLng latLng, double scale) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latLng.latitude))));
        double x = (latLng.longitude + 180) / 360 * scale;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
        return new double[]{x, y};
    }

    private TextView countView(int count) {
        TextView text = new TextView(mContext);
        if (mClusterTextAppearance != 0) TextViewCompat.setTextAppearance(text, mClusterTextAppearance);
        if (mClusterBackground != 0) text.setBackgroundResource(mClusterBackground);
        text.setGravity(Gravity.CENTER);
        text.setText(String.valueOf(count));
        return text;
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
        if (status != null && status.zoom != mClusteredZoom) cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = mShown.get(marker);
        if (cluster == null) return false;
        if (cluster.getSize() == 1) {
            return mItemClickListener != null
                    && mItemClickListener.onClusterItemClick(cluster.getItems().iterator().next());
        }
        return mClusterClickListener != null && mClusterClickListener.onClusterClick(cluster);
    }

    /** A cluster whose position is the mean of its items' positions. */
    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        final List<T> items = new ArrayList<>();

        @Override
        public LatLng getPosition() {
            double lat = 0, lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public int getSize() {
            return items.size();
        }

        @Override
        public Collection<T> getItems() {
            return Collections.unmodifiableList(items);
        }
    }
}
