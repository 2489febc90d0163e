/*
 * Shows the detail of one selected person: a map with a fence polygon and a route, a bottom sheet
 * listing dated entries, and a vertical 24-hour bar marking work periods. init reads the
 * RyGuijiPersonalBean extra, builds the sheet and its list, then sends the detail and fence
 * requests. All responses return through onSuccessResponse, keyed by the request id. The detail
 * response fills detailList and selects entry 0, which triggers the time-period and road requests
 * for that entry's date; tapping another entry repeats those two requests for its date. The click
 * handler and the response handler share accountBean, selectPos and the map overlay fields.
 */
package com.alvivik.szwh.ui.home.personaltrajectory;

import android.content.res.Resources;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.map.SzwhMyItem;
import com.alvivik.szwh.ui.home.personaltrajectory.adapter.RyGuijiDetailAdapter;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiAccountBean;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiElecBean;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiElecTimeBean;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiPersonalBean;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiRoadBean;
import com.alvivik.szwh.ui.logic.RyglLogic;
import com.alvivik.szwh.util.GetDistanceUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RyGuijiDetailActivity extends RyGuijiMapBaseActivity {
    /**
     * Created in init; every request passes an R.id value that comes back as msg.what in
     * onSuccessResponse.
     */
    private RyglLogic ryglLogic;
    /**
     * Read from the "bean" extra; its id and op start/end times parameterise the detail request,
     * and its headImage, name and post fill the sheet header.
     */
    private RyGuijiPersonalBean personalBean;

    private BottomSheetBehavior behavior;
    private ImageView ivHead;
    private RelativeLayout rlSheet;
    private RelativeLayout rlFab;
    private TextView tvName, tvStartTime, tvTotalTime, tvEndTime, tvDate, tvPost;
    private RecyclerView rcDetail;
    private RyGuijiDetailAdapter detailAdapter;

    //日期列表
    private List<RyGuijiAccountBean.AccountList> detailList = new ArrayList<>();
    /**
     * Index of the highlighted entry in detailList; starts at 0 to match the entry the detail
     * response marks selected, and the click handler ignores taps on it.
     */
    private int selectPos = 0;
    private View view;
    private View infoView;

    /**
     * Set by the detail response; its safetyHatId and type are reused by every later time-period
     * and road request, so entry clicks depend on it being loaded first.
     */
    private RyGuijiAccountBean accountBean;
    /**
     * Fence overlay from the fence response; it is removed before a new fence is drawn.
     */
    private Polygon polygon;
    /**
     * The route outline and the line below are replaced together each time a road response
     * arrives.
     */
    private Polygon polygon2;
    private Polyline mPolyline;

    /**
     * Hosts the inflated time-bar views, which are rebuilt on each non-empty time-period response.
     */
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;//动态添加布局
    @BindView(R.id.lin_rc)
    LinearLayout linRc;
    @BindView(R.id.view_stub_refresh)
    ViewStub viewStub;
    @BindView(R.id.tv_bg_line)
    TextView tvBgLine;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.rc_times)
    RecyclerView rcTimes;


    @Override
    public void init() {
        super.init();
        ryglLogic = registLogic(new RyglLogic(this, this));
        // Throws if the activity was started without extras; personalBean must be set before
        // initAccountDetail, which reads its fields.
        personalBean = (RyGuijiPersonalBean) getIntent().getExtras().getSerializable("bean");
        initAccountDetail();
        // Must follow initAccountDetail, because rcDetail is only found after the stub is inflated
        // there.
        initAdapter();
        initManager(R.mipmap.icon_pm_map, R.style.Cluster_TextBlue_16);

        showProgress();
        // The detail and fence requests go out together; each is handled by its own branch of
        // onSuccessResponse, so neither waits on the other.
        ryglLogic.getRyGuijiPersonalDetail(personalBean.id, personalBean.opStartTime, personalBean.opEndtime, R.id.get_rygl_guiji_detail);
        ryglLogic.getRyGuijiElec(R.id.get_rygl_guiji_elec);

    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("详情").setShowToolbar(true).setShowBackEnable(true).build();
    }

    public void initAccountDetail() {
        // The sheet layout is inflated into the stub here, so every view below is looked up on
        // infoView rather than on the activity root.
        viewStub.setLayoutResource(R.layout.layout_personal_guiji_map);
        infoView = viewStub.inflate();
        rlSheet = infoView.findViewById(R.id.bottom_sheet);
        rlFab = infoView.findViewById(R.id.fab_rel);
        ivHead = infoView.findViewById(R.id.iv_head);
        tvName = infoView.findViewById(R.id.tv_name);
        tvStartTime = infoView.findViewById(R.id.tv_start_time);
        tvTotalTime = infoView.findViewById(R.id.tv_total_time);
        tvEndTime = infoView.findViewById(R.id.tv_end_time);
        tvDate = infoView.findViewById(R.id.tv_date);
        tvPost = infoView.findViewById(R.id.tv_post);
        rcDetail = infoView.findViewById(R.id.rc_content);

        // A null or empty headImage uses the default icon directly; otherwise Picasso loads the
        // image, with the same icon as placeholder and on error.
        if (TextUtils.isEmpty(personalBean.headImage)) {
            ivHead.setImageResource(R.mipmap.icon_user_header);
        } else {
            Picasso.with(mContext).load(personalBean.headImage)
                    .placeholder(R.mipmap.icon_user_header)
                    .error(R.mipmap.icon_user_header)
                    .into(ivHead);
        }
        tvName.setText(TextUtils.isEmpty(personalBean.name) ? "" : personalBean.name);
        tvPost.setText(TextUtils.isEmpty(personalBean.post) ? "" : personalBean.post);

        // The cast requires the sheet's parent to be a CoordinatorLayout, which
        // BottomSheetBehavior.from also needs; the height is half the value DisplayUtil returns
        // with true.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) rlSheet.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenHeightPx(mContext, false);
        layoutParams.height = DisplayUtil.getScreenHeightPx(mContext, true) / 2;
        rlSheet.setLayoutParams(layoutParams);
        behavior = BottomSheetBehavior.from(rlSheet);
        // Any touch on the fab area collapses the sheet, and returning true consumes the event so
        // it goes no further.
        rlFab.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
        });

    }

    public void initAdapter() {
        detailAdapter = new RyGuijiDetailAdapter();
        rcDetail.setLayoutManager(new LinearLayoutManager(mContext));
        rcDetail.setAdapter(detailAdapter);
        // Tapping a new entry moves the highlight, shows that entry's date and times, and
        // re-requests the time periods and route for its date.
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectPos == position) {
                    return;
                }
                selectPos = position;
                // isSelect is cleared on every entry before the tapped one is set, so exactly one
                // stays highlighted; the entries are the objects the adapter was given, so
                // notifyDataSetChanged shows the change.
                if (detailList.size() > 0) {
                    for (int i = 0; i < detailList.size(); i++) {
                        detailList.get(i).isSelect = false;
                    }
                    detailList.get(position).isSelect = true;
                    detailAdapter.notifyDataSetChanged();
                    // Times are expected with the date in characters 0 to 10 and HH:mm:ss in
                    // characters 11 to 19; a non-empty value shorter than 19 characters throws
                    // StringIndexOutOfBoundsException.
                    tvDate.setText(TextUtils.isEmpty(detailList.get(position).startTime) ? "" : detailList.get(position).startTime.substring(0, 10));
                    tvStartTime.setText(TextUtils.isEmpty(detailList.get(position).startTime) ? "" : detailList.get(position).startTime.substring(11, 19));
                    tvEndTime.setText(TextUtils.isEmpty(detailList.get(position).endTime) ? "" : detailList.get(position).endTime.substring(11, 19));
                    tvTotalTime.setText(detailList.get(position).workHours != null ? detailList.get(position).workHours : "");

                    showProgress();
                    // The date sent is read back from tvDate, so it must be set above first;
                    // accountBean from the detail response supplies the hat id and type.
                    ryglLogic.getRyGuijiElecTimes(tvDate.getText().toString(), accountBean.safetyHatId, R.id.get_rygl_guiji_electime);
                    ryglLogic.getRyGuijiRoad(accountBean.type, tvDate.getText().toString(), accountBean.safetyHatId, R.id.get_rygl_guiji_road);


                }
            }
        });
    }


    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // msg.obj is expected to be a BaseResult whose data type depends on msg.what.
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_rygl_guiji_detail:
                accountBean = (RyGuijiAccountBean) result.getData();
                // Only a non-empty list starts the chain: entry 0 is selected and shown, then its
                // date drives the time-period and road requests, just as a click would.
                if (accountBean.list != null && accountBean.list.size() > 0) {
                    detailList.addAll(accountBean.list);
                    detailList.get(0).isSelect = true;
                    detailAdapter.setNewData(detailList);

                    // Unlike the click path, startTime is not checked for empty here, so entry 0
                    // must carry a full timestamp.
                    tvDate.setText(detailList.get(0).startTime.substring(0, 10));
                    tvStartTime.setText(detailList.get(0).startTime.substring(11, 19));
                    tvEndTime.setText(TextUtils.isEmpty(detailList.get(0).endTime) ? "" : detailList.get(0).endTime.substring(11, 19));
                    tvTotalTime.setText(detailList.get(0).workHours != null ? detailList.get(0).workHours : "");

                    ryglLogic.getRyGuijiElecTimes(tvDate.getText().toString(), accountBean.safetyHatId, R.id.get_rygl_guiji_electime);
                    ryglLogic.getRyGuijiRoad(accountBean.type, tvDate.getText().toString(), accountBean.safetyHatId, R.id.get_rygl_guiji_road);

                }
                break;
            case R.id.get_rygl_guiji_elec:
                RyGuijiElecBean elecBean = (RyGuijiElecBean) result.getData();
                // pointsBd is read as a JSON array of rings, each ring an array of coordinate
                // pairs; each ring becomes one polygon.
                if (!TextUtils.isEmpty(elecBean.pointsBd)) {
                    if (polygon != null) {
                        polygon.remove();
                    }
                    String longLat = elecBean.pointsBd;
                    try {
                        JSONArray jsonRound = new JSONArray(longLat);
                        for (int k = 0; k < jsonRound.length(); k++) {
                            JSONArray jsonLat = jsonRound.getJSONArray(k);
                            List<LatLng> listLatLng = new ArrayList<>();
                            for (int i = 0; i < jsonLat.length(); i++) {

                                JSONArray jsonLatLng = jsonLat.getJSONArray(i);

                                double lat = 0, lng = 0;
                                // For a two-element pair the loop runs once, with j = 0: index 0
                                // is read as longitude and index 1 as latitude, so [10.0, 20.0]
                                // gives LatLng(20.0, 10.0). An empty pair leaves both at 0.
                                for (int j = 0; j < jsonLatLng.length() / 2; j++) {
                                    lng = jsonLatLng.getDouble(j);
                                    lat = jsonLatLng.getDouble(j + 1);
                                }
                                LatLng latLng = new LatLng(lat, lng);
                                listLatLng.add(latLng);
                            }
                            int length = listLatLng.size();
                            // A ring with more than one point is closed by appending a copy of its
                            // first point.
                            if (length > 1) {
                                LatLng latLng = new LatLng(listLatLng.get(0).latitude, listLatLng.get(0).longitude);
                                listLatLng.add(latLng);
                            }

                            PolygonOptions options = new PolygonOptions().points(listLatLng)
                                    .stroke(new Stroke(5, 0xAAD0021B))
                                    .fillColor(0xAAE2EBF8);
                            // The map re-centres on each ring's first point at zoom 14, so the
                            // last ring drawn decides the view. An empty ring makes get(0) throw,
                            // and the catch below absorbs that along with JSON errors, leaving
                            // later rings undrawn.
                            polygon = (Polygon) mBaiduMap.addOverlay(options);
                            updateMap(listLatLng.get(0), 14);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.get_rygl_guiji_electime:
                List<RyGuijiElecTimeBean> timeList = (List<RyGuijiElecTimeBean>) result.getData();
                if (timeList != null && timeList.size() > 0) {
                    // Old bars are cleared only when the new list has entries; a null or empty
                    // list leaves the previous date's bars showing.
                    rlAdd.removeAllViews();
                    if (timeList.size() == 1) {
                        rlAdd.setVisibility(View.VISIBLE);
                        linRc.setVisibility(View.GONE);
                        int time_start = formatTurnSecond(timeList.get(0).workingStartTime.substring(11, 19));
                        int time_end = formatTurnSecond(timeList.get(0).workingEndTime.substring(11, 19));
                        Log.i("guiji_debug", "时间开始秒数" + time_start);
                        Log.i("guiji_debug", "时间结束秒数" + time_end);
                        int timeAll = time_end - time_start;
                        Log.i("guiji_debug", "时间差异" + timeAll);
                        // 一天的秒数分成100份
                        int durationSteps = timeAll / (24 * 60 * 60 / 100);
                        if (durationSteps <= 0) {
                            durationSteps = 1;
                        }
                        Log.i("guiji_debug", "时间比例" + durationSteps);
                        // One step's height in pixels is a hundredth of 415dp, minus 1 in this
                        // branch: at density 2, 830 / 100 = 8, then 7.
                        int height = dp2px(415) / 100;
                        //定义一个24小时的c长短
                        height = height - 1;
                        Log.i("guiji_debug", "1比例多少高度" + height);
                        //只有1个，动态添加修改布局
                        View viewLine = LayoutInflater.from(mContext).inflate(R.layout.item_ry_guiji_times_single, null);
                        TextView marginView = viewLine.findViewById(R.id.tv_margin);
                        TextView startTimeText = viewLine.findViewById(R.id.tv_time_up);
                        TextView endTimeText = viewLine.findViewById(R.id.tv_time_end);
                        TextView barView = viewLine.findViewById(R.id.tv_time_center);
                        //1、计算头部和尾部的比例 了解上和下的比例
                        int startSteps = time_start / (24 * 60 * 60 / 100);
                        if (startSteps <= 0) {
                            startSteps = 1;
                        }
                        LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) marginView.getLayoutParams();
                        marginParams.height = (startSteps * height);
                        marginView.setLayoutParams(marginParams);

                        //2、 处理顶部下端数字
                        startTimeText.setText(timeList.get(0).workingStartTime.substring(11, 19));
                        endTimeText.setText(timeList.get(0).workingEndTime.substring(11, 19));
                        //顶部高ddp-时间占中间区域多少
                        LinearLayout.LayoutParams barParams = (LinearLayout.LayoutParams) barView.getLayoutParams();
                        barParams.height = (durationSteps * height);
                        barView.setLayoutParams(barParams);

                        rlAdd.addView(viewLine);

                    } else {
                        rlAdd.setVisibility(View.VISIBLE);
                        linRc.setVisibility(View.GONE);
                        // Each period gets its own inflated bar. Every spacer is measured from
                        // midnight and the views are added to rlAdd without positioning rules, so
                        // they share the same top-left origin and each bar lands at its own time
                        // offset.
                        for (int s = 0; s < timeList.size(); s++) {
                            int time_start = formatTurnSecond(timeList.get(s).workingStartTime.substring(11, 19));
                            int time_end = formatTurnSecond(timeList.get(s).workingEndTime.substring(11, 19));
                            int timeAll = time_end - time_start;
                            int durationSteps = timeAll / (24 * 60 * 60 / 100);
                            if (durationSteps <= 0) {
                                durationSteps = 1;
                            }
                            // Here the step height is not reduced by 1, so at density 2 each step
                            // is 8 px rather than the 7 px of the single-period branch.
                            int height = dp2px(415) / 100;

                            View viewLine = LayoutInflater.from(mContext).inflate(R.layout.item_ry_guiji_times_single, null);
                            TextView marginView = viewLine.findViewById(R.id.tv_margin);
                            TextView startTimeText = viewLine.findViewById(R.id.tv_time_up);
                            TextView endTimeText = viewLine.findViewById(R.id.tv_time_end);
                            TextView barView = viewLine.findViewById(R.id.tv_time_center);
                            //1、计算头部和尾部的比例 了解上和下的比例
                            int startSteps = time_start / (24 * 60 * 60 / 100);
                            if (startSteps <= 0) {
                                startSteps = 1;
                            }

                            LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) marginView.getLayoutParams();
                            marginParams.height = (startSteps * height);
                            marginView.setLayoutParams(marginParams);

                            //2、 处理顶部下端数字
                            startTimeText.setText(timeList.get(s).workingStartTime.substring(11, 19));
                            endTimeText.setText(timeList.get(s).workingEndTime.substring(11, 19));
                            //顶部高ddp-时间占中间区域多少
                            LinearLayout.LayoutParams barParams = (LinearLayout.LayoutParams) barView.getLayoutParams();
                            barParams.height = (durationSteps * height);
                            barView.setLayoutParams(barParams);

                            rlAdd.addView(viewLine);
                        }

                    }


                }
                break;
            case R.id.get_rygl_guiji_road:
                List<RyGuijiRoadBean> roadBeanList = (List<RyGuijiRoadBean>) result.getData();
                if (roadBeanList != null && roadBeanList.size() > 0) {
                    // The previous outline and line are removed before drawing, so only the
                    // current date's route stays on the map.
                    if (polygon2 != null) {
                        polygon2.remove();
                    }
                    if (mPolyline != null) {
                        mPolyline.remove();
                    }
                    List<LatLng> listLatLng = new ArrayList<>();
                    for (int i = 0; i < roadBeanList.size(); i++) {
                        LatLng latLng = new LatLng(roadBeanList.get(i).bdLat, roadBeanList.get(i).bdLon);
                        listLatLng.add(latLng);
                    }
                    // 添加多边形
                    PolygonOptions options = new PolygonOptions().points(listLatLng)
                            .stroke(new Stroke(5, getResources().getColor(R.color.color_0F70EA)))
                            .fillColor(getResources().getColor(R.color.transparent));
                    polygon2 = (Polygon) mBaiduMap.addOverlay(options);
                    // 创建PolylineOptions对象
                    PolylineOptions mPolylineOptions = new PolylineOptions().width(3)
                            .color(0xAA0F70EA).points(listLatLng);
                    // 在地图上添加折线,并显示
                    mPolyline = (Polyline) mBaiduMap.addOverlay(mPolylineOptions);

                    //添加标记
                    initMark(roadBeanList);

                }
                break;
        }

    }

    //将dp转换成像素值
    private int dp2px(int dpval) {
        // Scales by the activity's display density and truncates: 415dp at density 2.75 is
        // 1141.25, giving 1141.
        return (int) (mContext.getResources().getDisplayMetrics().density * dpval);
    }

    /**
     * Uses the system-wide density and rounds to the nearest pixel by adding 0.5 before
     * truncation: 10dp at 2.75 is 27.5 + 0.5, giving 28.
     */
    private static int dip2px(float dipValue) {
        float m = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * m + 0.5f);
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestWhats) {

    }

    public void initMark(List<RyGuijiRoadBean> roadList) {
        // Clearing the cluster items and overlayList first means each road response replaces the
        // previous start and end markers.
        mClusterManager.clearItems();
        overlayList.clear();
        List<SzwhMyItem> items = new ArrayList<>();
        LatLng point = null, end = null;
        point = new LatLng(roadList.get(0).bdLat, roadList.get(0).bdLon);
        SzwhMyItem item = new SzwhMyItem(point, 0, R.mipmap.icon_rygj_qidian);
        items.add(item);
        // A single-point route gets only the start marker and is framed at zoom 14.
        if (roadList.size() > 1) {
            end = new LatLng(roadList.get(roadList.size() - 1).bdLat, roadList.get(roadList.size() - 1).bdLon);
            SzwhMyItem item_end = new SzwhMyItem(end, 0, R.mipmap.icon_rygj_zhongdian);
            items.add(item_end);
        }
        mClusterManager.addItems(items);
        mClusterManager.cluster();

        if (end != null) {
            // getDistanceMeter takes longitude before latitude. When start and end are within 1000
            // m the map zooms in to 20 around the start; when they are farther apart it uses zoom
            // 14.
            double distance = GetDistanceUtils.getDistanceMeter(point.longitude, point.latitude, end.longitude, end.latitude);
            Log.i("guiji_debug", "起点终点距离" + distance);
            if (distance <= 1000) {
                updateMap(items.get(0).getPosition(), 20);
            } else {
                updateMap(items.get(0).getPosition(), 14);
            }
        } else {
            updateMap(items.get(0).getPosition(), 14);
        }
    }

    /**
     * 格式化转换成秒数
     */
    public int formatTurnSecond(String time) {
        // Expects text with two colons, such as "08:30:15", which gives 8 × 3600 + 30 × 60 + 15 =
        // 30615; text without two colons, or with non-digits, throws from substring or parseInt.
        int firstColon = time.indexOf(":");
        int secondColon = time.indexOf(":", firstColon + 1);
        int hour = Integer.parseInt(time.substring(0, firstColon));
        int minute = Integer.parseInt(time.substring(firstColon + 1, secondColon));
        int second = Integer.parseInt(time.substring(secondColon + 1));
        return hour * 60 * 60 + minute * 60 + second;
    }


}
