/*
 * Base fragment that shows a Baidu map with a ClusterManager over CustomMapItem markers. init gets
 * the BaiduMap, routes status changes and marker taps to the cluster manager, hides POIs, the
 * scale and the zoom controls, and removes the view at index 1. The fragment also implements the
 * map-loaded callback, which zooms out to level 4. onResume, onPause and onDestroy are forwarded
 * to mapView.
 */
package com.alvivik.szwh.ui.home.map;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.ClusterManager;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

public abstract class BaseMapViewFragment extends BaseWisdomSiteFragment implements BaiduMap.OnMapLoadedCallback {

    @BindView(R.id.mapview_map)
    protected MapView mapView;

    @BindView(R.id.edit_js_content)
    NoInterceptEventEditText noInterEdit;


    protected BaiduMap baiduMap;


    protected ClusterManager<CustomMapItem> mClusterManager;


    protected MapStatus mapStatus;

    @Override
    public void init() {
        noInterEdit.setInterceptEvent(true);
        //获取地图控制器
        baiduMap = mapView.getMap();
        // Uses the two-argument constructor, so no MarkerManager or cluster style is passed,
        // unlike BaseMapActivity.
        mClusterManager = new ClusterManager<>(getActivity(), baiduMap);
        baiduMap.setOnMapStatusChangeListener(mClusterManager);
        baiduMap.setOnMarkerClickListener(mClusterManager);
        //隐藏地图标注
        baiduMap.showMapPoi(false);
        //隐藏比例尺
        mapView.showScaleControl(false);
        // 隐藏缩放控件
        mapView.showZoomControls(false);
        //删除百度地图logo
        mapView.removeViewAt(1);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The reference is dropped after destroy, so no lifecycle method may touch mapView after
        // this point.
        mapView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mapView.onPause();
    }

    @Override
    public void onMapLoaded() {
        // The status has no target, so only the zoom animates to 4 and the centre is kept.
        mapStatus = new MapStatus.Builder().zoom(4.0f).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }



    @Override
    public int getContentView() {
        return R.layout.fragment_mapview;
    }

}
