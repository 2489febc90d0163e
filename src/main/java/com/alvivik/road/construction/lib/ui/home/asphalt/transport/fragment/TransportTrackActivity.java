/*
 * Replays a mixture transport vehicle's recorded route on a Baidu map. init reads the transport
 * bean from the intent, prepares the map and a floating speed and plate panel, and requests the
 * track. onSuccessResponse stores the returned points in trackBeanList, fits the map to them,
 * draws a red polyline with a car marker and starts a ReplayThread. That thread walks each pair of
 * consecutive points and posts marker moves, rotations and panel updates to the main-thread
 * handler every 200 ms. At the end it pins an info window at the last point, and onDestroy stops
 * the loop and nulls mMapView, which every posted task checks first.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.MixtureTransportBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.TrackBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.TrackListReturnBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransportTrackActivity extends BaseRoadConstructionActivity {

    /**
     * Intent extra key; its value must be a MixtureTransportBean or init closes the screen.
     */
    public static final String TAG_TRANSPORT_BEAN = "transport_bean";

    private MixtureTransportBean mixtureTransportBean = null;
    private MixtureTransportLogic mixtureTransportLogic;

    /**
     * Package-visible because TransportTrackActivity_ViewBinding assigns it directly; onDestroy
     * sets it to null, and every queued UI task treats that null as the signal to stop.
     */
    MapView mMapView;
    protected BaiduMap mBaiduMap;
    protected MapStatus mapStatus;

    /**
     * Points of the current track, refilled by each successful track response and read by
     * zoomToSpan, drawPolyLine and the replay thread.
     */
    private List<TrackBean> trackBeanList = new ArrayList<>();

    @Override
    public void init() {
        Serializable data = getIntent().getSerializableExtra(TAG_TRANSPORT_BEAN);
        if (data instanceof MixtureTransportBean) {
            mixtureTransportBean = (MixtureTransportBean) data;
        } else {
            AppUtil.toast(mContext, "数据出错");
            finish();
            return;
        }
        mixtureTransportLogic = registLogic(new MixtureTransportLogic(mContext, mContext));
        // Main-looper handler through which the replay thread posts every map and view change,
        // since views may only be touched on the main thread.
        mHandler = new Handler(Looper.getMainLooper());

        initMap();

        // Inflated once and reused: the replay moves this same view along the route and finally
        // wraps it in an InfoWindow.
        infoWindowView = this.getLayoutInflater().inflate(R.layout
                .road_layout_map_transport_track_info_window, null);

        tvSpeed = infoWindowView.findViewById(R.id.tv_speed);
        tvPlate = infoWindowView.findViewById(R.id.tv_plate);

        tvPlate.setText("车牌号：" + mixtureTransportBean.getEquipPlate());

        showProgress();
        // This request id is the value onSuccessResponse compares with msg.what to recognise the
        // track result.
        mixtureTransportLogic.getTransportTrack(mixtureTransportBean.getId(), R.id.get_transport_track);
    }


    private void initMap() {
        // hide zoom controls
        View zoomControls = mMapView.getChildAt(1);
        // The child at index 1 is hidden only if it is an ImageView or ZoomControls; any other
        // child there stays visible.
        if (null != zoomControls && (zoomControls instanceof ImageView || zoomControls instanceof ZoomControls)) {
            zoomControls.setVisibility(View.GONE);
        }

        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        // Starts at zoom level 8 with no target; zoomToSpan later replaces this with the track's
        // bounds.
        mapStatus = new MapStatus.Builder()
                .zoom(8)
                .build();

        mBaiduMap = mMapView.getMap();
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.animateMapStatus(update);
    }

    public void zoomToSpan() {
        // 延迟1秒后将地图缩放到轨迹范围
        new Thread() {
            public void run() {
                super.run();
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may be destroyed during the one-second sleep, and onDestroy
                        // leaves mMapView null in that case.
                        if (null == mMapView) {
                            return;
                        }
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (TrackBean trackBean : trackBeanList) {
                            builder.include(new LatLng(StringUtil.convertToDouble(trackBean.getLat()), StringUtil.convertToDouble(trackBean.getLng())));
                        }
                        // Fits the bounds of every track point into the map view's current pixel
                        // size.
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth(), mMapView.getHeight());
                        mBaiduMap.setMapStatus(mapStatusUpdate);
                    }
                });
            }
        }.start();
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("运输轨迹")
                .setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightAction(true)
                .setShowRightImgEnable(false)
                .build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Only the track response is handled here; other ids end after the base class has
        // processed them.
        if (msg.what == R.id.get_transport_track) {
            TrackListReturnBean returnBean = (TrackListReturnBean) result.getData();
            // Clearing first makes a repeated response replace the points instead of appending
            // them; a null payload leaves the list empty and skips drawing and replay.
            trackBeanList.clear();
            if (returnBean != null) {
                trackBeanList.addAll(returnBean.getTravelList());
            } else return;
            zoomToSpan();
            // Drawing and replay start only with two or more points; drawPolyLine also reads the
            // starting heading from points 0 and 1.
            if (trackBeanList.size() > 1) {
                // 为轨迹线显示填充数据
                drawPolyLine();
                thread = new ReplayThread();
                thread.start();
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_transport_track;
    }

    protected void afterReloginAction(List<Integer> list) {
    }

    private Polyline mPolyline;
    private Marker mMoveMarker;
    /**
     * Milliseconds each replay step waits before the next marker move.
     */
    private static final int TIME_INTERVAL = 200;
    /**
     * Step length along a segment in degree units; getXMoveDistance turns it into a latitude step.
     */
    private static final double DISTANCE = 0.001;
    private Handler mHandler;
    private InfoWindow infoWindow;
    private View infoWindowView;
    private ReplayThread thread = null;
    private TextView tvSpeed, tvPlate;
    /**
     * Written on the main thread by onDestroy and read by ReplayThread, hence volatile; the replay
     * reads it only between segments.
     */
    private volatile boolean isRun = true;

    // 绘制轨迹线和车辆图标
    private void drawPolyLine() {
        List<LatLng> line = new ArrayList<LatLng>();
        for (TrackBean trackBean : trackBeanList) {
            line.add(new LatLng(StringUtil.convertToDouble(trackBean.getLat()), StringUtil.convertToDouble(trackBean.getLng())));
        }
        // 添加路线（轨迹）
        PolylineOptions polylineOptions = new PolylineOptions().points(line).width(10).color(Color.RED);
        // mPolyline must be set before the marker options below are built, because getAngle(0)
        // reads its points.
        mPolyline = (Polyline) mBaiduMap.addOverlay(polylineOptions);

        // 添加车位置图标
        MarkerOptions markerOptions = new MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_car_move)).position(line.get(0)).rotate((float) getAngle(0));
        mMoveMarker = (Marker) mBaiduMap.addOverlay(markerOptions);

    }

    // 根据点获取图标转的角度
    private double getAngle(int startIndex) {
        // A following point is required: startIndex may be at most the point count minus two.
        if ((startIndex + 1) >= mPolyline.getPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng startPoint = mPolyline.getPoints().get(startIndex);
        LatLng endPoint = mPolyline.getPoints().get(startIndex + 1);
        return getAngle(startPoint, endPoint);
    }

    // 根据两点算取图标转的角度
    private double getAngle(LatLng fromPoint, LatLng toPoint) {
        double slope = getSlope(fromPoint, toPoint);
        // getSlope returns Double.MAX_VALUE for equal longitudes, giving 0 for due north and 180
        // otherwise, including when both points are equal.
        if (slope == Double.MAX_VALUE) {
            if (toPoint.latitude > fromPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        float deltAngle = 0;
        // The product is negative only when longitude decreases and latitude changes, so such
        // segments turn a further 180 degrees.
        if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radian = Math.atan(slope);
        // Converts atan to degrees with north as 0: heading northeast (slope 1, latitude rising)
        // gives 45 - 90 = -45, and southwest (slope 1, latitude falling) gives 45 + 180 - 90 =
        // 135.
        return 180 * (radian / Math.PI) + deltAngle - 90;
    }

    // 根据点和斜率算取截距
    private double getInterception(double slope, LatLng point) {

        // Intercept b of the line latitude = slope * longitude + b through the point, so the
        // replay can recover longitude from latitude.
        return point.latitude - slope * point.longitude;
    }

    // 算取斜率
    private double getSlope(LatLng fromPoint, LatLng toPoint) {
        // Equal longitudes return Double.MAX_VALUE instead of dividing by zero, and callers test
        // for that exact value.
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE;
        }
        return (toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude);

    }

    private double getXMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE) {
            return DISTANCE;
        }
        // Latitude share of a DISTANCE-long step along the segment: slope 1 gives 0.001 / sqrt(2),
        // about 0.000707, while slope 0 gives 0, so east-west segments get no steps.
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }

    public class ReplayThread extends Thread {
        /**
         * Pause flag guarded by this thread object's monitor; the run loop waits on the same
         * monitor while it is set.
         */
        private boolean suspend = false;

        public synchronized void toSuspend() {
            suspend = true;
        }

        public synchronized void toResume() {
            suspend = false;
            // Wakes the run loop if it is blocked in wait() on the pause flag.
            notify();
        }

        @Override
        public void run() {
            // Each iteration animates one segment from point i to point i+1; once started, a
            // segment runs all its steps.
            for (int i = 0; i < trackBeanList.size() - 1 && isRun; i++) {
                TrackBean trackBeanS = trackBeanList.get(i);
                final TrackBean trackBean = trackBeanList.get(i + 1);

                LatLng startPoint = new LatLng(StringUtil.convertToDouble(trackBeanS.getLat()), StringUtil.convertToDouble(trackBeanS.getLng()));
                final LatLng endPoint = new LatLng(StringUtil.convertToDouble(trackBean.getLat()), StringUtil.convertToDouble(trackBean.getLng()));
                // 设置车标角度
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null == mMapView) {
                            return;
                        }
                        mMoveMarker.setPosition(startPoint);
                        mMoveMarker.setRotate((float) getAngle(startPoint, endPoint));
                        mMapView.removeView(infoWindowView);
                        MapViewLayoutParams layoutParam = new MapViewLayoutParams.Builder().layoutMode(MapViewLayoutParams.ELayoutMode.mapMode).position(startPoint).width(MapViewLayoutParams.WRAP_CONTENT).height(MapViewLayoutParams.WRAP_CONTENT).yOffset(-100).build();
                        tvSpeed.setText("速度：" + trackBeanS.getSpeed() + "km/h");
                        mMapView.addView(infoWindowView, layoutParam);
                    }
                });

                double slope = getSlope(startPoint, endPoint);
                // 起点纬度是否大于终点纬度
                boolean isReverse = (startPoint.latitude > endPoint.latitude);

                double intercept = getInterception(slope, startPoint);

                // The loop subtracts this value, so the sign makes j fall toward a lower end
                // latitude and rise toward a higher one.
                double xMoveDistance = isReverse ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);

                // 纬度步长为0时（同纬度的两点）不进行逐步移动
                for (double j = startPoint.latitude; xMoveDistance != 0 && !((j > endPoint.latitude) ^ isReverse); j = j - xMoveDistance) {
                    LatLng latLng;
                    if (slope == Double.MAX_VALUE) {
                        latLng = new LatLng(j, startPoint.longitude);

                    } else {
                        // Longitude comes from the line equation; the vertical branch above keeps
                        // the start longitude instead.
                        latLng = new LatLng(j, (j - intercept) / slope);
                    }
                    final LatLng finalLatLng = latLng;
                    // 更新车标位置
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null == mMapView) {
                                return;
                            }
                            mMoveMarker.setPosition(finalLatLng);
                        }
                    });
                    // 线程暂停200毫秒

                    try {
                        Thread.sleep(TIME_INTERVAL);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // A pause takes effect only here, after the current step's sleep, and holds
                    // the loop until toResume clears the flag.
                    synchronized (this) {
                        while (suspend) {
                            try {
                                wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // After the last segment, the floating panel is replaced by an InfoWindow at the final
            // point showing that point's speed.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null == mMapView) {
                        return;
                    }
                    mMapView.removeView(infoWindowView);
                    // The list held at least two points when the thread was started, so this index
                    // was valid then.
                    final TrackBean trackBeanL = trackBeanList.get(trackBeanList.size() - 1);
                    infoWindow = new InfoWindow(infoWindowView, new LatLng(StringUtil.convertToDouble(trackBeanL.getLat()), StringUtil.convertToDouble(trackBeanL.getLng())), -100);
                    tvSpeed.setText("速度：" + trackBeanL.getSpeed() + "km/h");
                    mBaiduMap.showInfoWindow(infoWindow);
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the replay at its next segment check; nulling mMapView below makes already queued
        // UI tasks return without touching the destroyed map.
        isRun = false;
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
    }
}
