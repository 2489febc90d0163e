/*
 * Shows the live positions of transport vehicles as clustered markers on a Baidu map, and lets the
 * user narrow them by plate. The user can either type a substring and press search, or pick one
 * plate in a popup grid. Once the map has loaded, two requests fetch the pickable plate list and
 * the current vehicle positions, and their replies, routed by request id in onSuccessResponse,
 * fill searchPlateBeanList and allPlateBeanList. Every filter path rebuilds filterPlateBeanList
 * from allPlateBeanList and then calls addGPSLocationData to redraw. Tapping a marker requests
 * that vehicle's detail for the bottom panel and remembers the marker, so the track and replay
 * buttons can pass it to TrackAndReplayActivity.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.gps;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseMapViewActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.AsphaltTransportLogic;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.bean.ReturnPlateBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.filter.PlateBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.filter.PlateFilterAdapter;
import com.alvivik.szwh.ui.home.map.clusterutil.MarkerItem;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.ClusterManager;
import com.alvivik.szwh.ui.view.popupview.PopupViewLayout;
import com.alvivik.szwh.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GPSLocationActivity extends BaseMapViewActivity {

    @BindView(R.id.et_input_car_plate)
    EditText etInputCarPlate;
    @BindView(R.id.layout_popup_view_filter)
    PopupViewLayout popupViewLayoutFilter;
    private TextView tvCancel;
    private TextView tvSure;
    /**
     * Last marker the user tapped; it stays null until a cluster item is clicked, and it is what
     * onViewClicked sends to the track/replay screen.
     */
    private MarkerItem markerItem = null;

    @BindView(R.id.tv_detail_car_num)
    TextView tvDetailCarNum;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_detail_date)
    TextView tvDetailDate;

    @BindView(R.id.tv_asphalt_type)
    TextView tvAsphaltType;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_current_position)
    TextView tvCurrentPosition;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_warning_count)
    TextView tvWarningCount;
    @BindView(R.id.tv_park_time)
    TextView tvParkTime;

    private AsphaltTransportLogic asphaltTransportLogic;

    private PlateFilterAdapter plateFilterAdapter;
    private SuperRecyclerView recyclerViewPlate;
    /**
     * Plates shown in the popup grid, filled by the plate-list reply; the selected flag on these
     * beans is the popup's selection state.
     */
    private List<PlateBean> searchPlateBeanList = new ArrayList<>();
    /**
     * Every vehicle from the last position reply; both the typed search and the popup confirm
     * filter from this list.
     */
    private List<PlateBean> allPlateBeanList = new ArrayList<>();
    /**
     * Vehicles currently drawn on the map; it is cleared and refilled before each call to
     * addGPSLocationData.
     */
    private List<PlateBean> filterPlateBeanList = new ArrayList<>();

    private View viewFilter;

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("GPS定位").setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightAction(true)
                .setShowRightImgEnable(false)
                .build();
    }

    @Override
    public void init() {
        super.init();
        // The logic object is registered before any listener that calls it can fire.
        asphaltTransportLogic = registLogic(new AsphaltTransportLogic(mContext, mContext));
        layoutTopSearch.setVisibility(View.VISIBLE);

        // Returning false leaves the click unconsumed; the detail request's reply comes back under
        // the same id in onSuccessResponse.
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MarkerItem>() {
            @Override
            public boolean onClusterItemClick(MarkerItem markerItem) {
                GPSLocationActivity.this.markerItem = markerItem;
                asphaltTransportLogic.getCarRealDetailInfo(markerItem.getPlateBean().getPlate(), R.id.get_car_real_detail_info);
                return false;
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //隐藏底部详情界面
                layoutTransportCarDetail.setVisibility(View.GONE);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        // Returns true for every editor action, but only the search action filters and redraws.
        etInputCarPlate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterPlateBeanList.clear();
                    // Blank input restores every vehicle; otherwise matching is a case-sensitive
                    // substring test, so typing "12" keeps "AB123" and drops "AB456".
                    if (AppUtil.isEmpty(etInputCarPlate.getText().toString())) {
                        filterPlateBeanList.addAll(allPlateBeanList);
                    } else {
                        for (PlateBean plateBean : allPlateBeanList) {
                            if (plateBean.getPlate().contains(etInputCarPlate.getText().toString())) {
                                filterPlateBeanList.add(plateBean);
                            }
                        }
                    }
                    // The detail panel is hidden because the vehicle it shows may have been
                    // filtered out.
                    layoutTransportCarDetail.setVisibility(View.GONE);
                    addGPSLocationData();
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(
                                getWindow().getDecorView().getWindowToken(), 0
                        );
                    }
                }
                return true;
            }
        });

        // Shows a zero count until a vehicle detail has been loaded.
        tvWarningCount.setText(Html.fromHtml(getResources().getString(R.string.text_warning_counts, "0")));

        // The popup content is inflated without a parent and handed to the popup layout; the grid
        // and the reset and confirm buttons are then looked up inside it.
        viewFilter = this.getLayoutInflater().inflate(R.layout.layout_transport_car_filter_content, null, false);
        popupViewLayoutFilter.setContentView(viewFilter);

        recyclerViewPlate = (SuperRecyclerView) viewFilter.findViewById(R.id.recycler_list);
        tvCancel = viewFilter.findViewById(R.id.option_layout_reset);
        // Reset clears only the selection and the typed text; the map keeps its current filter
        // until the user confirms or searches again.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (PlateBean bean : searchPlateBeanList) {
                    bean.setSelected(false);
                }
                plateFilterAdapter.notifyDataSetChanged();

                etInputCarPlate.setText("");
            }
        });
        tvSure = viewFilter.findViewById(R.id.option_layout_sure);
        // Confirm adds each vehicle whose plate exactly equals the selected one, unlike the
        // substring search, and writes that plate into the search box; with nothing selected, all
        // vehicles are shown.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPlateBeanList.clear();
                boolean isSelect = false;
                for (PlateBean bean : searchPlateBeanList) {
                    if (bean.isSelected()) {
                        isSelect = true;
                        etInputCarPlate.setText(bean.getPlate());
                        //在数据集中找到此车
                        for (PlateBean plateBean : allPlateBeanList) {
                            if (plateBean.getPlate().equals(bean.getPlate())) {
                                filterPlateBeanList.add(plateBean);
                            }
                        }
                    }
                }

                if (!isSelect) {
                    //默认按全部
                    filterPlateBeanList.addAll(allPlateBeanList);
                }

                layoutTransportCarDetail.setVisibility(View.GONE);
                addGPSLocationData();

                popupViewLayoutFilter.dismissPopupView();
            }
        });
        // Four plates per row; refresh and load-more are off because the list is filled only by
        // the plate-list reply.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerViewPlate.setLayoutManager(gridLayoutManager);
        recyclerViewPlate.setRefreshEnabled(false);
        recyclerViewPlate.setLoadMoreEnabled(false);
        plateFilterAdapter = new PlateFilterAdapter(mContext, searchPlateBeanList);
        recyclerViewPlate.setAdapter(plateFilterAdapter);
        plateFilterAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter superBaseAdapter, View view, int position) {
                // Single selection: every bean is cleared before one is set. The adapter position
                // is one ahead of the list index, so tapping position 3 selects element 2 of
                // searchPlateBeanList.
                for (PlateBean bean : searchPlateBeanList) {
                    bean.setSelected(false);
                }
                searchPlateBeanList.get(position - 1).setSelected(true);
                plateFilterAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onMapLoadCallBack() {
        // Issued from the map-loaded callback, so the position reply draws markers onto a map that
        // is already ready.
        asphaltTransportLogic.getSearchPlateList(R.id.get_search_plate_list);
        asphaltTransportLogic.getCarRealPosition(R.id.get_car_real_position);
    }


    /**
     * Replaces everything on the map with filterPlateBeanList. It clears cluster items and removes
     * the overlays added by the previous call, then adds one cluster item and one overlay per
     * vehicle; without the removal, overlays would pile up on each filter change.
     */
    private void addGPSLocationData() {
        mClusterManager.clearItems();
        for (Overlay oldOverlay : overlayList) {
            oldOverlay.remove();
        }
        overlayList.clear();
        List<MarkerItem> markerItemList = new ArrayList<>();
        for (PlateBean plateBean : filterPlateBeanList) {
            // The coordinate strings are converted with StringUtil.convertToDouble, latitude first
            // as LatLng expects.
            LatLng latLng1 = new LatLng(StringUtil.convertToDouble(plateBean.getLatituduBd()), StringUtil.convertToDouble(plateBean.getLongtudeBd()));
            //车辆
            MarkerItem markerItem = new MarkerItem(plateBean, latLng1);
            markerItemList.add(markerItem);

            // Each overlay gets an icon rendered from the layout_nothing view, and is kept in
            // overlayList so the next redraw can remove it.
            View viewCar = getLayoutInflater().inflate(R.layout.layout_nothing, null, false);
            MarkerOptions markerOption = new MarkerOptions()
                    .position(latLng1)
                    .icon(BitmapDescriptorFactory.fromView(viewCar));
            Overlay overlay = mBaiduMap.addOverlay(markerOption); //添加覆盖物
            overlayList.add(overlay);
        }
        mClusterManager.addItems(markerItemList);
        mClusterManager.cluster();

        // Exactly one vehicle centres the map on it at zoom level 22; zero or several vehicles go
        // to zoomToSpan instead.
        if (markerItemList.size() == 1) {
            updateMap(markerItemList.get(0).getPosition(), 22);
        } else {
            zoomToSpan();
        }
    }

    /**
     * Fills the bottom detail panel; a null bean leaves the previous values in place. Asphalt
     * number and standard are joined with no separator, and the weight gets a "t" suffix.
     */
    private void showBottomViewData(PlateBean plateBean) {
        if (plateBean != null) {
            tvDetailCarNum.setText(plateBean.getPlate());
            tvState.setText(getStateByValue(plateBean.getStateValue()));
            tvDetailDate.setText(DateUtil.getDateStringAccurateMinute(plateBean.getFactoryDate()));
            tvAsphaltType.setText(plateBean.getAsphaltNoid() + plateBean.getAsphaltStandard());
            tvSupplier.setText(plateBean.getSupper());
            tvCurrentPosition.setText(plateBean.getLocaltion());
            tvWeight.setText(plateBean.getWeight() + "t");
            tvWarningCount.setText(Html.fromHtml(getResources().getString(R.string.text_warning_counts, plateBean.getAlarmCount())));
            tvParkTime.setText(plateBean.getParkTime() + "分钟");
        }

    }

    /**
     * Both buttons open the same screen with the last tapped marker; the TYPE_TAG extra tells it
     * which mode to use.
     */
    @OnClick({R.id.layout_track, R.id.layout_replay})
    public void onViewClicked(View view) {
        Intent intent = new Intent(mContext, TrackAndReplayActivity.class);
        intent.putExtra(SELECT_CAR_TAG, markerItem);
        switch (view.getId()) {
            case R.id.layout_track:
                intent.putExtra(TYPE_TAG, TAG_TRACK);
                break;
            case R.id.layout_replay:
                intent.putExtra(TYPE_TAG, TAG_REPLAY);
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    /**
     * Intent extra keys and mode values that onViewClicked writes.
     */
    public static final String SELECT_CAR_TAG = "select_car_tag";
    public static final String TYPE_TAG = "type_tag";
    public static final String TAG_TRACK = "车辆追踪";
    public static final String TAG_REPLAY = "回放";

    @Override
    public int getLayoutID() {
        return R.layout.activity_gps_location;
    }

    /**
     * Routes replies by request id. Each branch ignores a null or empty result and keeps whatever
     * was loaded before; for the detail reply, only the first bean of the list is shown.
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_car_real_detail_info:
                List<PlateBean> beanList = (List<PlateBean>) result.getData();
                if (beanList != null && !beanList.isEmpty()) {
                    PlateBean plateBean = beanList.get(0);
                    layoutTransportCarDetail.setVisibility(View.VISIBLE);
                    showBottomViewData(plateBean);
                }
                break;
            case R.id.get_search_plate_list:
                List<PlateBean> plateBeanList = (List<PlateBean>) result.getData();
                if (plateBeanList != null && !plateBeanList.isEmpty()) {
                    searchPlateBeanList.clear();
                    searchPlateBeanList.addAll(plateBeanList);
                    plateFilterAdapter.notifyDataSetChanged();
                }
                break;
            // A new position reply drops any active filter and shows all vehicles again before
            // redrawing.
            case R.id.get_car_real_position:
                ReturnPlateBean returnPlateBean = (ReturnPlateBean) result.getData();
                if (returnPlateBean != null && returnPlateBean.getArray() != null) {
                    allPlateBeanList.clear();
                    allPlateBeanList.addAll(returnPlateBean.getArray());
                    //默认按全部
                    filterPlateBeanList.clear();
                    filterPlateBeanList.addAll(allPlateBeanList);
                    addGPSLocationData();
                    plateFilterAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is repeated after re-login on this screen.
     */
    @Override
    protected void afterReLoginAction(List<Integer> integerList) {

    }
}
