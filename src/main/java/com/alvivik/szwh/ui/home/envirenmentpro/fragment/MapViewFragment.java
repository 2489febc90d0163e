/*
 * Shows monitoring points on a Baidu map and opens a detail dialog for a tapped point. init sends
 * an environment tender-list request tagged R.id.get_map_view_lang. onResponse copies the returned
 * groups into monitorBean and passes them to addMapicon. addMapicon adds one marker overlay and
 * one cluster item for each address that has both coordinates, then fits the view around the
 * markers. Each cluster item keeps its group index and address index, so a tap leads showDialog
 * back to the same record in monitorBean; baiduMap, mapView and mClusterManager are inherited.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.envirenmentpro.EnvirenLogic;
import com.alvivik.szwh.ui.home.envirenmentpro.MapViewListActivity;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.MonitorBean;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.WeatherBean;
import com.alvivik.szwh.ui.home.map.BaseMapViewFragment;
import com.alvivik.szwh.ui.home.map.CustomMapItem;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.ClusterManager;
import com.alvivik.szwh.ui.view.CardTitleLayout;

import java.util.ArrayList;
import java.util.List;

public class MapViewFragment extends BaseMapViewFragment {
    /**
     * Filled with five rows by initData.
     */
    private List<WeatherBean> weatherBeans = new ArrayList<>();
    /**
     * overlayOptions holds the marker descriptions built in addMapicon; overlayList holds the
     * overlays the map returned for them, which zoomToSpan and the map-loaded callback cast to
     * Marker to read their positions.
     */
    private List<OverlayOptions> overlayOptions = new ArrayList<>();
    private List<Overlay> overlayList = new ArrayList<>();
    /**
     * Cluster items built in step with the markers, each carrying the group index and address
     * index of its record.
     */
    private List<CustomMapItem> items = new ArrayList<>();
    /**
     * Zoom level read back after the last zoomToSpan.
     */
    private float mZoom;
    /**
     * Groups from the latest successful list response. showDialog indexes into it with a cluster
     * item's stored indices, so its order must stay the same between building markers and a tap.
     */
    private List<MonitorBean> monitorBean = new ArrayList<>();
    private EnvirenLogic envirenLogic;
    /**
     * Single dialog reference; showDialog replaces it with a new Dialog each time it opens one.
     */
    private Dialog mDialog;

    @Override
    public void init() {
        super.init();
        // Requests the tender list; the reply arrives in onResponse tagged R.id.get_map_view_lang,
        // and markers appear only after that.
        envirenLogic = registLogic(new EnvirenLogic(this, getActivity()));
        envirenLogic.getEnvirTenderList(R.id.get_map_view_lang);
        initData();
    }

    private void initData() {
        // Builds five WeatherBean rows pairing leftName[i] with rightName[i]. Both sides take
        // value[i], so row 0 shows "46" for AQI and also for PM2.5. The three arrays must keep
        // equal lengths, or the loop indexes past the end of rightName or value.
        String[] leftName = {"AQI", "PM10", "SO2", "O3", "相对湿度"};
        String[] rightName = {"PM2.5", "NO2", "CO", "湿度", "TVOC"};
        String[] value = {"46", "46", "3", "88", "----"};
        for (int i = 0; i < leftName.length; i++) {
            WeatherBean weatherBean = new WeatherBean();
            weatherBean.setLeftName(leftName[i]);
            weatherBean.setLeftValue(value[i]);
            weatherBean.setRightName(rightName[i]);
            weatherBean.setRightValue(value[i]);
            weatherBeans.add(weatherBean);
        }
    }

    /**
     * Opens MapViewListActivity when the top menu icon is tapped; the binding class wires this
     * click.
     */
    @OnClick({R.id.iv_menu_top})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_menu_top) {
            Intent intent = new Intent(getActivity(), MapViewListActivity.class);
            startActivity(intent);
        }
    }

    private void showDialog(CustomMapItem item) {
        // Works as a toggle: a call while the dialog is showing only dismisses it, and the tapped
        // item is shown on the next tap.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            View view = View.inflate(getActivity(), R.layout.dialog_mapview, null);
            mDialog = new Dialog(getActivity(), R.style.custom_dialog_map);
            Window window = mDialog.getWindow();
            mDialog.setCancelable(true);
            mDialog.setContentView(view);
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_scale_anim);
                window.setGravity(android.view.Gravity.CENTER);
                // Height is 55% and width 100% of the display, truncated to int; on a 1080x1920
                // display that gives 1056 pixels high by 1080 wide.
                Display d = getActivity().getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams params = window.getAttributes();
                params.height = (int) (d.getHeight() * 0.55);
                params.width = (int) (d.getWidth() * 1);
                window.setAttributes(params);
            }
            // addMapicon stored these as the group index in monitorBean and the address index
            // within that group's adrList.
            int firstIndex = item.getFirstIndex();
            int index = item.getIndex();
            LinearLayout layout_one = view.findViewById(R.id.lin_layout_one);
            LinearLayout layout_two = view.findViewById(R.id.lin_layout_two);
            LinearLayout layout_three = view.findViewById(R.id.lin_layout_three);
            LinearLayout layout_four = view.findViewById(R.id.lin_layout_four);
            // With no groups loaded, the dialog opens with the layout's default texts.
            if (monitorBean.size() > 0) {
                CardTitleLayout title = view.findViewById(R.id.card_map_name);
                TextView pbtime = view.findViewById(R.id.text_map_time);
                MonitorBean.AdrListBean adrListBean = monitorBean.get(firstIndex).getAdrList().get(index);
                String name = adrListBean.getName();
                String updateTime = adrListBean.getUpdateTime();
                title.setTitleName(TextUtils.isEmpty(name) ? "" : name);
                pbtime.setText(TextUtils.isEmpty(updateTime) ? "" : updateTime);
                // The child positions are fixed indices into the row layouts. Reordering children
                // in dialog_mapview changes which view gets which value and can break the TextView
                // casts.
                TextView aqi = (TextView) layout_one.getChildAt(3);
                aqi.setText(adrListBean.getPmValue25());
                TextView pm2 = (TextView) layout_two.getChildAt(1);
                pm2.setText(adrListBean.getPmValue10());
                TextView humidity = (TextView) layout_four.getChildAt(3);
                humidity.setText(adrListBean.getHumidityValue());
            }
            // Both buttons only dismiss the dialog.
            view.findViewById(R.id.tv_map_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            view.findViewById(R.id.tv_map_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        }

    }

    private void addMapicon(List<MonitorBean> monitorBean) {
        // All three lists are emptied so each response rebuilds them. Markers and cluster items
        // are made in the same loop, which keeps overlayOptions and items in step.
        overlayOptions.clear();
        overlayList.clear();
        items.clear();
        if (monitorBean.size() > 0) {
            for (int i = 0; i < monitorBean.size(); i++) {
                List<MonitorBean.AdrListBean> adrList = monitorBean.get(i).getAdrList();
                if (adrList.size() > 0) {
                    for (int j = 0; j < adrList.size(); j++) {
                        MonitorBean.AdrListBean adrListBean = adrList.get(j);
                        if (TextUtils.isEmpty(adrListBean.getLat()) || TextUtils.isEmpty(adrListBean.getLng())) {
                            continue;
                        }
                        // A point without a coordinate is skipped. Double.parseDouble still throws
                        // on a non-numeric one, which aborts the whole loop.
                        LatLng point = new LatLng(Double.parseDouble(adrListBean.getLat()), Double.parseDouble(adrListBean.getLng()));
                        BitmapDescriptor fromResource = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_view);
                        MarkerOptions mo = new MarkerOptions().position(point).icon(fromResource);
                        overlayOptions.add(mo);
                        CustomMapItem customMapItem = new CustomMapItem(point, R.mipmap.icon_map_view);
                        // i and j let showDialog find this record again; for example, the third
                        // address of the second group gets firstIndex 1 and index 2.
                        customMapItem.setFirstIndex(i);
                        customMapItem.setIndex(j);
                        items.add(customMapItem);
                    }
                }
            }

            for (OverlayOptions options : overlayOptions) {
                // The returned overlays are kept so their positions can be read when fitting the
                // view. Each one comes from a MarkerOptions, which is why the later casts to
                // Marker hold.
                Overlay overlay = baiduMap.addOverlay(options);
                overlayList.add(overlay);
            }
            mClusterManager.addItems(items);
            // A tap on a single clustered item goes to showDialog and returns true.
            mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<CustomMapItem>() {
                @Override
                public boolean onClusterItemClick(CustomMapItem customMapItem) {
                    showDialog(customMapItem);
                    return true;
                }
            });
            // Repeats the fit once the map has finished loading. This pass gives the full view
            // width instead of half, with a third of the height.
            baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (Overlay overlay : overlayList) {
                        builder = builder.include(((Marker) overlay).getPosition());
                    }
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mapView.getWidth(), mapView.getHeight() / 3);
                    baiduMap.setMapStatus(u);
                }
            });
            // Also fits right away, without waiting for the load callback.
            zoomToSpan();
        }

    }

    /**
     * 缩放地图，使所有Overlay都在合适的视野内 注： 该方法只对Marker类型的overlay有效
     */
    public void zoomToSpan() {
        // Puts every marker position into one bounding box; an overlay that is not a Marker would
        // throw ClassCastException here.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : overlayList) {
            builder = builder.include(((Marker) overlay).getPosition());
        }
        // Passes the bounds with half the view width and a third of its height, then stores the
        // resulting zoom in mZoom.
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLngBounds(builder.build(), mapView.getWidth() / 2, mapView.getHeight() / 3);
        baiduMap.setMapStatus(u);
        mZoom = baiduMap.getMapStatus().zoom;
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    @Override
    protected void afterReLoginAction(List<Integer> loginParams) {

    }

    @Override
    protected void onResponse(Message msg) {
        // The base handler runs first. Only results whose success string equals "true" are read,
        // and only the map list tag is handled.
        super.onResponse(msg);
        BaseResult response = (BaseResult) msg.obj;
        if ("true".equals(response.getSuccess())) {
            switch (msg.what) {
                case R.id.get_map_view_lang:
                    // Clearing before addAll makes each response replace the earlier groups
                    // instead of adding to them.
                    monitorBean.clear();
                    List<MonitorBean> data = (List<MonitorBean>) response.getData();
                    monitorBean.addAll(data);
                    if (monitorBean != null) {
                        addMapicon(monitorBean);
                    }
                    break;
            }
        }
    }
}
