/*
 * Shows a construction map whose mode is picked by the name of the menu bean in the launching
 * intent. In production mode, devices appear as clustered points. In transport mode, vehicle
 * trails are drawn with current-position markers. In the paving and compaction modes, section
 * lines are drawn with mileage-stake labels and live machine readings. Requests go out through
 * HomeLogic tagged with a resource id, and onSuccessResponse dispatches each reply on msg.what to
 * the drawing helpers, which share overlayList, items and polylines across calls. A MyThread wakes
 * every ten seconds and posts to mHandler, which re-requests either transport positions or section
 * state; pause, resume and destroy stop or restart it.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.StatusbarColorUtils;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.MixtureCompactionActivity;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.bean.GysBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.home.map.BaseMapActivity;
import com.alvivik.road.construction.lib.ui.productsbs.ProductionSbsActivity;
import com.alvivik.road.construction.lib.ui.transport.adapter.MyRecyclerAdapter;
import com.alvivik.road.construction.lib.ui.transport.adapter.PopAdapter;
import com.alvivik.road.construction.lib.ui.transport.bean.GisBdListBean;
import com.alvivik.road.construction.lib.ui.transport.bean.GisbdBean;
import com.alvivik.road.construction.lib.ui.transport.bean.LqTransportBean;
import com.alvivik.road.construction.lib.ui.transport.bean.PopBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TanpuRealBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TpgetVehByBidBean;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterManager;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.view.RoadOptionLayout;
import com.alvivik.road.construction.lib.view.VerTextScrollTextView;
import com.alvivik.road.construction.lib.view.bean.PosBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @desc 沥青运输
 */
public class AsphalTransActivity extends BaseMapActivity {
    @BindView(R2.id.mapView_boot)
    RelativeLayout layoutContainer;
    @BindView(R2.id.text_minSpeed)
    TextView textMinSpeed;
    @BindView(R2.id.text_maxSpeed)
    TextView textMaxSpeed;
    @BindView(R2.id.text_tpSpeed)
    TextView texttpSpeed;
    @BindView(R2.id.text_yspeed)
    TextView textYspeed;
    @BindView(R2.id.text_minTemp)
    TextView textMinTemp;
    @BindView(R2.id.text_maxTemp)
    TextView textMaxTemp;
    @BindView(R2.id.text_tpTemp)
    TextView texttpTemp;
    @BindView(R2.id.text_sgcl)
    TextView textSgcl;
    @BindView(R2.id.text_zhuang)
    TextView textZhuang;
    @BindView(R2.id.card_view)
    CardView cardView;

    @BindView(R2.id.tp_layout)
    LinearLayout tpLayout;
    @BindView(R2.id.rel_fab)
    RelativeLayout relFab;
    @BindView(R2.id.rel_boot_sheet)
    RelativeLayout relBootsheet;
    @BindView(R2.id.layout_aplsInfo)
    LinearLayout aplsInfolayout;
    @BindView(R2.id.layout_swSpeed)
    LinearLayout swSpeedlayout;
    @BindView(R2.id.gx_layout)
    LinearLayout gxLayout;
    @BindView(R2.id.layout_2)
    LinearLayout layoutVerTextScroll;
    @BindView(R2.id.recyclerView_boot)
    RecyclerView recyclerView_boot;

    @BindView(R2.id.layout_prebottom)
    LinearLayout layoutPreBottom;
    @BindView(R2.id.layout_after_bottom)
    LinearLayout layoutAfterBottom;
    @BindView(R2.id.img_map_menu)
    ImageView imageViewMap;
    @BindView(R2.id.tv_current_day_analyse)
    TextView textdayAnalyse;
    @BindView(R2.id.tv_current_current_working)
    TextView currWorking;
    @BindView(R2.id.map_bname_layout)
    RoadOptionLayout mapBnameLayout;
    @BindView(R2.id.text_map_menuname)
    TextView textMapMenuname;
    @BindView(R2.id.vertical_textview)
    VerTextScrollTextView verTextScrollTextView;
    @BindView(R2.id.card_view_position)
    CardView cardViewPosition;

    @BindView(R2.id.img_menu_left)
    ImageView imageView;
    @BindView(R2.id.text_sg_status)
    TextView status;
    @BindView(R2.id.text_tip_status)
    TextView bottomText;
    @BindView(R2.id.text_tiptext)
    TextView textTiptext;
    @BindView(R2.id.text_inittemp)
    TextView textInittemp;

    @BindView(R2.id.layou_initemp)
    LinearLayout layinitemp;

    private BottomSheetBehavior behavior;
    /**
     * Built with no target or zoom, so in transport mode init applies a map status carrying only
     * the builder's default values.
     */
    private MapStatus.Builder builder;
    private String serviceType;

    /**
     * Marker options collected during one drawing pass before they are added to the map; each pass
     * that uses this list clears it first.
     */
    private List<OverlayOptions> overlayOptions = new ArrayList<>();
    /**
     * Overlays currently on the map, in the order they were added. The map-loaded callbacks fit
     * the view to these markers' positions, and setRealLqInfo finds each vehicle's marker here by
     * position.
     */
    private List<Overlay> overlayList = new ArrayList<>();
    /**
     * Backing list of the bottom-sheet adapter created in initGaixData. It is refilled in place,
     * with clear and addAll, so the adapter keeps seeing the same list object.
     */
    private List<GysBean> gysBeanList = new ArrayList<>();
    private List<GysBean> gysList = new ArrayList<>();
    /**
     * Cluster items parallel to the drawn markers. In transport mode there is one item per drawn
     * vehicle, keyed by its plate, and setRealLqInfo matches them by index.
     */
    private List<MyItem> items = new ArrayList<>();
    private List<PopBean> popBeanList = new ArrayList<>();
    private List<LqTransportBean> lqTransportList = new ArrayList<>();
    private List<LqTransportBean> lqRealCarList = new ArrayList<>();
    private List<BidsBean> bidsBeans = new ArrayList<>();
    private List<List<LatLng>> latlngs = new ArrayList<>();
    /**
     * First trail point of each vehicle from the latest periodic transport reply, built in
     * setRealLqInfo and compared index by index with items.
     */
    private List<MyItem> newItems = new ArrayList<>();

    /**
     * mMoveMarker and mIconEnd hold the most recently added vehicle and trail-start markers.
     * mMarkerC is the single paver marker, removed and re-added on each section refresh.
     */
    private Marker mMoveMarker, mIconEnd, mMarkerC;
    /**
     * Stake-label view and its text view; getView re-inflates both and overwrites these fields on
     * every call.
     */
    View zhView;
    TextView tvZh;
    private MenuBean menuBean;
    private String itemType;
    private HomeLogic homeLogic;
    private InfoWindow mInfoWindow;
    private MyItem posItem;
    private GisbdBean gisbdBean;

    /**
     * Number of devices with a non-empty daily tonnage other than "0", counted in addGysToMap and
     * shown in the tip text.
     */
    private int isGxWorkingCount;
    private Polyline mPolyline;
    /**
     * Polling mode handed to MyThread: 0 refreshes transport positions and 1 refreshes the
     * selected section's state. Init sets it to 0 in transport mode and to 1 in the section modes.
     */
    private int myItemType = 0;
    private MyRecyclerAdapter myRecyclerAdapter;
    /**
     * Zoom level that drawOptionsBd animates to after centring, but only when it is non-zero; it
     * starts at 0.
     */
    private float mZoom;
    private TpgetVehByBidBean tpgetVehByBidBeans;
    private ArrayList<String> infoList = new ArrayList<>();
    private List<PosBean> posBeans = new ArrayList<>();
    private List<TanpuRealBean> tanpuRealBeans = new ArrayList<>();
    private List<GisbdBean> gisbdBeans = new ArrayList<>();
    private List<Polyline> polylines = new ArrayList<>();
    /**
     * drawTpYsLine paints every section line with the first entry; drawOptionsBd uses its own
     * literal colours for unselected and selected lines.
     */
    private int[] colors = {
            Color.parseColor("#FF8A8A"),
            Color.parseColor("#BA14EA"),
            Color.parseColor("#EA4E14"),
            Color.parseColor("#CFEA14"),
            Color.parseColor("#46EA14"),
            Color.parseColor("#9D14EA")
    };
    /**
     * Currently selected section id, empty until one is picked or restored from preferences. The
     * handler's section refresh sends whatever value is here.
     */
    private String bid = "";

    /**
     * Clears the old thread's flag instead of interrupting it. That thread re-checks the flag
     * after its ten-second sleep and exits without posting, while the new thread starts its own
     * cycle with the given type.
     */
    private void startShowTipsThread(int type) {
        if (myThread != null) {
            myThread.setRunning(false);
        }
        myThread = new MyThread();
        myThread.setRunning(true);
        myThread.setType(type);
        myThread.start();
    }

    /**
     * Each time the window gains focus, moves the top card below the status bar: its top margin
     * becomes the status bar height plus 10dp.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        StatusbarColorUtils.useLightMode(this);

        if (hasFocus) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            params.topMargin = UIUtil.getStatusBarHeight(mContext) + DisplayUtil.dpToPx(mContext, 10);
            cardView.setLayoutParams(params);
        }
    }

    /**
     * Reads MENU_BEAN and serviceType from the intent and compares the bean's name with string
     * resources to pick one of three modes. A name matching none of them gets only the back and
     * position listeners. Each mode sends its first request here, and the reply continues the flow
     * in onSuccessResponse.
     */
    @Override
    public void init() {
        super.init();
        homeLogic = registLogic(new HomeLogic(this, mContext));

        builder = new MapStatus.Builder();

        verTextScrollTextView.setVisibility(View.GONE);
        textTiptext.setVisibility(View.VISIBLE);
        textTiptext.setText("暂无施工信息");
        if (getIntent() != null) {
            menuBean = (MenuBean) getIntent().getSerializableExtra("MENU_BEAN");
            serviceType = getIntent().getStringExtra("serviceType");
            itemType = menuBean.getName();
            // Production mode opens the bottom sheet and asks for the device list; the get_gys
            // reply fills the sheet and places the device points.
            if (itemType.equals(getResources().getString(R.string.text_grid_product))) {
                initGaixData();
                status.setText(getResources().getString(R.string.text_gx_title));
                bottomText.setText(menuBean.getMenuName());
                layoutPreBottom.setVisibility(View.VISIBLE);
                gxLayout.setVisibility(View.VISIBLE);
                getGongys();//获取生产机具列表
            } else if (itemType.equals(getResources().getString(R.string.text_grid_transport))) {
                initGaixData();
                status.setText(getResources().getString(R.string.text_ys_title));
                textdayAnalyse.setText(getResources().getString(R.string.text_current_analyse));
                cardViewPosition.setVisibility(View.GONE);
                textTiptext.setText("暂无运输信息");
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                myItemType = 0;
                homeLogic.getRealInformation(R.id.get_real_info);
            } else if (itemType.equals(getResources().getString(R.string.text_grid_tan))
                    || itemType.equals(getResources().getString(R.string.text_grid_ya))
                    || itemType.equals(getResources().getString(R.string.text_sw_tp))
                    || itemType.equals(getResources().getString(R.string.text_sw_ys))) {
                initGaixData();
                status.setText(getResources().getString(R.string.text_sg_title));
                bottomText.setVisibility(View.GONE);
                textMapMenuname.setText(menuBean.getMenuName());
                layoutPreBottom.setVisibility(View.VISIBLE);
                tpLayout.setVisibility(View.VISIBLE);
                recyclerView_boot.setVisibility(View.GONE);
                currWorking.setVisibility(View.VISIBLE);
                textdayAnalyse.setVisibility(View.GONE);//暂时隐藏日施工分析
                imageViewMap.setImageResource(R.mipmap.icon_base_tp);
                myItemType = 1;
                mapBnameLayout.setEllipsize();
                if (itemType.equals(getResources().getString(R.string.text_grid_tan)) || itemType.equals(getResources().getString(R.string.text_grid_ya))) {
                    homeLogic.getZhByBd(R.id.get_poline_tpys);
                    swSpeedlayout.setVisibility(View.GONE);
                } else if (itemType.equals(getResources().getString(R.string.text_sw_tp)) || itemType.equals(getResources().getString(R.string.text_sw_ys))) {
                    aplsInfolayout.setVisibility(View.GONE);
                    homeLogic.getSwZhByBd(R.id.get_poline_swtpys);
                }

                // options1 is an index into bidsBeans, which is loaded from preferences when the
                // line reply arrives. Picking an entry with a non-empty id highlights its line,
                // fetches its live state and restarts polling for it.
                mapBnameLayout.setOnItemSelectListener(new RoadOptionLayout.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int options1, int options2, int options3, View v) {
                        if (bidsBeans.size() > 0) {
                            mapBnameLayout.setEditText(bidsBeans.get(options1).getPickerViewText());
                            if (!TextUtils.isEmpty(bidsBeans.get(options1).getId())) {
                                bid = bidsBeans.get(options1).getId();
                                //需获取标段对应的轨迹再画线
                                drawOptionsBd(bid);
                                getVehicleStateBybid(bid, itemType);
                                startShowTipsThread(myItemType);
                            } else {
                                AppUtil.toast(mContext, "暂无数据");
                            }
                        }
                    }
                });
            }
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Re-centres the map according to the current mode, but only once that mode's data has
        // been loaded.
        cardViewPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //还原定位
                if (itemType.equals(getResources().getString(R.string.text_grid_product))) {
                    if (gysBeanList.size() > 0) {
                        zoomToSpan();
                    }
                } else if (itemType.equals(getResources().getString(R.string.text_grid_tan))
                        || itemType.equals(getResources().getString(R.string.text_grid_ya))
                        || itemType.equals(getResources().getString(R.string.text_sw_tp))
                        || itemType.equals(getResources().getString(R.string.text_sw_ys))) {
                    if (gisbdBeans.size() > 0) {
                        drawOptionsBd(bid);
                    }
                } else if (itemType.equals(getResources().getString(R.string.text_grid_transport))) {
                    if (lqTransportList.size() > 0) {
                        drawPolyLine(lqTransportList);
                    }
                }
            }
        });

        // Pre-inflates the stake label so zhView and tvZh are set before any getView call.
        zhView = LayoutInflater.from(mContext).inflate(R.layout.road_zh_view, null);
        tvZh = zhView.findViewById(R.id.tv);
    }

    private void getGongys() {
        homeLogic.getLiqingShengchan(R.id.get_gys);
    }

    private void getInfoByGYSid(MyItem item) {
        Map<String, String> map = new HashMap<>();
        // The getinfo reply opens the pop-up at posItem; a failed getinfo reply opens the same
        // pop-up empty.
        map.put("deviceid", item.getId());
        homeLogic.getInfoByGYSid(map, R.id.getinfo);
    }

    /**
     * 摊铺压实施工信息
     *
     * @param bid
     */
    private void getVehicleStateBybid(String bid, String type) {
        // Sends the project id with the section id. The request id is chosen by comparing the type
        // with two literal menu names: those two use the asphalt request, and any other name uses
        // the water-stable one. Both replies are handled by the same branch.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", homeLogic.getSProject().getId());
        map.put("biaoduanId", bid);
        if (type.equals("混合料摊铺") || type.equals("混合料压实")) {
            homeLogic.getVehicleStateBybid(map, R.id.get_tp_real_bybid);
        } else {
            homeLogic.getSwVehicleStateBybid(map, R.id.get_swtp_real_bybid);
        }
    }

    private void initGaixData() {
        // Shows the bottom sheet and its handle, sets the sheet's height to the full screen height
        // minus 180dp, and binds the shared device list to it. For example, a 2400px screen at
        // density 3 gives 2400 - 540 = 1860px.
        relBootsheet.setVisibility(View.VISIBLE);
        relFab.setVisibility(View.VISIBLE);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) relBootsheet.getLayoutParams();
        params.width = DisplayUtil.getScreenHeightPx(mContext, false);
        params.height = DisplayUtil.getScreenHeightPx(mContext, true) - DisplayUtil.dpTopx(180);
        relBootsheet.setLayoutParams(params);
        // behavior only exists in modes that call this method.
        behavior = BottomSheetBehavior.from(relBootsheet);

        //展示生产机具列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_boot.setLayoutManager(linearLayoutManager);
        // Holds gysBeanList itself, so each later clear and addAll on that field shows up after
        // notifyDataSetChanged.
        myRecyclerAdapter = new MyRecyclerAdapter(gysBeanList);
        recyclerView_boot.setAdapter(myRecyclerAdapter);
        myRecyclerAdapter.notifyDataSetChanged();
        myRecyclerAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        //fab的点击监听
        relFab.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Collapses the sheet on every touch event, including moves. Returning true
                // consumes the events, so no click listener on this view would fire.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
        });
    }

    /**
     * The two compaction modes open MixtureCompactionActivity. Every other mode opens
     * ProductionSbsActivity, which also gets serviceType. Both current-data buttons pass the tab
     * value "day"; the history button passes its value exactly as spelled.
     */
    @OnClick({R2.id.tv_current_day_analyse, R2.id.tv_history_analyse, R2.id.tv_current_current_working})
    public void onClick(View view) {
        Intent intent;
        if (itemType.equals(getResources().getString(R.string.text_grid_ya)) || itemType.equals(getResources().getString(R.string.text_sw_ys))) {
            intent = new Intent(mContext, MixtureCompactionActivity.class);
        } else {
            intent = new Intent(mContext, ProductionSbsActivity.class);
            intent.putExtra("serviceType", serviceType);
        }
        intent.putExtra("MENU_BEAN", menuBean);
        int viewId = view.getId();
        if (viewId == R.id.tv_current_day_analyse) {
            intent.putExtra("itemTab", "day");
        } else if (viewId == R.id.tv_history_analyse) {
            intent.putExtra("itemTab", "histroy");
        } else if (viewId == R.id.tv_current_current_working) {
            intent.putExtra("itemTab", "day");
        }
        startActivity(intent);
    }


    //在地图上添加生产机具点位
    private void addGysToMap(List<GysBean> gysBeanList) {
        //生产机具的工作状态直接以点的展示
        overlayOptions.clear();
        // Rebuilds the device points from scratch. Every marker is drawn with the not-working
        // icon, while the cluster item's icon depends on daily tonnage. Coordinates are parsed
        // with Double.parseDouble, so a null or non-numeric latitude or longitude throws. For
        // example, tonnages "12", "0" and "" give a count of 1.
        overlayList.clear();
        items.clear();
        isGxWorkingCount = 0;
        for (int i = 0; i < gysBeanList.size(); i++) {
            GysBean gysBean = gysBeanList.get(i);
            LatLng gysLatlng = new LatLng(Double.parseDouble(gysBean.getBdlat()), Double.parseDouble(gysBean.getBdlng()));
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_gxlqpro_not_work);
            MarkerOptions option = new MarkerOptions().position(gysLatlng).icon(bitmap);
            overlayOptions.add(option);
            if (!TextUtils.isEmpty(gysBean.getDaydun()) && !gysBean.getDaydun().equals("0")) {
                isGxWorkingCount++;
                items.add(new MyItem(gysLatlng, gysBean.getDeviceid(), R.mipmap.icon_gxlqpro_working));
            } else {
                items.add(new MyItem(gysLatlng, gysBean.getDeviceid(), R.mipmap.icon_gxlqpro_not_work));
            }
        }
        for (OverlayOptions options : overlayOptions) {
            overlayList.add(baiduMap.addOverlay(options));
        }

        // Clicking a device stores it in posItem before the request, so the getinfo reply knows
        // where to anchor the pop-up. Returning false leaves the click unconsumed.
        mClusterManager.addItems(items);
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                showProgress();
                //点弹框
                posItem = item;
                getInfoByGYSid(posItem);
                return false;
            }
        });

        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Fits the view to all device markers, using the map width and a third of its
                // height as the bounds area.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (Overlay overlay : overlayList) {
                    builder = builder.include(((Marker) overlay).getPosition());
                }
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(builder.build()
                        , mapView.getWidth(), mapView.getHeight() / 3);
                baiduMap.setMapStatus(msu);
            }
        });
        // The count is passed as the only key, so setCarNumberTxt highlights its first occurrence
        // in the sentence.
        String working = isGxWorkingCount + "";
        List<String> itemList = new ArrayList<>();
        itemList.add(working);
        setCarNumberTxt("当前有 " + working + " 个设备在工作", itemList);
    }

    //展示车辆信息
    private void showInfoView(List<PopBean> popBeans, MyItem item, String itemType) {
        // Anchors the pop-up at the item's position, offset by -25dp on the y axis. An empty list
        // shows the placeholder text instead of the list.
        LatLng latLng = item.getPosition();
        View view = LayoutInflater.from(mContext).inflate(R.layout.road_layout_map_pop, null);
        RelativeLayout relMapBoot = view.findViewById(R.id.rel_pop_layout);
        TextView textView = view.findViewById(R.id.text_pop_empty);
        SuperRecyclerView recyclerView_pop_gys = view.findViewById(R.id.recycle_pop_gys);
        //无数据展示
        if (popBeans.size() == 0) {
            recyclerView_pop_gys.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            mInfoWindow = new InfoWindow(view, latLng, -DisplayUtil.dpTopx(25));
            baiduMap.showInfoWindow(mInfoWindow);
        } else {
            recyclerView_pop_gys.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView_pop_gys.setLayoutManager(manager);
            PopAdapter adapter = new PopAdapter(mContext, popBeans);
            adapter.setType(itemType);
            recyclerView_pop_gys.setAdapter(adapter);
            recyclerView_pop_gys.setRefreshEnabled(false);
            recyclerView_pop_gys.setLoadMoreEnabled(false);
            //判断展示的列表条数改变pop的高度
            if (popBeans.size() > 1) {
                ViewGroup.LayoutParams layoutParams = relMapBoot.getLayoutParams();
                int itemHeight = DisplayUtil.dpTopx(45);
                int height = DisplayUtil.dpTopx(12);
                layoutParams.height = itemHeight * popBeans.size() + height;
                relMapBoot.setLayoutParams(layoutParams);
            }
            mInfoWindow = new InfoWindow(view, latLng, -DisplayUtil.dpTopx(25));
            baiduMap.showInfoWindow(mInfoWindow);
        }
    }


    //获取摊铺实时数据
    private void getTpRealInfo(List<TanpuRealBean> tanpuRealBeans) {
        // Draws markers only for the roller list of the first bean. The server sends coordinates
        // scaled by one million, so "30123456" becomes 30.123456. The items list is appended to
        // here, not cleared.
        List<TanpuRealBean.YalujilistBean> yalujilist = tanpuRealBeans.get(0).getYalujilist();
        if (yalujilist.size() > 0) {
            overlayOptions.clear();
            overlayList.clear();
            for (int i = 0; i < yalujilist.size(); i++) {
                TanpuRealBean.YalujilistBean yalujilistBean = yalujilist.get(i);
                LatLng markerLatlng = new LatLng(Double.parseDouble(yalujilistBean.getLat()) / 1000000, Double.parseDouble(yalujilistBean.getLng()) / 1000000);
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_shigong);
                MarkerOptions option = new MarkerOptions().position(markerLatlng).icon(bitmap);
                overlayOptions.add(option);
                items.add(new MyItem(markerLatlng, yalujilistBean.getBiaoduanid(), R.mipmap.icon_shigong,yalujilistBean.getYalujiid()));
            }
            for (OverlayOptions options : overlayOptions) {
                overlayList.add(baiduMap.addOverlay(options));
            }
            //覆盖物缩放
            baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    // Unlike the device view, this fit uses the full map height for the bounds
                    // area.
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (Overlay overlay : overlayList) {
                        builder = builder.include(((Marker) overlay).getPosition());
                    }
                    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(builder.build()
                            , mapView.getWidth(), mapView.getHeight());
                    baiduMap.setMapStatus(msu);
                }
            });
        }
    }

    //显示摊铺实时位置
    private void getTpInfo(TpgetVehByBidBean tpgetVehByBidBeans) {
        // Clears the tracking lists, then draws only the first entry of the returned list, using
        // the same one-million scaling. The previous marker is removed first so only one paver
        // marker stays on the map. An empty or null list just removes it.
        List<TpgetVehByBidBean.NianyaxinxiBean> nianyaxinxi = tpgetVehByBidBeans.getNianyaxinxi();
        overlayOptions.clear();
        overlayList.clear();
        items.clear();
        if (nianyaxinxi != null && nianyaxinxi.size() > 0) {
            TpgetVehByBidBean.NianyaxinxiBean nianyaxinxiBean = nianyaxinxi.get(0);
            LatLng markerLatlng = new LatLng(Double.parseDouble(nianyaxinxiBean.getLat()) / 1000000, Double.parseDouble(nianyaxinxiBean.getLng()) / 1000000);
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_shigong);
            MarkerOptions option = new MarkerOptions().position(markerLatlng).icon(bitmap).perspective(false);
            if (mMarkerC != null) {
                mMarkerC.remove();
            }
            mMarkerC = (Marker) baiduMap.addOverlay(option);
            overlayList.add(mMarkerC);
            //覆盖物缩放
            baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (Overlay overlay : overlayList) {
                        builder = builder.include(((Marker) overlay).getPosition());
                    }
                    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(builder.build()
                            , mapView.getWidth(), mapView.getHeight());
                    baiduMap.setMapStatus(msu);
                }
            });
        } else {
            if (mMarkerC != null) {
                mMarkerC.remove();
            }
        }
    }

    //摊铺施工信息展示
    private void getTpInfoBybid(TpgetVehByBidBean tpgetVehByBidBean) {
        // The two water-stable literal names fill a smaller set of fields and put the paving speed
        // into the water-stable speed view. Every other type also fills the paving temperature and
        // the rolling temperature range. Empty values show as "".
        if (tpgetVehByBidBean != null) {
            if (itemType.equals("水稳摊铺") || itemType.equals("水稳压实")) {
                textSgcl.setText("施工材料: " + getResources().getString(R.string.empty_kg) +
                        (TextUtils.isEmpty(tpgetVehByBidBean.getShigongcailiao()) ? "" : tpgetVehByBidBean.getShigongcailiao()));
                textZhuang.setText(TextUtils.isEmpty(tpgetVehByBidBean.getZhuanghao()) ? "" : tpgetVehByBidBean.getZhuanghao());
                textYspeed.setText(TextUtils.isEmpty(tpgetVehByBidBean.getTanpusudu()) ? "" : tpgetVehByBidBean.getTanpusudu());
                textMaxSpeed.setText(TextUtils.isEmpty(tpgetVehByBidBean.getNianyasudumaxStr()) ? "" : tpgetVehByBidBean.getNianyasudumaxStr());
                textMinSpeed.setText(TextUtils.isEmpty(tpgetVehByBidBean.getNianyasuduminStr()) ? "" : tpgetVehByBidBean.getNianyasuduminStr());
            } else {
                textSgcl.setText("施工材料: " + getResources().getString(R.string.empty_kg) +
                        (TextUtils.isEmpty(tpgetVehByBidBean.getShigongcailiao()) ? "" : tpgetVehByBidBean.getShigongcailiao()));
                textZhuang.setText(TextUtils.isEmpty(tpgetVehByBidBean.getZhuanghao()) ? "" : tpgetVehByBidBean.getZhuanghao());

                texttpTemp.setText(TextUtils.isEmpty(tpgetVehByBidBean.getTanpuwendu()) ? "" : tpgetVehByBidBean.getTanpuwendu());
                texttpSpeed.setText(TextUtils.isEmpty(tpgetVehByBidBean.getTanpusudu()) ? "" : tpgetVehByBidBean.getTanpusudu());
                textMaxSpeed.setText(TextUtils.isEmpty(tpgetVehByBidBean.getNianyasudumaxStr()) ? "" : tpgetVehByBidBean.getNianyasudumaxStr());
                textMinSpeed.setText(TextUtils.isEmpty(tpgetVehByBidBean.getNianyasuduminStr()) ? "" : tpgetVehByBidBean.getNianyasuduminStr());
                textMaxTemp.setText(TextUtils.isEmpty(tpgetVehByBidBean.getNianyawendumaxStr()) ? "" : tpgetVehByBidBean.getNianyawendumaxStr());
                textMinTemp.setText(TextUtils.isEmpty(tpgetVehByBidBean.getNianyawenduminStr()) ? "" : tpgetVehByBidBean.getNianyawenduminStr());
            }
        }
    }


    /**
     * Removes every earlier marker and trail line, then redraws. A vehicle is drawn and counted
     * only if it has at least one trail point. For each drawn vehicle, overlayList gets its
     * transport marker and then its trail-start marker, so vehicle i's moving marker sits at index
     * 2i. Example: three vehicles, one without trails, give a count of 2 and four overlays.
     */
    private void drawPolyLine(List<LqTransportBean> lqTransportBeans) {
        for (Overlay overlay : overlayList) {
            overlay.remove();
        }
        overlayList.clear();
        for (Polyline line : polylines) {
            line.remove();
        }
        polylines.clear();
        int lqOnlineCount = 0;
        items.clear();
        for (int i = 0; i < lqTransportBeans.size(); i++) {
            if (lqTransportBeans.get(i).getTrails() != null && lqTransportBeans.get(i).getTrails().size() > 0) {
                int trailSize = lqTransportBeans.get(i).getTrails().size();
                List<LatLng> singleLatLngs = new ArrayList<>();
                lqOnlineCount++;
                for (int j = 0; j < trailSize; j++) {
                    LqTransportBean.TrailsBean trailsBean = lqTransportBeans.get(i).getTrails().get(j);
                    LatLng latLng = new LatLng(Double.parseDouble(trailsBean.getBdlat()), Double.parseDouble(trailsBean.getBdlng()));
                    singleLatLngs.add(latLng);
                }
                latlngs.add(singleLatLngs);
                PolylineOptions mOverlayOptions = new PolylineOptions().width(10)
                        .color(Color.parseColor("#004BF2")).points(singleLatLngs);
                // Each trail becomes a 10-pixel line through its points in order.
                mPolyline = (Polyline) baiduMap.addOverlay(mOverlayOptions);
                polylines.add(mPolyline);
                BitmapDescriptor mBitmapDes = BitmapDescriptorFactory.fromResource(R.mipmap.icon_transport);
                // The moving marker goes on the last trail point, and the cluster item at the same
                // point carries the plate for later matching.
                MarkerOptions markerOptions = new MarkerOptions().position(singleLatLngs.get(singleLatLngs.size() - 1)).icon(mBitmapDes);
                mMoveMarker = (Marker) baiduMap.addOverlay(markerOptions);
                overlayList.add(mMoveMarker);
                items.add(new MyItem(singleLatLngs.get(singleLatLngs.size() - 1), lqTransportBeans.get(i).getPlate()));
                BitmapDescriptor endBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
                // The end icon is placed on the first trail point.
                MarkerOptions overlayOptions = new MarkerOptions().position(singleLatLngs.get(0)).icon(endBitmap);
                mIconEnd = (Marker) baiduMap.addOverlay(overlayOptions);
                overlayList.add(mIconEnd);
            }
        }
        zoomToSpan();
        String carNumber = lqOnlineCount + "";
        List<String> carNums = new ArrayList<>();
        carNums.add(carNumber);
        setCarNumberTxt("当前有 " + carNumber + " 辆车在运输沥青", carNums);

        // Starts polling only when no thread is running, so repeated redraws from the position
        // card do not restart the ten-second cycle.
        if (myThread == null || !myThread.isRunning()) {
            startShowTipsThread(0);
        }
    }

    private void setRealLqInfo() {
        // Takes each vehicle's first trail point from the periodic reply, then moves drawn marker
        // 2i to newItems[i] when plate i matches. Matching is by index, so newItems needs at least
        // as many entries as items, in the same vehicle order. An empty reply leaves every marker
        // where it was.
        if (lqRealCarList.size() > 0) {
            newItems.clear();
            for (int j = 0; j < lqRealCarList.size(); j++) {
                if (lqRealCarList.get(j).getTrails() != null && lqRealCarList.get(j).getTrails().size() > 0) {
                    LqTransportBean.TrailsBean trailsBean = lqRealCarList.get(j).getTrails().get(0);
                    newItems.add(new MyItem(new LatLng(Double.parseDouble(trailsBean.getBdlat()), Double.parseDouble(trailsBean.getBdlng())), lqRealCarList.get(j).getPlate()));
                }
            }
            BitmapDescriptor endBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
            for (int i = 0; i < items.size(); i++) {
                Marker marker = (Marker) overlayList.get(i * 2);
                if (marker.getIcon() != endBitmap) {
                    if (items.get(i).getId() != null && items.get(i).getId().equals(newItems.get(i).getId())) {
                        marker.setPosition(newItems.get(i).getPosition());
                    }
                }
            }
        }
    }

    /**
     * Null until the first polling start; onDestroy sets it back to null so onResume cannot
     * restart it.
     */
    private MyThread myThread;

    public void zoomToSpan() {

    }


    //绘制摊铺压实划线
    private void drawTpYsLine(List<GisbdBean> gisbdBeans) {
        // A section is drawn only when it has at least two points, as a 6-pixel line in the first
        // palette colour. Invisible markers and cluster items are placed at its ends. With one
        // section both ends are marked; with several, each section's first point is marked and the
        // last point only for the final section. polylines indices match gisbdBeans indices only
        // when every section is drawn.
        polylines.clear();
        if (gisbdBeans != null && gisbdBeans.size() > 0) {
            for (int i = 0; i < gisbdBeans.size(); i++) {
                List<GisBdListBean> gisBdList = gisbdBeans.get(i).getGisBdList();
                if (gisBdList != null && gisBdList.size() > 1) {
                    List<LatLng> points = new ArrayList<>();
                    //给所有标段点 设置起终点图标
                    for (int j = 0; j < gisBdList.size(); j++) {
                        GisBdListBean gisBdListBean = gisBdList.get(j);
                        LatLng endPoint = new LatLng(Double.parseDouble(gisBdListBean.getBdlat()), Double.parseDouble(gisBdListBean.getBdlng()));
                        points.add(endPoint);
                        BitmapDescriptor descriptor1 = BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_end_without);
                        if (gisbdBeans.size() > 1) {
                            if (j == 0) {
                                MarkerOptions option = new MarkerOptions().position(points.get(0))
                                        .icon(descriptor1).alpha(0.0f);
                                overlayList.add(baiduMap.addOverlay(option));
                                items.add(new MyItem(endPoint));
                            } else if (j == gisBdList.size() - 1) {
                                if (i == gisbdBeans.size() - 1) {
                                    MarkerOptions option = new MarkerOptions().position(points.get(points.size() - 1))
                                            .icon(descriptor1).alpha(0.0f);
                                    overlayList.add(baiduMap.addOverlay(option));
                                    items.add(new MyItem(endPoint));
                                }
                            }
                        } else {
                            if (j == 0) {
                                MarkerOptions option = new MarkerOptions().position(points.get(0))
                                        .icon(descriptor1).alpha(0.0f);
                                overlayList.add(baiduMap.addOverlay(option));
                                items.add(new MyItem(endPoint));
                            } else if (j == gisBdList.size() - 1) {
                                MarkerOptions option = new MarkerOptions().position(points.get(points.size() - 1))
                                        .icon(descriptor1).alpha(0.0f);
                                overlayList.add(baiduMap.addOverlay(option));
                                items.add(new MyItem(endPoint));
                            }
                        }
                    }
                    OverlayOptions ooPolyline = new PolylineOptions().width(6)
                            .points(points);
                    Polyline polyline = (Polyline) baiduMap.addOverlay(ooPolyline);
                    polyline.setColor(colors[0]);
                    polylines.add(polyline);
                }
            }
            zoomToSpan();
        }
    }

    //展示里程桩号
    List<GisBdListBean> gisBidBeans = new ArrayList<>();
    GisBdListBean gisBidBean;

    /**
     * Flattens every section's stake points into cluster items carrying km and m. It then rebuilds
     * the cluster manager, clusters, and animates to zoom 15 without giving a target.
     */
    public void showZhuangHao(List<GisbdBean> gisbdBeans) {
        for (int i = 0; i < gisbdBeans.size(); i++) {
            gisBidBeans.addAll(gisbdBeans.get(i).getGisBdList());
        }
        List<MyItem> myItems = new ArrayList<>();
        for (int i = 0; i < gisBidBeans.size(); i++) {
            gisBidBean = gisBidBeans.get(i);
            LatLng latLng = new LatLng(Double.parseDouble(gisBidBean.getBdlat()), Double.parseDouble(gisBidBean.getBdlng()));
            myItems.add(new MyItem(latLng, gisBidBean.getId(), gisBidBean.getKm(), gisBidBean.getM()));
        }
        // 点聚合管理类
        initManager(myItems, true, true);
        mClusterManager.addItems(myItems);
        mClusterManager.cluster();
        updateMap(null, 15);
    }

    //刷新地图
    protected void updateMap(LatLng latLng, int zoom) {
        // With a null target only the zoom is set on the new status.
        if (latLng != null) {
            mapStatus = new MapStatus.Builder().target(latLng).zoom(zoom).build();
        } else {
            mapStatus = new MapStatus.Builder().zoom(zoom).build();
        }
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * Builds a fresh label each call in the form K<km>+<m>; for example, km "12" and m "350" give
     * "K12+350".
     */
    public View getView(String km, String m) {
        zhView = LayoutInflater.from(mContext).inflate(R.layout.road_zh_view, null);
        tvZh = zhView.findViewById(R.id.tv);
        tvZh.setText("K" + km + "+" + m);
        return zhView;
    }

    /**
     * Measures the view with no size limits, lays it out at its natural size and renders it
     * through the drawing cache, so a view that was never attached still produces a bitmap.
     */
    private Bitmap getViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return Bitmap.createBitmap(view.getDrawingCache());
    }

    /**
     * 高亮指定标段的道路线并将地图移到该线的中点
     */
    private void drawOptionsBd(String bid) {
        // Acts only when more than one section exists; with a single section the map is left as
        // is. Every non-matching line is reset to 6 pixels, and the matching line becomes 8 pixels
        // in a highlight colour. If the id is empty or matches nothing, index stays 0 and the
        // first line is highlighted.
        if (gisbdBeans.size() > 1) {
            int index = 0;
            if (!TextUtils.isEmpty(bid)) {
                for (int i = 0; i < gisbdBeans.size(); i++) {
                    if (bid.equals(gisbdBeans.get(i).getBiaoduanid())) {
                        index = i;
                    } else {
                        if (polylines.get(i) != null) {
                            Polyline polyline1 = polylines.get(i);
                            polyline1.setWidth(6);
                            polyline1.setColor(Color.parseColor("#FF8A8A"));
                        }
                    }
                }
            }
            Polyline polyline = polylines.get(index);
            polyline.setWidth(8);
            polyline.setColor(Color.parseColor("#45CCE2"));
            // Centres on the middle point of the selected line: with 7 points, integer division
            // picks index 3.
            MapStatusUpdate centerUpdate = MapStatusUpdateFactory
                    .newLatLng(new LatLng(polyline.getPoints().get(polyline.getPoints().size() / 2).latitude, polyline.getPoints().get(polyline.getPoints().size() / 2).longitude));
            baiduMap.setMapStatus(centerUpdate);
            mapView.setLogoPosition(LogoPosition.logoPostionCenterTop);
            if (mZoom != 0) {
                MapStatusUpdate zoomUpdate = MapStatusUpdateFactory
                        .zoomTo(mZoom);
                baiduMap.animateMapStatus(zoomUpdate);
            }
        }
    }

    private void setCarNumberTxt(String txt, List<String> carNums) {
        // Stores the sentence as the only infoList entry, then highlights each number key in red
        // at 18dp. Each search starts where the previous match ended. For example, keys 2, 2, 0 in
        // the paving sentence find the first 2 at index 3, then resume at 4, so the second 2 is
        // found at index 9 rather than at 3 again. A key that is not found is skipped and the
        // search position stays where it was.
        infoList.clear();
        infoList.add(txt);
        int valueLen = 0;
        posBeans.clear();
        SpannableString spannableString = new SpannableString(txt);
        for (int i = 0; i < carNums.size(); i++) {
            String key = carNums.get(i);
            int keyStart = infoList.get(0).indexOf(key, valueLen);
            int keyEnd = keyStart + key.length();
            if (keyStart < 0) {
                continue;
            } else {
                valueLen = keyEnd;
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), keyStart, keyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(18, true), keyStart, keyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textTiptext.setText(spannableString);
    }

    /**
     * Only clears the flag and keeps the reference, so onResume can start a new thread with the
     * current polling type.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (myThread != null && myThread.isRunning()) {
            myThread.setRunning(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping the reference means no later onResume restarts polling.
        super.onDestroy();
        if (myThread != null) {
            myThread.setRunning(false);
            myThread = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only when a thread was started earlier; modes that never polled stay idle.
        if (myThread != null) {
            if (!myThread.isRunning()) {
                startShowTipsThread(myItemType);
            }
        }
    }

    /**
     * Polling worker: its flag is read after each ten-second sleep, so it stops at most one sleep
     * after setRunning(false). Its type picks which refresh message it posts.
     */
    public class MyThread extends Thread {

        public boolean isRunning = false;
        public int type = 0;

        public boolean isRunning() {
            return isRunning;
        }

        public void setRunning(boolean running) {
            isRunning = running;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public void run() {
            // An InterruptedException is printed and the loop continues while the flag stays set,
            // so interrupting alone does not stop the thread.
            while (isRunning) {
                try {
                    /**
                     * 此处是设置获取实时数据的时间
                     */
                    Thread.sleep(10000);
                    if (isRunning) {
                        sendMessage();
                    } else {
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        private void sendMessage() {
            // Type 0 posts the transport refresh and type 1 the section refresh. Any other type
            // posts a message whose what matches neither branch of mHandler.
            Message msg = Message.obtain();
            if (type == 0) {
                msg.what = R.id.timer_count_hander;
            } else if (type == 1) {
                msg.what = R.id.get_fresh_tpys;
            }
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Created by the activity's field initializer, so it runs on the thread that built the
     * activity. The refresh requests therefore start there, not on the polling thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == R.id.timer_count_hander) {
                homeLogic.getSecondRealInfomation(R.id.get_real_second_info);
            } else if (msg.what == R.id.get_fresh_tpys) {
                getVehicleStateBybid(bid, itemType);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Success is the string "true". Among failed replies only getinfo is handled, by opening
        // an empty pop-up at the clicked item.
        BaseResult result = (BaseResult) msg.obj;
        if ("true".equals(result.getSuccess())) {
            if (msg.what == R.id.get_gys) {
                // The shared adapter list is refilled in place. The adapter is notified even when
                // the data is null, which leaves the sheet empty.
                gysBeanList.clear();
                if (result.getData() != null) {
                    gysBeanList.addAll((List<GysBean>) result.getData());
                    addGysToMap(gysBeanList);
                    zoomToSpan();
                }
                myRecyclerAdapter.notifyDataSetChanged();
            } else if (msg.what == R.id.get_sheb_by_pid) {
                gysList.clear();
                gysList.addAll((List<GysBean>) result.getData());
                myRecyclerAdapter.notifyDataSetChanged();
            } else if (msg.what == R.id.getinfo) {
                // The reply carries a single PopBean, wrapped in a list so the pop-up adapter can
                // show it.
                popBeanList.clear();
                PopBean popBean = (PopBean) result.getData();
                popBeanList.add(popBean);
                showInfoView(popBeanList, posItem, itemType);
            } else if (msg.what == R.id.get_real_info) {
                //获取运输车辆信息
                lqTransportList.clear();
                if (result.getData() != null) {
                    cardViewPosition.setVisibility(View.VISIBLE);
                    lqTransportList.addAll((List<LqTransportBean>) result.getData());
                    drawPolyLine(lqTransportList);
                }
            } else if (msg.what == R.id.get_tp_real || msg.what == R.id.get_sw_real) {
                //获取摊铺实时信息
                tanpuRealBeans.clear();
                tanpuRealBeans.addAll((List<TanpuRealBean>) result.getData());
                if (tanpuRealBeans.size() > 0) {
                    getTpRealInfo(tanpuRealBeans);
                } else {
                    // No rollers means there is nothing to refresh, so polling stops.
                    AppUtil.toast(mContext, "暂无压路机工作");
                    if (myThread != null && myThread.isRunning()) {
                        myThread.setRunning(false);
                    }
                }
            } else if (msg.what == R.id.get_tp_real_bybid || msg.what == R.id.get_swtp_real_bybid) {
                //根据标段获取摊铺实时信息
                tpgetVehByBidBeans = (TpgetVehByBidBean) result.getData();
                // A null reply stops polling and returns before the tip text and fields are
                // updated, so they keep their previous values.
                if (tpgetVehByBidBeans == null) {
                    if (myThread != null && myThread.isRunning()) {
                        myThread.setRunning(false);
                    }
                    return;
                }
                getTpInfo(tpgetVehByBidBeans);

                // Missing counts become "0". The keys are added in the same order the numbers
                // appear in the sentence, so the resumed search highlights each one in turn.
                String ganglun = TextUtils.isEmpty(tpgetVehByBidBeans.getGanglunshuliang()) ? "0" : tpgetVehByBidBeans.getGanglunshuliang();
                String jiaolun = TextUtils.isEmpty(tpgetVehByBidBeans.getJiaolunshuliang()) ? "0" : tpgetVehByBidBeans.getJiaolunshuliang();
                String tanpu = TextUtils.isEmpty(tpgetVehByBidBeans.getTanpujinum()) ? "0" : tpgetVehByBidBeans.getTanpujinum();
                List<String> carNums = new ArrayList<>();
                carNums.add(tanpu);
                carNums.add(ganglun);
                carNums.add(jiaolun);
                setCarNumberTxt("当前有" + tanpu + "台摊铺机、" + ganglun + "台钢轮、" + jiaolun + "台胶轮正在施工", carNums);
                if (tpgetVehByBidBeans != null) {
                    getTpInfoBybid(tpgetVehByBidBeans);
                } else {
                    if (myThread != null && myThread.isRunning()) {
                        myThread.setRunning(false);
                    }
                }
            } else if (msg.what == R.id.get_poline_tpys || msg.what == R.id.get_poline_swtpys) {
                //获取摊铺路线轨迹划线
                gisbdBeans.clear();
                // Draws the section lines and stakes first, so drawOptionsBd below finds the
                // polylines it indexes.
                gisbdBeans.addAll((List<GisbdBean>) result.getData());
                if (gisbdBeans.size() > 0) {
                    drawTpYsLine(gisbdBeans);
                    showZhuangHao(gisbdBeans);
                }
                //获取标段
                String bid_data = SharedPrefsUtil.getValue(mContext, "home_bid_data", "");
                if (!TextUtils.isEmpty(bid_data)) {
                    bidsBeans = new Gson().fromJson(bid_data, new TypeToken<List<BidsBean>>() {
                    }.getType());
                    mapBnameLayout.notifyDataSetChanged(bidsBeans);
                }
                // A saved option_bid restores the last selection: it shows the matching entry's
                // project name, highlights the line, fetches live state and starts polling with
                // type 1.
                String optionBid = SharedPrefsUtil.getValue(mContext, "option_bid", "");
                if (!TextUtils.isEmpty(optionBid)) {
                    //需获取标段对应的轨迹再画线
                    bid = optionBid;
                    //显示对应标段
                    if (bidsBeans.size() > 0) {
                        for (int i = 0; i < bidsBeans.size(); i++) {
                            if (bidsBeans.get(i).getId().equals(bid)) {
                                mapBnameLayout.setEditText(bidsBeans.get(i).getProjectName());
                                break;
                            }
                        }
                    }
                    if (gisbdBeans.size() > 0) {
                        //绘制标段路线
                        drawOptionsBd(bid);
                    }
                    getVehicleStateBybid(bid, itemType);
                    startShowTipsThread(myItemType);
                }
            } else if (msg.what == R.id.get_real_second_info) {
                //周期获取实时信息
                lqRealCarList.clear();
                if (result.getData() != null) {
                    lqRealCarList.addAll((List<LqTransportBean>) result.getData());
                }
                setRealLqInfo();
            } else if (msg.what == R.id.get_tp_info_click) {
                //设备地图图标点击获取摊铺信息
                popBeanList.clear();
                PopBean popBean = (PopBean) result.getData();
                popBeanList.add(popBean);
                showInfoView(popBeanList, posItem, itemType);
            }
        } else {
            if (msg.what == R.id.getinfo) {
                popBeanList.clear();
                showInfoView(popBeanList, posItem, itemType);
            }
        }
    }


    @Override
    protected void initToolbar() {
    }

    @Override
    protected void afterReloginAction(List<Integer> arrIds) {

    }

    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }
}
