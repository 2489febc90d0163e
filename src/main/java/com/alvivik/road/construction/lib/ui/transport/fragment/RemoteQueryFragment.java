/*
 * Shows a map of the trail points of a transport vehicle, fetched from the server. init prepares
 * the Baidu map, makes a ClusterManager the map's status-change and marker-click listener, and
 * requests real-time data. onResponse takes a successful reply, copies it into lqTransportBeans
 * and passes it to addTrailsToMap. That method turns the first bean's trail points into markers,
 * kept both as plain map overlays and as cluster items, and then fits the camera around them. The
 * mapLoaded flag, set by the map-loaded callback, decides whether the fit runs at once or waits
 * for the map.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.transport.MyItem;
import com.alvivik.road.construction.lib.ui.transport.bean.LqTransportBean;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:远程查询车辆轨迹
 */

public class RemoteQueryFragment extends BaseFragment {
    @BindView(R2.id.mapview)
    MapView mapView;

    @BindView(R2.id.layout_container)
    RelativeLayout relativeLayout;

    private List<LqTransportBean> lqTransportBeans =new ArrayList<>();//运输实时数据实体集合
    private HomeLogic homeLogic;//首页执行逻辑层
    //资源列表
    private List<OverlayOptions> overlayOptions = new ArrayList<>();
    //地图覆盖物集合
    private List<Overlay> overlayList = new ArrayList<>();
    //项目集合
    private List<MyItem> items = new ArrayList<>();
    protected ClusterManager<MyItem> mClusterManager;
    protected BaiduMap baiduMap;//地图控制器
    /**
     * Set to true by whichever map-loaded callback is registered; addTrailsToMap reads it to
     * decide whether to fit the camera right away.
     */
    private boolean mapLoaded;

    @Override
    public int getContentView() {
        return R.layout.road_activity_mixture_mixing_map;
    }

    @Override
    public void init() {
        // The shared layout has extra children at indices 1 and 2; hiding them leaves the other
        // children of the container showing.
        relativeLayout.getChildAt(1).setVisibility(View.GONE);
        relativeLayout.getChildAt(2).setVisibility(View.GONE);
        homeLogic = registLogic(new HomeLogic(this,getActivity()));
        baiduMap = mapView.getMap();//实例化地图控制器
        // This first callback only records the load. addTrailsToMap later registers a callback
        // that also fits the camera.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mapLoaded = true;
            }
        });
        // One ClusterManager instance serves as both the status-change listener and the
        // marker-click listener, so both kinds of map event reach it.
        mClusterManager = new ClusterManager<>(getActivity(), baiduMap);
        //给地图加监听
        baiduMap.setOnMapStatusChangeListener(mClusterManager);
        //点击marker点
        baiduMap.setOnMarkerClickListener(mClusterManager);
        // The reply arrives in onResponse under the same id, where it is routed to addTrailsToMap.
        homeLogic.getRealInformation(R.id.get_real_info);
    }

    /**
     * 把第一条运输数据的轨迹点添加到地图上
     * @param lqTransportBeans
     */
    private void addTrailsToMap(List<LqTransportBean> lqTransportBeans){
        // All three lists are rebuilt from scratch for each reply, so they hold only the newest
        // trail.
        overlayOptions.clear();
        overlayList.clear();
        items.clear();
        // Only the first bean is drawn; an empty list draws nothing.
        if (lqTransportBeans.isEmpty()) {
            return;
        }
        List<LqTransportBean.TrailsBean> trails=lqTransportBeans.get(0).getTrails();

        for (int i = 0; i < trails.size(); i++) {
            LqTransportBean.TrailsBean trailsBean = trails.get(i);
            // Coordinates arrive as strings; Double.parseDouble turns "30.25" into 30.25 and
            // throws NumberFormatException on text that is not a number.
            LatLng point = new LatLng(Double.parseDouble(trailsBean.getBdlat()), Double
                    .parseDouble(trailsBean.getBdlng()));
            BitmapDescriptor bitmapDescriptor= BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_transport);
            OverlayOptions option= new MarkerOptions()
                    .position(point)
                    .icon(bitmapDescriptor);
            overlayOptions.add(option);

            // Each point is kept twice: once as MarkerOptions in overlayOptions, drawn below, and
            // once as a MyItem for the cluster manager.
            MyItem myItem = new MyItem(point,trailsBean.getId(), R.mipmap.icon_transport);
            items.add(myItem);
        }
        for (OverlayOptions optionMarker : overlayOptions) {
            // overlayList keeps the returned overlays, because the bounds fit reads marker
            // positions back from them.
            Overlay marker = baiduMap.addOverlay(optionMarker);
            overlayList.add(marker);
        }
        mClusterManager.addItems(items);

        // The fit waits until the map has loaded, or runs at once if it already has, so that
        // mapView has its measured width and height.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mapLoaded = true;
                // 调整最合适地图大小
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (Overlay overlayMamger : overlayList) {
                    // The cast holds because every entry in overlayList was built from
                    // MarkerOptions.
                    builder = builder.include(((Marker) overlayMamger).getPosition());
                }
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder
                        .build(), mapView.getWidth(), mapView.getHeight());
                baiduMap.setMapStatus(mapStatusUpdate);
            }
        });
        if (mapLoaded) {
            zoomToSpan();
        }
    }

    /**
     *
     * 根据mark的数量调整最合适角度
     */
    public void zoomToSpan(){
        // Includes every marker in the bounds. For markers at (30.1, 120.2) and (30.3, 120.5), the
        // box runs from 30.1 to 30.3 in latitude and from 120.2 to 120.5 in longitude.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlayMamger : overlayList) {
            builder = builder.include(((Marker) overlayMamger).getPosition());
        }
        // Passing the view's pixel size makes the bounds fill the visible map area.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder
                .build(), mapView.getWidth(), mapView.getHeight());
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Success is a string compared with "true", so a null or any other value is treated as
        // failure and its error is toasted.
        if ("true".equals(result.getSuccess())) {
            if(msg.what== R.id.get_real_info){
                lqTransportBeans.clear();
                // Unchecked cast: data for this request id is expected to be a list of
                // LqTransportBean.
                List<LqTransportBean> lqTransportBeanList = (List<LqTransportBean>) result.getData();
                lqTransportBeans.addAll(lqTransportBeanList);
                addTrailsToMap(lqTransportBeans);
            }
        }else {
            AppUtil.toast(getActivity(),result.getError());
        }
    }

    /**
     * The visibility and session hooks required by BaseFragment do nothing here.
     */
    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    @Override
    protected void afterReloginAction(List<Integer> actions) {

    }

    @Override
    protected void onInvaildToken() {

    }
}
