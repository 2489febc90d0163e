/*
 * Sets up a Baidu map with marker clustering for subclasses that show vehicles. init runs initMap,
 * which builds mBaiduMap and mClusterManager and wires the map and cluster listeners; subclasses
 * react to the finished map through onMapLoadCallBack. After that, updateMap moves the camera and
 * zoomToSpan fits the markers held in overlayList. The Activity lifecycle methods pass each event
 * on to mMapView, and getStateByValue turns vehicle state codes into display labels.
 */
package com.alvivik.szwh.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.map.clusterutil.MarkerItem;
import com.alvivik.szwh.ui.home.map.clusterutil.MarkerManager;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.Cluster;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMapViewActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.mapview)
    protected MapView mMapView;
    @BindView(R.id.layout_top_search)
    protected RelativeLayout layoutTopSearch;
    @BindView(R.id.layout_transport_car_detail)
    protected LinearLayout layoutTransportCarDetail;
    @BindView(R.id.layout_transport_car_track)
    protected LinearLayout layoutTransportCarTrack;

    /**
     * 轨迹回放
     */
    @BindView(R.id.layout_transport_car_replay)
    protected LinearLayout layoutTransportCarReplay;

    /**
     * 百度的map
     */
    protected BaiduMap mBaiduMap;
    /**
     * Last status built by initMap or updateMap; each call replaces it.
     */
    protected MapStatus mapStatus;

    /**
     * 聚合的管理类，添加Marker使用
     */
    protected ClusterManager<MarkerItem> mClusterManager;

    /**
     * zoomToSpan casts every entry to Marker, so only Marker overlays may be added; any other
     * Overlay makes it throw ClassCastException.
     */
    protected List<Overlay> overlayList = new ArrayList<>();

    @Override
    public void init() {
        initMap();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_gps_location;
    }

    private void initMap() {
        // The child at index 1 is hidden only when it is an ImageView or ZoomControls; any other
        // view there is left alone.
        View view = mMapView.getChildAt(1);
        if (view != null && (view instanceof ImageView || view instanceof ZoomControls)) {
            view.setVisibility(View.GONE);
        }
        //隐藏比例尺控件
        mMapView.showScaleControl(false);
        //隐藏缩放控件
        mMapView.showZoomControls(false);
        // The camera starts at zoom 8 with no target, so only the zoom level changes.
        mapStatus = new MapStatus.Builder()
                .zoom(8f)
                .build();
        mBaiduMap = mMapView.getMap();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        MarkerManager markerManager = new MarkerManager(mBaiduMap);
        // Markers are added through this manager rather than directly on mBaiduMap, using the
        // given icon and text style for cluster labels.
        mClusterManager = new ClusterManager<>(mContext, mBaiduMap, markerManager, R.mipmap.label01, R.style.Cluster_TextBlue_10);
        // Both status-change and marker-click events go to the cluster manager, so these listeners
        // must not be replaced on mBaiduMap later.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MarkerItem>() {
            @Override
            public boolean onClusterClick(Cluster<MarkerItem> cluster) {
                // The float zoom is truncated before one is added: at zoom 8.7 the cast gives 8,
                // so the map animates to zoom 9 centred on the cluster.
                int zoom = (int) mBaiduMap.getMapStatus().zoom;
                updateMap(cluster.getPosition(), zoom + 1);
                return false;
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map closes any info window that is open.
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Runs the hook once the map reports it has loaded, so subclasses can do map work
                // that needs the loaded map.
                onMapLoadCallBack();
            }
        });
    }

    /**
     * 当前地图加载完成
     */
    protected void onMapLoadCallBack() {
    }

    /**
     * 对Marker的坐标区域进行处理
     */
    public void zoomToSpan() {
        // Each marker position widens the bounds, and the map then fits them inside the map view's
        // current width and height.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : overlayList) {
            builder = builder.include(((Marker) overlay).getPosition());
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth(), mMapView.getHeight()));
    }

    /**
     * With a null latLng only the zoom is set, so the camera keeps no new target.
     */
    protected void updateMap(LatLng latLng, int zoom) {
        if (latLng != null) {
            mapStatus = new MapStatus.Builder()
                    .target(latLng)
                    .zoom(zoom)
                    .build();
        } else {
            mapStatus = new MapStatus.Builder()
                    .zoom(zoom)
                    .build();
        }
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }


    /**
     * 根据车辆返回状态码获取描述
     */
    protected String getStateByValue(String vehicleState) {
        String state;
        // A null code gives the same label as any unknown code.
        if (vehicleState == null) return "设备离线";
        // Codes "0" to "3" map to their labels; any other string, empty included, falls to the
        // default. For example "3" returns 停车超时.
        switch (vehicleState) {
            case "0":
                state = "静止";
                break;
            case "1":
                state = "行驶";
                break;
            case "2":
                state = "离线";
                break;
            case "3":
                state = "停车超时";
                break;

            default:
                state = "设备离线";
                break;
        }
        return state;
    }


    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstance State (outState)
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
        // Map contents are cleared after the MapView's own destroy call.
        mBaiduMap.clear();
    }

}
