/*
 * Shows one transport track on a Baidu map. init sends the request for the travelId extra through
 * HomeLogic. onSuccessResponse turns the returned TravelBean list into LatLng points, draws them
 * as a blue line, puts the transport icon on the last point and fits the map to all the points.
 * The MapView follows the activity lifecycle through the forwarded onResume, onPause and onDestroy
 * calls.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.graphics.Color;
import android.os.Message;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.transport.bean.TravelBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次沥青运输的轨迹（travelId）：地图上画出轨迹线，终点放运输车图标，并缩放到轨迹范围
 */
public class LqMapActivity extends BaseRoadConstructionActivity {

    private MapView mapView;
    private BaiduMap baiduMap;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_lq_map;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("运输轨迹").build();
    }

    @Override
    public void init() {
        mapView = findViewById(R.id.mapview);
        baiduMap = mapView.getMap();
        // The answer to the request sent below comes back through onSuccessResponse, with msg.what
        // set to the request id passed here.
        HomeLogic homeLogic = registLogic(new HomeLogic(this, mContext));
        Map<String, String> params = new HashMap<>();
        params.put("travelId", StringUtil.convertStringIfNull(getIntent().getStringExtra("travelId")));
        showProgress();
        homeLogic.getTrailByTravelId(params, R.id.get_trail_by_travel_id);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Only the get_trail_by_travel_id answer is handled here; other messages get just the base
        // handling.
        if (msg.what == R.id.get_trail_by_travel_id) {
            List<TravelBean> travels = (List<TravelBean>) ((BaseResult) msg.obj).getData();
            List<LatLng> points = new ArrayList<>();
            // A null list leaves points empty, which then ends in the "暂无轨迹" branch below.
            if (travels != null) {
                for (TravelBean travel : travels) {
                    points.add(new LatLng(StringUtil.convertToDouble(travel.getBdlat()), StringUtil.convertToDouble(travel.getBdlng())));
                }
            }
            // A line needs at least two points, so a track with zero points or one point shows a
            // toast and draws nothing.
            if (points.size() < 2) {
                AppUtil.toast(mContext, "暂无轨迹");
                return;
            }
            baiduMap.addOverlay(new PolylineOptions().width(10).color(Color.parseColor("#004BF2")).points(points));
            // The marker sits on the last point in the list, which is the end of the drawn line.
            baiduMap.addOverlay(new MarkerOptions().position(points.get(points.size() - 1))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_transport)));
            // The bounds grow to cover every point; for example, points (30.1, 120.2) and (30.3,
            // 120.5) give a box from (30.1, 120.2) to (30.3, 120.5), and the map zooms to fit that
            // box.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng point : points) {
                builder.include(point);
            }
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    protected void afterReloginAction(List<Integer> list) {
    }
}
