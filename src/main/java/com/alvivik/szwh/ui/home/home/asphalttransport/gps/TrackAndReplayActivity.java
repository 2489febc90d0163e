/*
 * Shows one vehicle on a Baidu map, either tracking its current position or replaying its stored
 * track. init picks the mode from the type tag read in initToolbar. Tracking requests the position
 * once and again on each scheduled timer action, and shows the first point of each response as the
 * only cluster marker. Replay requests the history, either in full or for a range picked with the
 * day buttons or the date picker, and onSuccessResponse draws it with a moving marker. The play
 * button then starts a ReplayThread that steps that marker along each segment in 100 ms ticks,
 * posting map and progress-bar updates to a main-looper handler. The flags isStart and isContinue,
 * the thread field and historyTrackBean link the UI with that thread; resetAllViewInit and
 * onDestroy clear them and wake the thread so it can exit.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.gps;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.timer.OnScheduleActionListener;
import com.alvivik.baselib.timer.TimerManager;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseMapViewActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.AsphaltTransportLogic;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.filter.PlateBean;
import com.alvivik.szwh.ui.home.map.clusterutil.MarkerItem;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.ClusterManager;
import com.alvivik.szwh.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrackAndReplayActivity extends BaseMapViewActivity {
    /**
     * Created only in tracking mode, so it stays null in replay mode and onDestroy checks it
     * before cancelling.
     */
    protected TimerManager timerManager;


    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_track_state)
    TextView tvTrackState;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_pre_three_day)
    TextView tvPreThreeDay;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.img_track_action)
    ImageView imgTrackAction;
    @BindView(R.id.tv_pre_one_day)
    TextView tvPreOneDay;
    @BindView(R.id.tv_pre_seven_day)
    TextView tvPreSevenDay;
    @BindView(R.id.tv_custom_date)
    TextView tvCustomDate;
    @BindView(R.id.tv_show_no_location_info)
    TextView tvShowNoLocationInfo;
    @BindView(R.id.view_progress)
    View viewProgress;
    @BindView(R.id.view_indicator)
    View viewIndicator;


    private AsphaltTransportLogic asphaltTransportLogic;

    /**
     * Comes from the intent in initToolbar; init compares it with the tracking label and treats
     * any other value, including null, as replay mode.
     */
    String type = null;
    /**
     * Starts as the car passed in the intent. Tracking responses replace it with a new item, and a
     * tapped cluster item also replaces it; plate requests read it without a null check, except in
     * init.
     */
    MarkerItem markerItem = null;

    /**
     * Bound to the main looper, so runnables posted from ReplayThread move the marker and resize
     * the progress views on the UI thread.
     */
    private Handler mHandler;
    private Polyline mPolyline;

    /**
     * Points of the last history response, in response order. ReplayThread reads it while it runs,
     * and resetAllViewInit empties it so an active pass stops at its next loop check.
     */
    private List<PlateBean> historyTrackBean = new ArrayList<>();

    /**
     * Created in drawPolyLine at the first track point; ReplayThread moves it along the track.
     */
    private Marker mMoveMarker;
    /**
     * Info-window view inflated in replay mode. Its speed text is filled once in init, and
     * drawPolyLine turns it into the icon of the moving marker.
     */
    private View view;
    private TextView tvSpeed;

    /**
     * 每次移动的经纬度步长
     */
    private static final double DISTANCE = 0.001;
    /**
     * 时间间隔
     */
    private static final int TIME_INTERVAL = 100;
    /**
     * Current replay thread. A thread that is no longer referenced here fails its thread == this
     * checks and ends its loops, so a new thread can replace it.
     */
    private ReplayThread thread = null;
    /**
     * True once play has been pressed for the current track; while it is true, the play button
     * toggles pause instead of starting a thread.
     */
    private boolean isStart = false;
    /**
     * True while playing and false while paused; it picks whether the next tap suspends or resumes
     * the thread.
     */
    private boolean isRun = false;
    /**
     * Lets the current pass keep going; while it is false, the posted progress updates reset both
     * views to zero.
     */
    private boolean isContinue = false;
    /**
     * Layout params of the progress bar and of its indicator, taken once in init. ReplayThread
     * changes their width and left margin, and requestLayout on the container applies the change.
     */
    private RelativeLayout.LayoutParams lpProgress;
    private RelativeLayout.LayoutParams lpIndicator;


    @BindView(R.id.layout_progress_container)
    RelativeLayout layoutContainer;
    private TimePickerView timePickerView;
    /**
     * Usable width of the progress row: screen width minus 20 dp, set only in replay mode.
     */
    private int layoutContainerWidth = 0;


    @Override
    public void init() {
        super.init();
        layoutTopSearch.setVisibility(View.GONE);
        asphaltTransportLogic = registLogic(new AsphaltTransportLogic(mContext, mContext));
        // Replay runnables are posted here from a background thread, so the handler must use the
        // main looper rather than the calling thread's looper.
        mHandler = new Handler(Looper.getMainLooper());
        if ("车辆追踪".equals(type)) {
            timerManager = TimerManager.newInstance();
            layoutTransportCarTrack.setVisibility(View.VISIBLE);
            if (markerItem != null && markerItem.getPlateBean() != null) {
                tvCarNum.setText(StringUtil.convertStringIfNull(markerItem.getPlateBean().getPlate()));
                asphaltTransportLogic.getCarTrack(markerItem.getPlateBean().getPlate(), R.id.get_car_track);
                // The timer callback may run off the main thread, so each repeat request is moved
                // onto the UI thread first. The plate is read from markerItem, which the tracking
                // response replaces each time.
                timerManager.schedule(new OnScheduleActionListener() {
                    @Override
                    public void onScheduleAction() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                asphaltTransportLogic.getCarTrack(markerItem.getPlateBean().getPlate(), R.id.get_car_track);
                            }
                        });
                    }
                });
            }

        } else {
            layoutTransportCarReplay.setVisibility(View.VISIBLE);
            // These params are kept and changed in place, so the progress views resize without new
            // LayoutParams objects.
            lpProgress = (RelativeLayout.LayoutParams) viewProgress.getLayoutParams();
            lpIndicator = (RelativeLayout.LayoutParams) viewIndicator.getLayoutParams();
            // Example: on a 1080 px screen where 20 dp is 60 px, the row is 1020 px wide.
            layoutContainerWidth = UIUtil.getScreenWidth(mContext) - DisplayUtil.dpTopx(20);
            // Inflated with no parent because it is used only as a bitmap source for the moving
            // marker, never added to the layout.
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_map_gps_info_window, null, false);
            tvSpeed = view.findViewById(R.id.tv_speed);
            if (markerItem != null && markerItem.getPlateBean() != null) {
                tvSpeed.setText(markerItem.getPlateBean().getSpeed() + "km/h");
                asphaltTransportLogic.getCarHistoryTrack(markerItem.getPlateBean().getPlate(), R.id.get_car_history_track);
            }
            initTimePicker();
        }
        // Stores the tapped item as markerItem. Returning false lets the click also go through the
        // map's default handling.
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MarkerItem>() {
            @Override
            public boolean onClusterItemClick(MarkerItem item) {
                markerItem = item;
                return false;
            }
        });
    }

    /**
     * 添加gps的覆盖物
     */
    private void addGPSLocationData() {
        // Clears the cluster items and re-adds markerItem as the only item, so each tracking
        // update shows one marker; markerItem must be non-null here. Zoom 22 centres closely on
        // that marker.
        mClusterManager.clearItems();
        List<MarkerItem> items = new ArrayList<>();
        items.add(markerItem);
        mClusterManager.addItems(items);
        mClusterManager.cluster();
        updateMap(markerItem.getPosition(), 22);
    }


    @Override
    protected void initToolbar() {
        type = getIntent().getStringExtra("type_tag");
        markerItem = getIntent().getParcelableExtra("select_car_tag");
        new TitleBuilder(mContext).setTitle(type)
                .setShowToolbar(true).setShowBackEnable()
                .setShowRightAction(true).setShowRightImgEnable(false)
                .build();
    }


    @OnClick({R.id.img_track_action})
    public void onViewClicked() {
        // Replay needs at least two points, because each step runs between a point and the next
        // one; with zero or one point the tap does nothing.
        if (historyTrackBean.size() > 1) {
            if (isStart) {
                if (isRun) {
                    thread.toSuspend();
                    imgTrackAction.setImageResource(R.mipmap.icon_play);
                } else {
                    thread.toResume();
                    imgTrackAction.setImageResource(R.mipmap.icon_zt);
                }
                isRun = !isRun;

            } else {
                // First tap: all three flags must be true before start, because the thread's loops
                // check isStart and isContinue at entry and would otherwise exit at once.
                isStart = true;
                isContinue = true;
                isRun = true;
                imgTrackAction.setImageResource(R.mipmap.icon_zt);
                thread = new ReplayThread();
                thread.start();
            }
        }
    }

    @OnClick({R.id.tv_pre_one_day, R.id.tv_custom_date, R.id.tv_pre_three_day, R.id.tv_pre_seven_day})
    public void onViewClicked(View view) {
        // Runs before every range choice, so any replay in progress stops and the old overlays and
        // progress are cleared before the new request.
        resetAllViewInit();
        switch (view.getId()) {
            case R.id.tv_pre_one_day:
                // Each preset shows a range from 00:00 N days ago to 23:59 today. The request
                // passes an empty date and sets only the flag for that preset: one, three or seven
                // days.
                Date date = DateUtil.getCurSystemDate();
                tvEndDate.setText(DateUtil.getDateStringGiven(date, "yyyy-MM-dd") + " 23:59");
                Date dateOne = DateUtil.getCustomDayDate(date, -1);
                tvStartDate.setText(DateUtil.getDateStringGiven(dateOne, "yyyy-MM-dd") + " 00:00");
                setTextColorAndBg(tvPreOneDay, R.color.white, getResources().getDrawable(R.drawable.shape_blue_checked));
                asphaltTransportLogic.getCarHistoryTrackByCondition(markerItem.getPlateBean().getPlate(), "", true, false, false, R.id.get_car_history_track_by_condition);

                break;
            case R.id.tv_pre_three_day:
                Date dateTmp = DateUtil.getCurSystemDate();
                tvEndDate.setText(DateUtil.getDateStringGiven(dateTmp, "yyyy-MM-dd") + " 23:59");
                Date dateThree = DateUtil.getCustomDayDate(dateTmp, -3);
                tvStartDate.setText(DateUtil.getDateStringGiven(dateThree, "yyyy-MM-dd") + " 00:00");
                setTextColorAndBg(tvPreThreeDay, R.color.white, getResources().getDrawable(R.drawable.shape_blue_checked));
                asphaltTransportLogic.getCarHistoryTrackByCondition(markerItem.getPlateBean().getPlate(), "", false, true, false, R.id.get_car_history_track_by_condition);

                break;
            case R.id.tv_pre_seven_day:
                Date dateSeven = DateUtil.getCurSystemDate();
                tvEndDate.setText(DateUtil.getDateStringGiven(dateSeven, "yyyy-MM-dd") + " 23:59");
                Date dateSevenDay = DateUtil.getCustomDayDate(dateSeven, -7);
                tvStartDate.setText(DateUtil.getDateStringGiven(dateSevenDay, "yyyy-MM-dd") + " 00:00");
                setTextColorAndBg(tvPreSevenDay, R.color.white, getResources().getDrawable(R.drawable.shape_blue_checked));
                asphaltTransportLogic.getCarHistoryTrackByCondition(markerItem.getPlateBean().getPlate(), "", false, false, true, R.id.get_car_history_track_by_condition);
                break;
            case R.id.tv_custom_date:
                // The custom choice only opens the picker; the request is sent from the picker's
                // select callback.
                timePickerView.show();
                setTextColorAndBg(tvCustomDate, R.color.white, getResources().getDrawable(R.drawable.shape_blue_checked));

                break;
        }
    }

    /**
     * Clearing isStart and isContinue makes the replay thread drop out of its loops. toResume
     * wakes it if it is paused, so it can see the flags instead of waiting forever.
     * mBaiduMap.clear removes the point markers, the polyline and the moving marker.
     */
    private void resetAllViewInit() {
        historyTrackBean.clear();
        lpProgress.width = 0;
        lpIndicator.leftMargin = 0;
        mBaiduMap.clear();
        isStart = false;
        isContinue = false;
        if (thread != null) {
            thread.toResume();
        }
        imgTrackAction.setImageResource(R.mipmap.icon_play);
        setTextColorAndBg(tvCustomDate, R.color.text_main_color, null);
        setTextColorAndBg(tvPreOneDay, R.color.text_main_color, null);
        setTextColorAndBg(tvPreThreeDay, R.color.text_main_color, null);
        setTextColorAndBg(tvPreSevenDay, R.color.text_main_color, null);
    }

    /**
     * A null drawable removes the background; resetAllViewInit uses this to unselect the range
     * buttons.
     */
    private void setTextColorAndBg(TextView tv, int color, Drawable drawable) {
        tv.setTextColor(getResources().getColor(color));
        tv.setBackground(drawable);
    }

    /**
     * Full-history and by-range results share one path. The only difference is that the date
     * labels are overwritten only for the full history.
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_car_history_track_by_condition:
            case R.id.get_car_history_track:
                // Unchecked cast: the data of these request ids is assumed to be a list of
                // PlateBean.
                List<PlateBean> historyData = (List<PlateBean>) baseResult.getData();
                if (historyData == null || historyData.isEmpty()) {
                    tvShowNoLocationInfo.setText("无历史轨迹");
                    tvShowNoLocationInfo.setVisibility(View.VISIBLE);
                } else {
                    tvShowNoLocationInfo.setVisibility(View.GONE);
                    PlateBean startPlateBean = historyData.get(0);
                    // Centres on the first point at zoom 10 before zoomToSpan adjusts the view to
                    // the overlays added below.
                    updateMap(new LatLng(StringUtil.convertToDouble(startPlateBean.getLatituduBd()), StringUtil.convertToDouble(startPlateBean.getLongtudeBd())), 10);

                    PlateBean endPlateBean = historyData.get(historyData.size() - 1);
                    // 按条件查询时保留已选择的时间范围
                    if (msg.what == R.id.get_car_history_track) {
                        tvStartDate.setText(DateUtil.getDateStringAccurateMinute(startPlateBean.getPhonedate()));
                        tvEndDate.setText(DateUtil.getDateStringAccurateMinute(endPlateBean.getPhonedate()));
                    }
                    // Adds one marker per point, with an icon built from R.layout.layout_nothing,
                    // to overlayList, so zoomToSpan, which runs next, has every point available.
                    for (PlateBean trackPoint : historyData) {
                        LatLng latLng = new LatLng(StringUtil.convertToDouble(trackPoint.getLatituduBd()), StringUtil.convertToDouble(trackPoint.getLongtudeBd()));
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(R.layout.layout_nothing, null, false));
                        overlayList.add(mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(bitmapDescriptor)));
                    }
                    zoomToSpan();
                    // The list is filled only after the overlays exist and right before
                    // drawPolyLine, which reads it and needs at least one point.
                    historyTrackBean.clear();
                    historyTrackBean.addAll(historyData);
                    drawPolyLine();
                }
                break;
            case R.id.get_car_track:
                List<PlateBean> list = (List<PlateBean>) baseResult.getData();
                if (list == null || list.isEmpty()) {
                    tvShowNoLocationInfo.setText("暂未获取位置信息");
                    tvShowNoLocationInfo.setVisibility(View.VISIBLE);
                } else {
                    tvShowNoLocationInfo.setVisibility(View.GONE);
                    // Only the first list element is shown. A new MarkerItem replaces the old one,
                    // so later timer requests use this response's plate.
                    PlateBean plateBean = list.get(0);
                    markerItem = new MarkerItem(plateBean, new LatLng(StringUtil.convertToDouble(plateBean.getLatituduBd()), StringUtil.convertToDouble(plateBean.getLongtudeBd())));
                    addGPSLocationData();
                    tvTrackState.setText(getStateByValue(plateBean.getStateValue()));
                    tvDate.setText(DateUtil.getDateStringAccurateMinute(plateBean.getFactoryDate()));
                    tvPosition.setText(plateBean.getLocaltion());
                }
                break;

        }
    }

    /**
     * Adds a transparent 10 px polyline through every track point. It also adds a flat marker,
     * centred on its anchor, at the first point with the info-window view as its icon;
     * ReplayThread moves that marker. Requires historyTrackBean to be non-empty.
     */
    private void drawPolyLine() {
        List<LatLng> lls = new ArrayList<>();
        for (PlateBean plate : historyTrackBean) {
            LatLng latLng = new LatLng(StringUtil.convertToDouble(plate.getLatituduBd()), StringUtil.convertToDouble(plate.getLongtudeBd()));
            lls.add(latLng);
        }

        PolylineOptions polylineOptions = new PolylineOptions().points(lls).width(10).color(Color.TRANSPARENT);
        mPolyline = (Polyline) mBaiduMap.addOverlay(polylineOptions);

        MarkerOptions moveMarkerOptions = new MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromView(view)).position(lls.get(0));
        mMoveMarker = (Marker) mBaiduMap.addOverlay(moveMarkerOptions);
    }

    /**
     * 计算两点之间的角度
     *
     * @param fromPoint
     * @param targetPoint
     * @return
     */
    private double getAngle(LatLng fromPoint, LatLng targetPoint) {
        // Slope is latitude change over longitude change. A vertical segment, returned as
        // Double.MAX_VALUE, points to 0 when heading north and to 180 when heading south.
        double slope = getSlope(fromPoint, targetPoint);
        if (slope == Double.MAX_VALUE) {
            if (targetPoint.latitude > fromPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        float deltAngle = 0;
        // Since slope equals dLat/dLon, dLat * slope equals dLat²/dLon, which is negative only
        // when the target lies to the west; that case adds 180 degrees.
        if ((targetPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        // Example: a target 1 north and 1 east gives a slope of 1, atan 45, and a result of 45 -
        // 90 = -45. A target due east gives slope 0 and a result of -90.
        return 180 * (radio / Math.PI) + deltAngle - 90;
    }

    /**
     * 根据点和斜率计算截距
     *
     * @param slope 点的斜率
     * @param point 点
     * @return
     */
    private double getInterception(double slope, LatLng point) {

        // Solves latitude = slope * longitude + intercept for the intercept. Example: latitude 2,
        // longitude 1 and slope 2 give 0. It is meaningless when the slope is the MAX_VALUE
        // sentinel, and the replay loop skips it in that case.
        return point.latitude - slope * point.longitude;
    }

    /**
     * 计算斜率
     *
     * @param fromPoiont
     * @param toPoint
     * @return
     */
    private double getSlope(LatLng fromPoiont, LatLng toPoint) {
        // Equal longitudes would divide by zero, so Double.MAX_VALUE marks a vertical segment;
        // getAngle, getXMoveDistance and the replay loop all test for it.
        if (toPoint.longitude == fromPoiont.longitude) {
            return Double.MAX_VALUE;
        }
        return (toPoint.latitude - fromPoiont.latitude)
                / (toPoint.longitude - fromPoiont.longitude);
    }

    /**
     * 计算x轴移动的距离
     *
     * @param slope
     * @return
     */
    private double getXMoveDistance(double slope) {
        // Returns the latitude change of one DISTANCE-long step along the line, |slope| / √(1 +
        // slope²) times DISTANCE. Example: slope 1 gives 0.001 / √2 ≈ 0.000707. Vertical and flat
        // segments use the full DISTANCE.
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }


    /**
     * Walks the moving marker from point to point. toSuspend and toResume are synchronized on this
     * thread object, and so is the wait in run, so a pause can be released by notify.
     */
    public class ReplayThread extends Thread {
        private boolean suspend = false;

        public synchronized void toSuspend() {
            suspend = true;
        }

        public synchronized void toResume() {
            suspend = false;
            notify();
        }

        @Override
        public void run() {
            // Replay repeats from the first point for as long as isStart stays true and this is
            // the current replay thread. Clearing isContinue ends the current pass early.
            while (isStart && thread == this) {
                for (int i = 0; i < historyTrackBean.size() - 1 && isContinue && thread == this; i++) {
                    final PlateBean plateBean = historyTrackBean.get(i);
                    final int finalI = i + 1;
                    final PlateBean nextPlateBean = historyTrackBean.get(i + 1);
                    final LatLng latLngFrom = new LatLng(StringUtil.convertToDouble(plateBean.getLatituduBd()), StringUtil.convertToDouble(plateBean.getLongtudeBd()));
                    LatLng latLngTo = new LatLng(StringUtil.convertToDouble(nextPlateBean.getLatituduBd()), StringUtil.convertToDouble(nextPlateBean.getLongtudeBd()));
                    // 1 means the segment runs southward. It sets the sign of the latitude step
                    // and how the loop below decides it has passed the end.
                    int signlat = latLngFrom.latitude > latLngTo.latitude ? 1 : 0;

                    // Puts the marker on the segment start before stepping, so each segment begins
                    // at its exact point.
                    mMoveMarker.setPosition(latLngFrom);
                    final double slope = getSlope(latLngFrom, latLngTo);//总斜率
                    //起点纬度是否大于终点纬度
                    final int finalSignlat = signlat;

                    //计算经过两点之间的截距
                    double intercept = getInterception(slope, latLngFrom);

                    //x轴的移动距离
                    double xMoveDistance = finalSignlat == 0 ? -1 * getXMoveDistance(slope) : getXMoveDistance(slope);

                    // The condition equals j <= end latitude when heading north and j > end
                    // latitude when heading south, so the last tick stops at or past the end
                    // point. Example: from latitude 10.000 to 10.002 with a vertical segment gives
                    // ticks at 10.000, 10.001 and 10.002. The loop does not check isContinue, so a
                    // stop takes effect only after the current segment.
                    for (double j = latLngFrom.latitude; !((j > latLngTo.latitude) ^ finalSignlat == 1); j = j - xMoveDistance, intercept = getInterception(slope, latLngFrom)) {
                        // Longitude comes from the segment's line, x = (y - intercept) / slope,
                        // with latitude as y. A vertical segment keeps the start longitude.
                        // A segment of constant latitude (slope 0) is walked in one step to its
                        // end point.
                        LatLng finalLatLng = slope == Double.MAX_VALUE ? new LatLng(j, latLngFrom.longitude) : slope == 0 ? latLngTo : new LatLng(j, (j - intercept) / slope);
                        mHandler.post(new Runnable() {
                            public void run() {
                                // The map view may already be gone once the activity is torn down,
                                // so late runnables skip the update.
                                if (mMapView == null) {
                                    return;
                                }
                                mMoveMarker.setPosition(finalLatLng);//这里写改变经纬度即可
                            }
                        });
                        // One step every TIME_INTERVAL ms sets the replay speed.
                        try {
                            Thread.sleep(TIME_INTERVAL);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Pausing is checked after each tick. The loop recheck guards against
                        // wake-ups while suspend is still true, and toResume's notify releases the
                        // wait.
                        synchronized (this) {
                            while (suspend) {
                                try {
                                    wait();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Progress shows the index of the segment's end point over the
                                // last index. Example: 5 points, segment index 1 gives 2 / 4 =
                                // 0.5; on a 1020 px row where 10 dp is 30 px, the width is 0.5 ×
                                // 990 = 495 px. The indicator uses a 20 dp margin instead of 10
                                // dp.
                                lpProgress.width = isContinue ? (int) ((finalI * 1.0 / (historyTrackBean.size() - 1)) * (layoutContainerWidth - DisplayUtil.dpTopx(10))) : 0;
                                lpIndicator.leftMargin = isContinue ? (int) ((finalI * 1.0 / (historyTrackBean.size() - 1)) * (layoutContainerWidth - DisplayUtil.dpTopx(20))) : 0;
                                layoutContainer.requestLayout();
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the flags and waking the thread lets a paused or running replay end after the
        // activity is destroyed; the timer is cancelled so tracking requests stop.
        super.onDestroy();

        if (timerManager != null) {
            timerManager.cancel();
        }
        isStart = false;
        isContinue = false;
        if (thread != null) {
            thread.toResume();
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> invokeIds) {

    }


    /**
     * Builds a date-only picker shown as a bottom dialog. Picking a day shows that day from 00:00
     * to 23:59 and requests its history with all three preset flags false.
     */
    private void initTimePicker() {
        timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartDate.setText(DateUtil.getDateStringGiven(date, "yyyy/MM/dd") + " 00:00");
                tvEndDate.setText(DateUtil.getDateStringGiven(date, "yyyy/MM/dd") + " 23:59");
                asphaltTransportLogic.getCarHistoryTrackByCondition(markerItem.getPlateBean().getPlate(), DateUtil.getDateStringGiven(date), false, false, false, R.id.get_car_history_track_by_condition);
            }
        })
                .setContentTextSize(19)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setLineSpacingMultiplier(1.3f)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.white_feedback))
                .isCyclic(true)//是否循环滚动
                .isDialog(true)//是否显示为对话框样式
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the chosen date to the select listener above,
                                // which sends the request; dismiss then closes the dialog.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .build();
        // The dialog exists only because of isDialog(true). Its container is made full width and
        // placed at the bottom, and the window gets a slide animation.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
}
