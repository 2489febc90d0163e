/*
 * Shows mixing stations on a Baidu map, with the chosen station's production records in a bottom
 * sheet. Subclasses supply the marker icons, the popup adapter, the analysis actions and the
 * isAsphalt switch. A subclass passes its station list to addMarker, which rebuilds the markers,
 * cluster items, scrolling status text and filter row, then selects the first station. Choosing a
 * station from the filter row or by a cluster click goes through loadProduceInfoByDeviceId. That
 * method updates the header, requests records through mixtureMixingLogic and hands the matching
 * MyItem to the subclass. The reply lands in onSuccessResponse, and clickItem is the current
 * station that showInfoView reads.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.adapter.CurrentProduceAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.CurrentProduceBean;
import com.alvivik.road.construction.lib.ui.home.map.BaseMapActivity;
import com.alvivik.road.construction.lib.ui.transport.MyItem;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterManager;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemAdapter;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemBean;
import com.alvivik.road.construction.lib.view.VerTextScrollTextView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 沥青搅拌站和水稳搅拌站公共类
 */
public abstract class AMixtureMixingMapViewActivity extends BaseMapActivity {


    TextView tvCurrentStatus;
    VerTextScrollTextView verTextScrollTextView;

    public static final String TAB_ITEM_TAG = "tab_item_tag";
    public static final String SELECT_SUPPLIER_TAG = "select_supplier_tag";
    public static final String TAG_STATION_LIST = "tag_station_list";
    public static final String TAB_CURRENT_TAG = "current";
    public static final String TAB_HISTORY_TAG = "history";

    public static final String TITLE_ASPHALT_MIXING = "沥青砼拌和";
    RelativeLayout relBootsheet;

    LinearLayout layoutPreBottom;
    LinearLayout layoutAfterBottom;
    RelativeLayout layoutEmpty;
    RelativeLayout layoutProduceList;
    TextView tvTender;
    TextView tvIsProduce;
    RecyclerView recyclerView_boot;

    private BottomSheetBehavior behavior;
    RelativeLayout relFab;
    LinearLayout layoutFilter;
    RecyclerView recyclerView;
    LinearLayout layoutTopTitle;
    CardView cardView;
    LinearLayout layoutMixingTopTitle;

    private CurrentProduceAdapter currentProduceAdapter;
    private SelectItemAdapter selectItemAdapter;
    private InfoWindow mInfoWindow;
    private View infoView;

    protected MixtureMixingLogic mixtureMixingLogic;
    private ArrayList<String> infoList = new ArrayList<>();
    private List<com.baidu.mapapi.map.OverlayOptions> overlayOptions = new ArrayList<>();
    private List<com.baidu.mapapi.map.Overlay> overlayList = new ArrayList<>();
    private List<MyItem> itemList = new ArrayList<>();
    private MyItem clickItem;
    protected List<SelectItemBean> selectItemBeanList = new ArrayList<>();
    private List<CurrentProduceBean> currentProduceBeanList = new ArrayList<>();


    /**
     * Because init lets the layout extend under the status bar, the card is pushed down by the
     * status bar height plus 10 dp. For example, a 63 px status bar and 10 dp of 30 px give a top
     * margin of 93 px. This runs on every focus gain, but it sets the margin rather than adding to
     * it, so repeated calls do not stack.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            RelativeLayout.LayoutParams cardViewLayoutParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            cardViewLayoutParams.topMargin = UIUtil.getStatusBarHeight(mContext) + DisplayUtil.dpToPx(mContext, 10);
            cardView.setLayoutParams(cardViewLayoutParams);
        }
    }

    @Override
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR，即属性值9216
            //布局延伸到状态栏下，状态栏字体变黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The window flags are set before the base init, and initView runs only after
        // mixtureMixingLogic is registered.
        super.init();
        mixtureMixingLogic = registLogic(new MixtureMixingLogic(mContext, mContext));
        initView();
    }


    private void initView() {

        tvCurrentStatus.setText("生产动态");
        initInfoView();
        // This placeholder is the only ticker entry until addMarker clears infoList and refills it
        // with the working stations.
        infoList.add("暂无施工信息");
        verTextScrollTextView.setResource(infoList);
        relBootsheet.setVisibility(View.VISIBLE);
        layoutPreBottom.setVisibility(View.GONE);
        layoutAfterBottom.setVisibility(View.VISIBLE);
        relFab.setVisibility(View.VISIBLE);
        layoutFilter.setVisibility(View.VISIBLE);
        layoutTopTitle.setVisibility(View.GONE);
        layoutMixingTopTitle.setVisibility(View.VISIBLE);


        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) relBootsheet.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenHeightPx(mContext, false);  // 设置当前控件布局的宽度
        layoutParams.height = DisplayUtil.getScreenHeightPx(mContext, true) - DisplayUtil.dpTopx(220);  // 设置当前控件布局的高度
        relBootsheet.setLayoutParams(layoutParams);
        // The sheet is sized to the screen height minus 220 dp before the behavior is attached,
        // leaving that strip of map visible above it.
        behavior = BottomSheetBehavior.from(relBootsheet);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_boot.setLayoutManager(linearLayoutManager);
        // 生产列表
        currentProduceAdapter = new CurrentProduceAdapter(mContext, currentProduceBeanList, isAsphalt());
        recyclerView_boot.setAdapter(currentProduceAdapter);
        currentProduceAdapter.notifyDataSetChangedRefresh();

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        // Filter
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager1);
        // The filter adapter holds selectItemBeanList itself, so addMarker's clear-and-add changes
        // show up after notifyDataSetChanged.
        selectItemAdapter = new SelectItemAdapter(this, selectItemBeanList, R.layout.road_item_tender_select_layout);
        recyclerView.setAdapter(selectItemAdapter);

        selectItemAdapter.setOnItemClickListener(new SelectItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Keeps exactly one entry selected: all are cleared and then only the tapped
                // position is set.
                for (SelectItemBean selectItemBean1 : AMixtureMixingMapViewActivity.this.selectItemBeanList) {
                    selectItemBean1.setSelect(false);
                }
                AMixtureMixingMapViewActivity.this.selectItemBeanList.get(position).setSelect(true);
                selectItemAdapter.notifyDataSetChanged();
                loadProduceInfoByDeviceId(selectItemBeanList.get(position));
            }
        });

    }

    /**
     * 加载搅拌站列表
     */
    protected void addMarker(List<MarkerBean> list) {

        overlayOptions.clear();
        overlayList.clear();
        itemList.clear();
        infoList.clear();
        selectItemBeanList.clear();

        // 添加Marker点
        for (int i = 0; i < list.size(); i++) {
            MarkerBean markerBean = list.get(i);
            // For each station, index i lines up across overlayOptions, itemList and
            // selectItemBeanList. A MyItem and a SelectItemBean share shebeiId, which later links
            // a map click to its filter entry.
            LatLng latLng = new LatLng(Double.parseDouble(markerBean.lat), Double.parseDouble(markerBean.lng));

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(markerBean.isWork ? getMarkerOnline() : getMarkerOffline());
            OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
            overlayOptions.add(option);
            itemList.add(new MyItem(latLng, markerBean.shebeiId, markerBean.isWork ? getMarkerOnline() : getMarkerOffline()));
            // Only working stations add a ticker line, so if none is working the ticker gets an
            // empty list.
            if (markerBean.isWork) {
                infoList.add("当前" + markerBean.biaoduanName + " " + markerBean.shebeiName + "正在施工");
            }
            SelectItemBean selectItemBean = new SelectItemBean();
            selectItemBean.setItemName(markerBean.shebeiName);
            selectItemBean.setId(markerBean.shebeiId);
            selectItemBean.setExtraName(markerBean.biaoduanName);
            selectItemBean.setWork(markerBean.isWork);
            selectItemBeanList.add(selectItemBean);
        }
        //默认选中第一个
        selectItemAdapter.notifyDataSetChanged();
        // The first station is selected and loaded by default. With no stations, the produce list
        // is hidden and the empty view is shown instead.
        if (!selectItemBeanList.isEmpty()) {
            selectItemBeanList.get(0).setSelect(true);
            selectItemAdapter.notifyDataSetChanged();
            loadProduceInfoByDeviceId(selectItemBeanList.get(0));
        } else {
            layoutProduceList.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
        }
        // 施工信息
        verTextScrollTextView.setResource(infoList);

        for (OverlayOptions option : overlayOptions) {
            // The returned Overlay objects are kept so that zoomToSpan can read their positions.
            overlayList.add(baiduMap.addOverlay(option));
        }

        mClusterManager.addItems(itemList);
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                clickItem = item;
                //选中对应筛选项
                if (selectItemBeanList.size() > 0) {
                    int index = 0;
                    for (int i = 0; i < AMixtureMixingMapViewActivity.this.selectItemBeanList.size(); i++) {
                        selectItemBeanList.get(i).setSelect(false);
                        if (clickItem.getId().equals(AMixtureMixingMapViewActivity.this.selectItemBeanList.get(i).getId())) {
                            index = i;
                        }
                    }
                    AMixtureMixingMapViewActivity.this.selectItemBeanList.get(index).setSelect(true);
                    selectItemAdapter.notifyDataSetChanged();
                    loadProduceInfoByDeviceId(selectItemBeanList.get(index));
                }
                return false;
            }
        });

    }


    /**
     * This is the single path for showing a station. It sets the tender and status labels and
     * requests records, through the asphalt or water-stabilized call chosen by isAsphalt. Either
     * reply comes back under the same message id. It then sets clickItem to the MyItem with the
     * same id. If none matches, clickItem keeps its previous value before it is passed to
     * onHandleClusterItemClick.
     */
    protected void loadProduceInfoByDeviceId(SelectItemBean selectItemBean) {
        if (selectItemBean != null) {
            tvTender.setText(selectItemBean.getExtraName());
            // 是否生产
            if (selectItemBean.isWork()) {
                tvIsProduce.setText("正在生产");
                tvIsProduce.setTextColor(Color.parseColor("#2286FF"));
            } else {
                tvIsProduce.setText("未生产");
                tvIsProduce.setTextColor(Color.parseColor("#A9A9A9"));
            }
            if (isAsphalt()) {
                // 生产信息
                mixtureMixingLogic.getProduceInfoByDeviceId(selectItemBean.getId(), R.id.get_mixing_station_produce_info_by_device);
            } else {
                mixtureMixingLogic.getShuiWenProduceInfoByDeviceId(selectItemBean.getId(), R.id.get_mixing_station_produce_info_by_device);
            }
            if (itemList.size() > 0) {
                for (MyItem item : itemList) {
                    if (item.getId().equals(selectItemBean.getId())) {
                        clickItem = item;
                        break;
                    }
                }
                onHandleClusterItemClick(clickItem);
            }
        }
    }


    @Override
    public void onSuccessResponse(Message response) {
        super.onSuccessResponse(response);
        BaseResult responseInfo = (BaseResult) response.obj;

        if (response.what == R.id.get_mixing_station_produce_info_by_device) {
            // The payload is wrapped twice: response.obj is a BaseResult whose data is itself a
            // BaseResult holding the record list.
            BaseResult<List<CurrentProduceBean>> baseResult = (BaseResult<List<CurrentProduceBean>>) responseInfo.getData();
            List<CurrentProduceBean> result = baseResult.getData();
            // The list is cleared and refilled in place, so the adapter built in initView sees the
            // new rows without being replaced.
            currentProduceBeanList.clear();
            currentProduceBeanList.addAll(result);
            currentProduceAdapter.notifyDataSetChangedRefresh();
        }

    }

    //地图显示全部标记点
    public void zoomToSpan() {

        // The bounds cover every marker added in the last addMarker call, fitted to the map view's
        // current pixel size.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        //要移动的点
        for (com.baidu.mapapi.map.Overlay overlay : overlayList) {
            // The cast holds because each overlay stored in addMarker was created from
            // MarkerOptions.
            builder = builder.include(((Marker) overlay).getPosition());
        }
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mapView.getWidth(), mapView.getHeight());
        baiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * This popup view is inflated once and reused. showInfoView resizes it and reattaches the
     * adapter each time it opens.
     */
    private void initInfoView() {
        infoView = LayoutInflater.from(mContext).inflate(R.layout.road_layout_map_pop, null);
        SuperRecyclerView supplierMessage = infoView.findViewById(R.id.recycle_pop_gys);
        //初始化供应商信息
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        supplierMessage.setLayoutManager(linearLayoutManager);
        supplierMessage.setAdapter(getPopAdapter());
        supplierMessage.setRefreshEnabled(false);
        supplierMessage.setLoadMoreEnabled(false);
    }

    /**
     * With a null latLng only the zoom changes; otherwise the map also recentres on that point,
     * animated.
     */
    private void updateMap(LatLng latLng, int zoom) {
        // 定义MapStatus对象
        if (latLng != null) {
            mapStatus = new MapStatus.Builder().target(latLng).zoom(zoom).build();
        } else {
            mapStatus = new MapStatus.Builder().zoom(zoom).build();
        }
        // 改变地图状态,用动画形式展示
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.fab_rel) {
            // The floating button always returns the bottom sheet to its collapsed state.
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (viewId == R.id.tv_current_day_analyse) {
            handleCurrentDayAnalyse();
        } else if (viewId == R.id.tv_history_analyse) {
            handleHistoryAnalyse();
        } else if (viewId == R.id.img_back_icon) {
            this.finish();
        }
    }

    public void onViewClicked(View view) {
        // This fits the map to all current markers.
        zoomToSpan();
    }


    /**
     * Both analysis entries are left to the subclass; onClick only routes taps to them.
     */
    public abstract void handleCurrentDayAnalyse();

    public abstract void handleHistoryAnalyse();

    protected abstract BaseAdapter getPopAdapter();

    /**
     * This receives the station chosen by a filter tap or a map click, after its records have been
     * requested.
     */
    protected abstract void onHandleClusterItemClick(MyItem item);

    protected abstract void notifyDataSetChanged();

    protected abstract void handleClickPopItem(MyItem item);

    /**
     * 当前为沥青拌和站
     */
    protected abstract boolean isAsphalt();

    /**
     * Any open popup is hidden first. Nothing more happens when no station is current, and a toast
     * is shown when the popup adapter has no rows. The popup height is one measured row plus 25
     * dp, since measure(0, 0) measures the row layout unconstrained. The popup is 200 dp wide for
     * asphalt and 160 dp otherwise.
     */
    protected void showInfoView() {
        baiduMap.hideInfoWindow();
        if (clickItem == null) {
            return;
        }
        LatLng latLng = clickItem.getPosition();

        if (!getPopAdapter().mData.isEmpty()) {
            handleClickPopItem(clickItem);
            // 自适应Pop高度
            RelativeLayout relLayout = infoView.findViewById(R.id.rel_pop_layout);
            ViewGroup.LayoutParams layoutParams = relLayout.getLayoutParams();
            if (isAsphalt()) {
                View itemView = getLayoutInflater().inflate(R.layout.road_item_supplier_pop_info, null, false);
                itemView.measure(0, 0);
                layoutParams.height = itemView.getMeasuredHeight() + DisplayUtil.dpTopx(25);
                layoutParams.width = DisplayUtil.dpTopx(200);
                relLayout.setLayoutParams(layoutParams);
            } else {
                View itemView = getLayoutInflater().inflate(R.layout.road_item_shuiwen_pop_info, null, false);
                itemView.measure(0, 0);
                layoutParams.width = DisplayUtil.dpTopx(160);
                layoutParams.height = itemView.getMeasuredHeight() + DisplayUtil.dpTopx(25);
                relLayout.setLayoutParams(layoutParams);
            }
            SuperRecyclerView supplierMessage = infoView.findViewById(R.id.recycle_pop_gys);
            supplierMessage.setAdapter(getPopAdapter());
            // The negative offset of 25 dp lifts the popup above the marker point.
            mInfoWindow = new InfoWindow(infoView, latLng, -DisplayUtil.dpTopx(25));
            baiduMap.showInfoWindow(mInfoWindow);
            notifyDataSetChanged();
            // Centres on the station at the current zoom. The int cast drops the fraction, so a
            // zoom of 15.7 animates to 15.
            updateMap(latLng, (int) baiduMap.getMapStatus().zoom);
        } else {
            AppUtil.toast(mContext, "暂无生产数据");
        }

    }

    /**
     * These are the drawable resource ids for working and idle stations, and both addMarker and
     * MyItem use them.
     */
    protected abstract int getMarkerOnline();

    protected abstract int getMarkerOffline();


    /**
     * This holds one station's data as strings. shebeiId is the key shared by the marker item and
     * the filter entry, and lat/lng must be numeric text for addMarker.
     */
    public class MarkerBean {

        // 共用
        public String shebeiId;
        public String shebeiName;
        public String biaoduanName;
        public String lat;
        public String lng;
        public boolean isWork;

        //mixing
        public String total;
        public String time;

        //shuiwen
        public String produceType;
    }

}
