/*
 * Shows vehicle positions on a Baidu map as clustered markers and lets the user narrow them by
 * plate, either by a typed search or by picking one plate in a drop-down grid. A single location
 * request is sent from init, and its reply fills three lists: allPlateBeanList holds every
 * vehicle, searchPlateBeanList backs the picker grid, and filterPlateBeanList holds what is drawn.
 * Each filter path rebuilds filterPlateBeanList from allPlateBeanList and then calls
 * addGPSLocationData, which redraws the clusters and fits the camera to them. Tapping a marker
 * opens an info window with the plate and either the speed or the offline state; tapping a cluster
 * zooms in one level.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.content.Context;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.recyclerview.widget.GridLayoutManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.filter.PlateBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.filter.PlateFilterAdapter;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.MarkerItem;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.Cluster;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterManager;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.filterview.PopupDownFilterLayout;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * description ： 车辆位置模块
 */
public class TransportCarLocationFragment extends BaseRoadConstructionFragment {
    @BindView(R.id.popup_view_layout_filter)
    PopupDownFilterLayout popupViewLayoutFilter;
    @BindView(R.id.et_input_car_plate)
    EditText etInputCarPlate;
    protected BaiduMap mBaiduMap;
    protected MapView mMapView;
    protected MapStatus mapStatus;
    protected ClusterManager<MarkerItem> mClusterManager;
    private InfoWindow mInfoWindow;
    private View viewFilter;
    private SuperRecyclerView recyclerViewPlate;
    private PlateFilterAdapter plateFilterAdapter;
    private MixtureTransportLogic mixtureTransportLogic;
    /**
     * The three lists hold the same bean objects, so a selection flag set through the picker list
     * can also be seen through the other two.
     */
    private List<PlateBean> searchPlateBeanList = new ArrayList<>();
    private List<PlateBean> allPlateBeanList = new ArrayList<>();
    private List<PlateBean> filterPlateBeanList = new ArrayList<>();
    private LinearLayout layoutContainer;
    private TextView tvPlate;
    private TextView tvSpeed;
    private List<Overlay> overlayList = new ArrayList<>();
    private View infoView;
    private TextView tvCancel, tvSure;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_transport_car_location;
    }

    @Override
    public void init() {
        mixtureTransportLogic = registLogic(new MixtureTransportLogic(this, getActivity()));
        // The map and cluster manager are set up before the location request goes out, so
        // addGPSLocationData can use them when the reply arrives.
        initMap();
        initInfoView();
        etInputCarPlate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action filters, but true is returned for every action, so the
                // editor treats every action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterPlateBeanList.clear();
                    // Empty text shows every vehicle. Otherwise matching is by substring, so an
                    // input of "A1" keeps a plate "XA123".
                    if (AppUtil.isEmpty(etInputCarPlate.getText().toString())) {
                        filterPlateBeanList.addAll(allPlateBeanList);
                    } else {
                        for (PlateBean plateBean : allPlateBeanList) {
                            if (plateBean.getPlate().contains(etInputCarPlate.getText().toString())) {
                                filterPlateBeanList.add(plateBean);
                            }
                        }
                    }
                    addGPSLocationData();
                    // The keyboard is hidden through the window's decor view token once the filter
                    // has been applied.
                    InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (im != null) {
                        im.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
                return true;
            }
        });
        viewFilter = getLayoutInflater().inflate(R.layout.road_layout_transport_car_filter_content, null, false);
        popupViewLayoutFilter.setContentView(viewFilter);
        recyclerViewPlate = viewFilter.findViewById(R.id.recycler_list);
        tvCancel = viewFilter.findViewById(R.id.option_layout_reset);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the picks and the search text but does not redraw; the map keeps
                // its filter until confirm is pressed.
                for (PlateBean plateBean : searchPlateBeanList) {
                    plateBean.setSelected(false);
                }
                plateFilterAdapter.notifyDataSetChanged();
                etInputCarPlate.setText("");
            }
        });
        tvSure = viewFilter.findViewById(R.id.option_layout_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every vehicle in allPlateBeanList whose plate equals a selected plate is drawn,
                // including duplicates of that plate. The text field ends up showing the last
                // selected plate, and with nothing selected all vehicles are drawn.
                filterPlateBeanList.clear();
                boolean selectValid = false;
                for (PlateBean plateBean : searchPlateBeanList) {
                    if (plateBean.isSelected()) {
                        selectValid = true;
                        etInputCarPlate.setText(plateBean.getPlate());
                        for (PlateBean plateBean2 : allPlateBeanList) {
                            if (plateBean2.getPlate().equals(plateBean.getPlate())) {
                                filterPlateBeanList.add(plateBean2);
                            }
                        }
                    }
                }
                if (!selectValid) {
                    filterPlateBeanList.addAll(allPlateBeanList);
                }
                addGPSLocationData();
                popupViewLayoutFilter.dismissPopupView();
            }
        });
        // The plate picker is a fixed four-column grid with refresh and load-more turned off,
        // since the whole list comes from one reply.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerViewPlate.setLayoutManager(gridLayoutManager);
        recyclerViewPlate.setRefreshEnabled(false);
        recyclerViewPlate.setLoadMoreEnabled(false);
        plateFilterAdapter = new PlateFilterAdapter(getActivity(), searchPlateBeanList);
        recyclerViewPlate.setAdapter(plateFilterAdapter);
        plateFilterAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View childView, int childPosition) {
                for (PlateBean plateBean : searchPlateBeanList) {
                    plateBean.setSelected(false);
                }
                // Every flag is cleared before one is set, which keeps the picker to a single
                // selection; the position is shifted by one to get the list index, as in the row
                // click.
                searchPlateBeanList.get(childPosition - 1).setSelected(true);
                plateFilterAdapter.notifyDataSetChanged();
            }
        });
        showProgress();
        mixtureTransportLogic.getTransportCarLocationList(R.id.get_transport_car_location_list);
    }

    private void initMap() {
        // The map view's child at index 1 is hidden only when it is an ImageView or a
        // ZoomControls.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.GONE);
        }
        // 隐藏掉百度地图上的缩放按钮
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        // The camera starts at zoom 8 and keeps no centre until vehicles are drawn.
        mapStatus = new MapStatus.Builder().zoom(8).build();
        mBaiduMap = mMapView.getMap();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        mClusterManager = new ClusterManager<>(getActivity(), mBaiduMap);
        // Map status changes and marker clicks are forwarded to the cluster manager, which then
        // calls the two listeners set below.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MarkerItem>() {
            @Override
            public boolean onClusterClick(Cluster<MarkerItem> cluster) {
                // The zoom is cut to an integer before one is added: at 8.7 the camera centres on
                // the cluster at zoom 9. Returning false leaves the click unconsumed.
                int currentZoom = (int) mBaiduMap.getMapStatus().zoom;
                updateMap(cluster.getPosition(), currentZoom + 1);
                return false;
            }
        });
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MarkerItem>() {
            @Override
            public boolean onClusterItemClick(MarkerItem markerItem) {
                showInfoView(markerItem);
                // Returning true marks the marker click as handled once its window is shown.
                return true;
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map closes any open info window.
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    protected void showInfoView(MarkerItem markerItem) {
        // The previous window is closed first, so at most one window is open; a null item leaves
        // none open.
        mBaiduMap.hideInfoWindow();
        if (markerItem == null) {
            return;
        }
        LatLng latLng = markerItem.getPosition();
        // A fresh info view is inflated for each marker, and the text views found in it are the
        // ones filled below.
        initInfoView();
        RelativeLayout layout = infoView.findViewById(R.id.rel_pop_layout);
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // measure(0, 0) measures with unspecified limits, so the popup is 15dp taller than its
        // content and a fixed 130dp wide, and the window sits at a y offset of -25dp from the
        // vehicle.
        layoutContainer.measure(0, 0);
        lp.height = layoutContainer.getMeasuredHeight() + DisplayUtil.dpTopx(15);
        lp.width = DisplayUtil.dpTopx(130);
        layout.setLayoutParams(lp);
        InfoWindow infoWindow = new InfoWindow(infoView, latLng, -DisplayUtil.dpTopx(25));//显示此覆盖物
        mBaiduMap.showInfoWindow(infoWindow);
        tvPlate.setText("车牌号：" + markerItem.getPlateBean().getPlate());
        // State "2" shows the offline text in place of the speed.
        if (markerItem.getPlateBean().getState().equals("2")) {
            tvSpeed.setText("车辆状态：离线");
        } else {
            tvSpeed.setText("速度：" + markerItem.getPlateBean().getSpeed() + "km/h");
        }
        // The camera centres on the vehicle and keeps the current zoom, cut to an integer.
        updateMap(latLng, (int) mBaiduMap.getMapStatus().zoom);
    }

    protected void updateMap(LatLng latLng, int markerZoom) {
        if (latLng != null) {
            // With no position, only the zoom goes into the new status.
            mapStatus = new MapStatus.Builder().target(latLng).zoom(markerZoom).build();
        } else {
            mapStatus = new MapStatus.Builder().zoom(markerZoom).build();
        }
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    private void addGPSLocationData() {
        // The map, cluster items and overlay list are cleared together so no marker from an
        // earlier filter remains. zoomToSpan reads positions from filterPlateBeanList, the same
        // list that is drawn.
        mBaiduMap.clear();
        // The map, the cluster items and the overlay list are cleared together before the new set
        // is added.
        mClusterManager.clearItems();
        overlayList.clear();
        List<MarkerItem> markerItemList = new ArrayList<>();
        for (PlateBean plateBean : filterPlateBeanList) {
            // Coordinates come from the bean's latitude and longitude strings, converted through
            // StringUtil.convertToDouble.
            LatLng bdLatLng = new LatLng(StringUtil.convertToDouble(plateBean.getLatituduBd()), StringUtil.convertToDouble(plateBean.getLongtudeBd()));
            markerItemList.add(new MarkerItem(plateBean, bdLatLng));
            // Each vehicle is added as a cluster item.
        }
        mClusterManager.addItems(markerItemList);
        // cluster() is called after addItems so the new items are grouped and drawn.
        mClusterManager.cluster();
        zoomToSpan();
    }

    /**
     * Builds bounds from every vehicle in filterPlateBeanList and fits them to the map view's
     * current width and height, at once rather than animated.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (PlateBean plateBean : filterPlateBeanList) {
            builder = builder.include(new LatLng(StringUtil.convertToDouble(plateBean.getLatituduBd()), StringUtil.convertToDouble(plateBean.getLongtudeBd())));
        }
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth(), mMapView.getHeight());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    private void initInfoView() {
        // Each call replaces infoView and repoints the three view fields at the new layout.
        infoView = LayoutInflater.from(getActivity()).inflate(R.layout.road_layout_transport_car_info_window, null);
        layoutContainer = infoView.findViewById(R.id.layout_container);
        tvPlate = infoView.findViewById(R.id.tv_plate);
        tvSpeed = infoView.findViewById(R.id.tv_speed);
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_transport_car_location_list) {
            // A null list leaves every list and the map as they were. A non-null list resets all
            // three lists to every vehicle, redraws the map and refreshes the picker.
            List<PlateBean> plateBeanList = (List<PlateBean>) baseResult.getData();
            if (plateBeanList != null) {
                allPlateBeanList.clear();
                allPlateBeanList.addAll(plateBeanList);
                filterPlateBeanList.clear();
                filterPlateBeanList.addAll(allPlateBeanList);
                searchPlateBeanList.clear();
                searchPlateBeanList.addAll(allPlateBeanList);
                addGPSLocationData();
                plateFilterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The map view is moved through destroy, resume and pause together with the fragment.
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    protected void afterReloginAction(List<Integer> list) {}

    @Override
    public void setUserVisibleStatus(boolean visible) {}

    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

    protected void onInvalidToken() {
        throw new AbstractMethodError();
    }
}
