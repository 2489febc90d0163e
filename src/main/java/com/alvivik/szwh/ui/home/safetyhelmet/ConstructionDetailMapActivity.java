/*
 * Shows one device's track for a single day on a Baidu map, with the wearer's name, team and phone
 * above it, and lets the user pick another day from a calendar dialog at the bottom of the screen.
 * init sets curTime to today, reads the device imei from the intent, sets up the map and the
 * dialog, and asks for the project detail. Once the map has loaded, the track for curTime and imei
 * is requested. Both replies arrive in onSuccessResponse, keyed by request ID. The project reply
 * is kept in projectBean; the track reply fills the header texts, adds one marker per point to
 * overlayList, moves the camera and draws the line. Picking a day clears the map, rewrites curTime
 * and asks for the track again, so curTime, selectCustomDate, overlayList and projectBean are
 * shared across these callbacks.
 */
package com.alvivik.szwh.ui.home.safetyhelmet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.view.calendar.incalendar.CustomCalendarView;
import com.alvivik.road.construction.lib.view.calendar.incalendar.entity.CustomDate;
import com.alvivik.road.construction.lib.view.calendar.incalendar.listener.OnMonthChangedListener;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.home.HomeLogic;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.home.map.clusterutil.MarkerItem;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.Cluster;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.ClusterManager;
import com.alvivik.szwh.ui.home.safetyhelmet.adapter.SampleDateSelectAdapter;
import com.alvivik.szwh.ui.home.safetyhelmet.bean.ReturnTrajectoryDetailBean;
import com.alvivik.szwh.ui.home.safetyhelmet.bean.TrajectoryPointBean;
import com.alvivik.szwh.ui.view.widget.CircleImageView;
import com.alvivik.szwh.util.StringUtil;
import com.alvivik.szwh.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConstructionDetailMapActivity extends BaseWisdomSiteActivity {
    /**
     * 当前时间
     */
    private String curTime;

    /**
     * Assigned by the generated binding class before init runs; every map call goes through it or
     * through mBaiduMap.
     */
    @BindView(R.id.mapview)
    protected MapView mMapView;

    /**
     * Taken from mMapView in initMap; every overlay, listener and camera move uses this object.
     */
    protected BaiduMap mBaiduMap;

    /**
     * Holds the last status built by initMap or updateMap; it is rebuilt on each update, not
     * changed in place.
     */
    protected MapStatus mapStatus;

    /**
     * Receives the map's status-change and marker-click events, and turns cluster taps into a
     * one-level zoom.
     */
    protected ClusterManager<MarkerItem> mClusterManager;

    /**
     * Holds only the markers added for the current track reply; zoomToSpan casts each entry to
     * Marker, so nothing but markers may go in here.
     */
    protected List<Overlay> overlayList=new ArrayList<>();

    @BindView(R.id.img_header)
    CircleImageView imgHeader;

    @BindView(R.id.tv_username)
    TextView tvUserName;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_position)
    TextView tvPosition;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Read once in init and sent with every track request, including the ones started from the
     * calendar.
     */
    private String imei;

    /**
     * Intent extra key under which the caller passes the device imei.
     */
    public static final String DEVICE_IMEI = "imei";

    public static final String CURRENT_CONSTRUCTION_TIME = "time";

    /**
     * Created in init through registLogic; its requests report back through onSuccessResponse with
     * the request ID as msg.what.
     */
    private HomeLogic homeLogic;

    /**
     * Stays null until the project detail reply arrives; the empty-track branch only centers on
     * the project when that reply came first.
     */
    private ProjectBean projectBean=null;

    /**
     * Built once by initDialog and opened by the toolbar's right action; the click listener reads
     * this field at click time.
     */
    private Dialog bottomDialog=null;

    private View contentView;

    /**
     * Draws the calendar's day cells and reports a tapped day through OnDateSelectListener.
     */
    SampleDateSelectAdapter sampleDateSelectAdapter;

    /**
     * 日历控件
     */
    CustomCalendarView calendarView;

    /**
     *  当前选择的日期
     */
    private CustomDate selectCustomDate = new CustomDate();

    /**
     *  年的选择
     */
    private TimePickerView yearPickerView;

    /**
     *  月的选择
     */
    private TimePickerView monthPickerView;

    /**
     *  年份文本
     */
    private TextView tvYear;

    /**
     *  月份文本
     */
    private TextView tvMonth;


    @Override
    public int getLayoutID() {
        return R.layout.activity_construction_detail;
    }

    @Override
    public void init() {
        // The company line shows the project name, or an empty name when the logic has no project.
        homeLogic= registLogic(new HomeLogic(mContext,mContext));
        tvCompany.setText("项目："+(homeLogic.getProject()==null?"":homeLogic.getSProject().getProjectName()));
        Date date=new Date();
        // The starting day is today as formatted by TimeUtils; a day picked in the calendar later
        // replaces it with a yyyy-MM-dd string.
        curTime= TimeUtils.getTime(date);
        imei=getIntent().getStringExtra(DEVICE_IMEI);

        // initMap only registers the map-loaded callback that starts the first track request. The
        // project request below runs at the same time, so the two replies can arrive in either
        // order.
        initMap();

        // Must run before the toolbar action is tapped, because that action shows bottomDialog
        // directly.
        initDialog();

        homeLogic.getProjectDetail(R.id.get_current_project_detail);
    }

    @Override
    protected void initToolbar() {
        // The right action, labelled with the history-data text, opens the day-picking dialog
        // built in initDialog.
        new BaseActivity.TitleBuilder(mContext).setTitle("详情")
                .setShowToolbar(true).setShowBackEnable().setShowRightAction(true).setRightActionTxt("历史数据")
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.show();
                    }
                }).build();
    }

    /**
     * Nothing is re-sent after a re-login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> actionIdList) {

    }

    /**
     * 初始化地图
     */
    private void initMap(){
        // Hides the MapView's second child when that child is an image or a zoom control, on top
        // of turning off the scale and zoom controls.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(View.GONE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        // The first status gives only a zoom of 8 and no target.
        mapStatus = new MapStatus.Builder().zoom(8).build();
        mBaiduMap = mMapView.getMap();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));


        //初始化聚合
        mClusterManager = new ClusterManager<>(mContext, mBaiduMap);
        // The cluster manager gets both the status changes and the marker clicks.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MarkerItem>() {
            @Override
            public boolean onClusterClick(Cluster<MarkerItem> cluster) {
                // The zoom is cut to a whole level before it is raised by one. For example, at
                // 11.6 the map animates to level 12 centered on the cluster.
                int zoom= (int) mBaiduMap.getMapStatus().zoom;
                updateMap(cluster.getPosition(),++zoom);
                return false;
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on an empty part of the map closes any open info window.
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        //设置地图加载完成方法
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The first track request waits for the map to load; zoomToSpan later fits the
                // bounds into mMapView's width and height.
                ConstructionDetailMapActivity.this.onMapLoadCallBack();
            }
        });
    }

    /**
     * Builds a bounds box around the position of every marker in overlayList and jumps to it at
     * once with setMapStatus, without animating.
     */
    public void zoomToSpan(){
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay marker : overlayList) {
            // 遍历所有的要素，以及要素中的point，设置chian的extends
            builder = builder.include(((Marker) marker).getPosition());
        }
        //通过调用setMapStatus来实现地图的更新。
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(builder
                .build(), mMapView.getWidth(), mMapView.getHeight());
        mBaiduMap.setMapStatus(u);
    }

    /**
     * 更新地图
     *
     * @param latLng
     */
    protected void updateMap(LatLng latLng, int zoom) {
        // 将要素更新到地图上，并且自动居中
        if (latLng != null) {
            // With a position, the map moves to it at the given zoom; with null, only a zoom is
            // set.
            mapStatus = new MapStatus.Builder().target(latLng).zoom(zoom).build();
        } else {
            mapStatus = new MapStatus.Builder().zoom(zoom).build();
        }
        //要使地图的操作生效，我们必须获取BaiduMap对象，通过调用animateMapStatus来实现地图的更新。
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    /**
     * 地图绘制完毕回调
     */
    protected void onMapLoadCallBack() {
        // Subclasses can override this hook to change what runs after the map loads.
        getHistoryTrajectoryList();
    }

    /**
     * 获取历史轨迹
     */
    private void getHistoryTrajectoryList(){
        // The reply comes back in onSuccessResponse tagged R.id.get_history_trajectory_list.
        homeLogic.getHistoryTrajectoryList(curTime,imei, R.id.get_history_trajectory_list);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Both replies wrap their payload in a BaseResult, and msg.what picks the cast.
        BaseResult baseResult= (BaseResult) msg.obj;
        if (msg.what==R.id.get_current_project_detail){
            projectBean= (ProjectBean) baseResult.getData();
        }else if (msg.what==R.id.get_history_trajectory_list){
            ReturnTrajectoryDetailBean detailBean= (ReturnTrajectoryDetailBean) baseResult.getData();
            // A null payload leaves the header texts, the markers and the map as they were.
            if (detailBean!=null){
                setUserHead(detailBean.getHeadImageUrl());
                tvUserName.setText(StringUtil.convertStringIfNull(detailBean.getUsername()));
                tvPosition.setText("班组："+StringUtil.convertStringIfNull(detailBean.getTeamName()));
                tvPhone.setText("联系方式："+StringUtil.convertStringIfNull(detailBean.getPhone()));
                // Only the list is emptied here; the markers already on the map are removed by
                // mBaiduMap.clear() when a new day is picked.
                overlayList.clear();
                for (TrajectoryPointBean trajectoryPointBean:detailBean.getCapList()){
                    // Latitude and longitude arrive as strings and are turned into doubles by
                    // StringUtil.convertToDouble.
                    LatLng latLng=new LatLng(StringUtil.convertToDouble(trajectoryPointBean.getLat()),StringUtil.convertToDouble(trajectoryPointBean.getLon()));
                    // Each point gets a marker drawn from layout_nothing; these markers feed the
                    // bounds in zoomToSpan, while the visible line is drawn by drawPolyline.
                    BitmapDescriptor descriptor=BitmapDescriptorFactory.fromView(LayoutInflater.from(mContext).inflate(R.layout.layout_nothing,null));
                    overlayList.add(mBaiduMap.addOverlay(new MarkerOptions().position(latLng)
                            .icon(descriptor)));
                }
                // With no points and the project already loaded, the map centers on the project's
                // coordinates at zoom 14. Any other case goes to zoomToSpan; three points, for
                // example, give a box around those three markers.
                if (overlayList.isEmpty()&&projectBean!=null){
                    updateMap(new LatLng(StringUtil.convertToDouble(projectBean.getLatitude()),StringUtil.convertToDouble(projectBean.getLongitude())),14);
                }else {
                    zoomToSpan();
                }
                // The same point list is converted again inside drawPolyline to build the line.
                drawPolyline(detailBean.getCapList());
            }
        }
    }

    /**
     * 设置用户头像
     *
     * @param headUrl
     */
    private void setUserHead(String headUrl) {
        // If the avatar URL fails to load, Glide shows icon_user_header instead.
        Glide.with(mContext).load(headUrl)
                .error(R.mipmap.icon_user_header)//加载失败显示图片
                .into(imgHeader);//填充控件
    }

    /**
     * 绘制折线
     *
     * @param capList
     */
    private void drawPolyline(List<TrajectoryPointBean> capList) {
        //设置折线的属性
        List<LatLng> latLngs=new ArrayList<>();
        // The points keep their reply order, so the first one is the start and the last one is the
        // end.
        for (TrajectoryPointBean trajectoryPointBean:capList){
            latLngs.add(new LatLng(StringUtil.convertToDouble(trajectoryPointBean.getLat()),StringUtil.convertToDouble(trajectoryPointBean.getLon())));
        }
        // A line needs at least two points, so one point gets no line at all.
        if (latLngs.size()>=2){
            OverlayOptions mOverlayOptions = new PolylineOptions()
                    .width(6)
                    .color(0xFF5570FE)
                    .points(latLngs);
            //在地图上绘制折线
            //mPloyline 折线对象
            Polyline mPolyline = (Polyline) mBaiduMap.addOverlay(mOverlayOptions);
        }
        // With a single point, the start and end markers sit on the same spot. The anchor puts
        // each icon's horizontal center and 80% of its height over the point.
        if (!latLngs.isEmpty()){
            //头位置
            MarkerOptions option = new MarkerOptions()
                    .flat(true)
                    .anchor(0.5f, 0.8f)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_safety_online))
                    .position(latLngs.get(0));
            mBaiduMap.addOverlay(option);
            //尾部位置
            MarkerOptions optionTail = new MarkerOptions()
                    .flat(true)
                    .anchor(0.5f, 0.8f)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_terminal))
                    .position(latLngs.get(latLngs.size()-1));
            mBaiduMap.addOverlay(optionTail);
        }
    }

    /**
     * 初始化弹窗
     */
    public void initDialog(){
        // The null check makes later calls do nothing, so the dialog, the adapter and the pickers
        // are built only once.
        if (bottomDialog==null) {
            bottomDialog = new Dialog(mContext, R.style.BottomDialog);
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_calander_select, null);
            calendarView = contentView.findViewById(R.id.custom_calendar_view);
            sampleDateSelectAdapter = new SampleDateSelectAdapter();
            sampleDateSelectAdapter.setOnDateSelectListener(new SampleDateSelectAdapter.OnDateSelectListener() {
                @Override
                public void onDateSelect(int year, int month, int day) {
                    // Clears every overlay on the map (markers, line, start and end icons) before
                    // the new day's track is drawn.
                    mBaiduMap.clear();
                    bottomDialog.dismiss();
                    showProgress();
                    // Year and month come from selectCustomDate, as set by the pickers or by
                    // swiping the calendar, not from the callback's own year and month; only the
                    // day is taken from the tap.
                    selectCustomDate.setDayOfMonth(day);
                    curTime= DateUtil.getDateStringGiven(selectCustomDate.getTime(),"yyyy-MM-dd");
                    getHistoryTrajectoryList();
                }
            });
            tvYear = contentView.findViewById(R.id.tv_year);
            tvMonth = contentView.findViewById(R.id.tv_month);
            //设置默认值
            Calendar calendar = Calendar.getInstance();
            // The calendar starts on day 1 of the current month. Calendar.MONTH counts from 0,
            // which is why the month label adds 1.
            selectCustomDate.setYear(calendar.get(Calendar.YEAR));
            selectCustomDate.setMonth(calendar.get(Calendar.MONTH));
            selectCustomDate.setDayOfMonth(1);
            tvYear.setText(String.valueOf(selectCustomDate.getYear()));
            tvMonth.setText(String.valueOf(selectCustomDate.getMonth() + 1));
            //年份选择
            tvYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pickers are built at the end of initDialog, so a tap that comes before
                    // that does nothing.
                    if (yearPickerView != null) {
                        yearPickerView.show();
                    }
                }
            });
            //月份选择
            tvMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monthPickerView != null) {
                        monthPickerView.show();
                    }
                }
            });

            calendarView.setCanDrag(true);
            calendarView.setScaleEnable(false);
            calendarView.setShowOverflowDate(true);
            calendarView.setCanFling(true);
            calendarView.setTitleFormat("yyyy-MM", Locale.CHINA);
            calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(CustomDate customDate) {
                    tvYear.setText(String.valueOf(customDate.getYear()));
                    tvMonth.setText(String.valueOf(customDate.getMonth() + 1));
                    // After a swipe, selectCustomDate points at the calendar's own date object, so
                    // a later day tap formats the swiped-to year and month.
                    selectCustomDate=customDate;
                    //是否是当前日期之前
                    boolean rel = DateUtil.compareData(Calendar.getInstance().getTime(), customDate.getTime());
                }
            });
            //日历控件设置视图
            calendarView.setVagueAdapter(sampleDateSelectAdapter);
            // Draws the first month from the 0-based month that is stored.
            calendarView.notifyData(selectCustomDate.getYear(), selectCustomDate.getMonth());

            bottomDialog.setContentView(contentView);

            bottomDialog.setCanceledOnTouchOutside(true);
            // The cast relies on setContentView having given contentView margin-style layout
            // params; the width is then set to the full screen width.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            // Together with the animation style, this makes the dialog slide up from the bottom.
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

            // Both pickers are built only after tvYear and tvMonth have been found, because their
            // select callbacks write to those labels.
            initTimePicker(true, tvYear);
            initTimePicker(false, tvMonth);
        }
    }

    /**
     *  初始化时间选择器
     * @param isShowYear
     * @param textView
     */
    private void initTimePicker(final boolean isShowYear, TextView textView) {
        //年份或月份选择
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker shows a single column, so only the year or only the month of the
                // returned date is used; the other fields of selectCustomDate stay as they are.
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                if (isShowYear) {
                    selectCustomDate.setYear(cal.get(Calendar.YEAR));
                    tvYear.setText(String.valueOf(cal.get(Calendar.YEAR)));
                } else {
                    // The 0-based month is stored as it is and shown plus one. For example, MONTH
                    // 0 is shown as 1.
                    selectCustomDate.setMonth(cal.get(Calendar.MONTH));
                    tvMonth.setText(String.valueOf(cal.get(Calendar.MONTH) + 1));
                }
                //手动选择日期后刷新日历控件
                calendarView.notifyData(selectCustomDate.getYear(), selectCustomDate.getMonth());
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom finish button sends the wheel's current value through returnData to
                // onTimeSelect and then closes the picker. The picker fields are set by the time
                // the button can be tapped, because build() returns before any click.
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isShowYear) {
                            yearPickerView.returnData();
                            yearPickerView.dismiss();
                        } else {
                            monthPickerView.returnData();
                            monthPickerView.dismiss();
                        }
                    }
                });
            }
        })
                .setContentTextSize(18)
                .setType(new boolean[]{isShowYear, !isShowYear, false, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.3f)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.white_feedback))
                .isCyclic(false)
                .isDialog(true)
                .setDate(Calendar.getInstance());
        // The year or month picker's field is set here, and only that picker's dialog is adjusted
        // below.
        Dialog mDialog = null;

        if (isShowYear) {
            yearPickerView = timePickerBuilder.build();
            mDialog = yearPickerView.getDialog();
        } else {
            monthPickerView = timePickerBuilder.build();
            mDialog = monthPickerView.getDialog();
        }

        if (mDialog != null) {

            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

            // The picker's content fills the screen width and sits at the bottom with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;

            if (isShowYear) {
                yearPickerView.getDialogContainerLayout().setLayoutParams(params);
            } else {
                monthPickerView.getDialogContainerLayout().setLayoutParams(params);
            }

            // The window can be null, so the bottom slide animation and gravity are set only when
            // there is one.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // MapView has to be told about the activity's lifecycle events, so each one is passed on
        // after super.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Removes every overlay from the map after the view has been destroyed.
        mBaiduMap.clear();
    }
}
