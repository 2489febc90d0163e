/*
 * Map screen for safety helmets. Once the map has loaded, it requests real-time data, places one
 * cluster item per device with an online or offline icon, and fills a bottom status bar with
 * counts. Bottom-bar taps open OnlinePersonActivity for on-site or registered people, or
 * HomeFragmentActivity with the SAFTY_HELMET flag for the not-wearing and fall entries. Tapping a
 * cluster item opens that device's track map. The refresh button requests the data again and
 * toggles the map between a rotated, tilted view and a flat one.
 */
package com.alvivik.szwh.ui.home.safetyhelmet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.home.HomeLogic;
import com.alvivik.szwh.ui.home.map.BaseMapActivity;
import com.alvivik.szwh.ui.home.map.SzwhMyItem;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.ClusterManager;
import com.alvivik.szwh.ui.home.safetyhelmet.bean.SafetyHomeBean;
import com.alvivik.szwh.ui.home.safetyhelmet.bean.SafetyRealBean;
import com.alvivik.szwh.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SafetyHelmetActivity extends BaseMapActivity implements View.OnClickListener {

    @BindView(R.id.view_stub_bottom)
    ViewStub viewStubBottom;

    @BindView(R.id.view_stub_refresh)
    ViewStub viewStubRefrsh;

    private TextView textRealtime;
    private TextView textOnline;
    private TextView textNowear;

    private TextView textFall;
    private TextView textZc;


    /**
     * false means the next refresh press applies the rotated, tilted view; each press flips it.
     */
    private boolean isfreash = false;
    private String zoomLevel;
    private String rotateangle;
    private String overlook;
    private HomeLogic homeLogic;

    @Override
    public void init() {
        super.init();
        homeLogic = registLogic(new HomeLogic(this, mContext));
        // The status text views used by onSuccessResponse exist only after this inflate, and a
        // ViewStub can be inflated only once, so this runs once in init.
        viewStubBottom.setLayoutResource(R.layout.layout_bottom_status);
        View view = viewStubBottom.inflate();
        view.findViewById(R.id.lin_online_layout).setOnClickListener(this);
        view.findViewById(R.id.lin_not_wear_layout).setOnClickListener(this);
        view.findViewById(R.id.lin_fallow_layout).setOnClickListener(this);
        view.findViewById(R.id.lin_zc_layout).setOnClickListener(this);

        textRealtime = view.findViewById(R.id.text_safety_real_time);
        textOnline = view.findViewById(R.id.text_safety_on_line);
        textNowear = view.findViewById(R.id.text_safety_not_wear);

        textFall = view.findViewById(R.id.text_safety_fallow);
        textZc = view.findViewById(R.id.text_safety_zc);

        viewStubRefrsh.setLayoutResource(R.layout.layout_refresh);
        View view_refresh = viewStubRefrsh.inflate();

        view_refresh.findViewById(R.id.image_refreash).setOnClickListener(this);

        // item.data holds the SafetyRealBean stored by addMarkerTomap; when it is null nothing
        // opens, and returning true consumes the click either way.
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<SzwhMyItem>() {
            @Override
            public boolean onClusterItemClick(SzwhMyItem item) {
                SafetyRealBean realBean = (SafetyRealBean) item.data;
                if (realBean != null) {
                    Intent intent = new Intent(mContext, ConstructionDetailMapActivity.class);
                    intent.putExtra("imei", realBean.getImei());
                    startActivity(intent);
                }
                return true;
            }
        });

    }


    @Override
    protected void onMapLoadCallBack() {
        // The first request waits for the map-loaded callback so markers are added to a ready map.
        showProgress();
        homeLogic.getRealTimeData(R.id.get_real_map_info);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("施工首页")
                .setShowToolbar(true)
                .setShowBackEnable(true).build();

    }


    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_refreash:
                homeLogic.getRealTimeData(R.id.get_real_map_info);
                // zoomToSpan works on the markers already on the map, and the zoom it sets is read
                // back on the next line so the tilt change keeps it.
                zoomToSpan();
                zoomLevel = String.valueOf(mBaiduMap.getMapStatus().zoom);
                //当前地图比例
                if (!isfreash) {
                    // Presses alternate: the first sets rotation 180 and overlook -45, the second
                    // returns both to 0, and so on.
                    rotateangle = "180";
                    overlook = "-45";
                } else {
                    rotateangle = "0";
                    overlook = "0";
                }

                isfreash = !isfreash;

                updateMapStatus(zoomLevel, rotateangle, overlook);
                break;
            case R.id.lin_online_layout:
                //在场人员界面
                goOnlineActivity("1", "在场人数");

                break;
            case R.id.lin_not_wear_layout:
            // Not-wearing and fall taps share one target; finish() closes this map so going back
            // does not return here.
            case R.id.lin_fallow_layout:
                Intent intent = new Intent(mContext, HomeFragmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(Constants.SAFTY_HELMET, "true");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            case R.id.lin_zc_layout:
                //在册人员界面
                goOnlineActivity("0", "在册人数");
                break;
            default:
                break;
        }
    }

    /**
     * requestType is the REQUEST_TYPE that OnlinePersonActivity reads: "0" for the roster, "1"
     * for on-site people. title becomes the screen's title.
     */
    private void goOnlineActivity(String requestType, String title) {
        Intent intent = new Intent(mContext, OnlinePersonActivity.class);
        intent.putExtra("REQUEST_TYPE", requestType);
        intent.putExtra(OnlinePersonActivity.TITLE_TAG, title);
        startActivity(intent);
    }

    /**
     * Clears earlier cluster items and overlays before adding new ones, so repeated refreshes do
     * not stack markers.
     */
    private void addMarkerTomap(SafetyHomeBean data) {
        mClusterManager.clearItems();
        for (Overlay old : overlayList) {
            old.remove();
        }
        overlayList.clear();
        List<SzwhMyItem> items = new ArrayList<>();
        for (SafetyRealBean realBean : data.getDataList()) {
            LatLng latLng = new LatLng(StringUtil.convertToDouble(realBean.getLat()), StringUtil.convertToDouble(realBean.getLon()));
            int imageRes;
            // Only the exact string "0" picks the offline icon; any other value is drawn as
            // online.
            if (realBean.getIsOnLine().equals("0"))
                imageRes = R.mipmap.icon_safety_offline;
            else
                imageRes = R.mipmap.icon_safety_online;

            SzwhMyItem szwhMyItem = new SzwhMyItem(realBean, latLng, imageRes);
            items.add(szwhMyItem);

            // Each device also gets a plain overlay drawn from this layout at the same position;
            // it is tracked in overlayList so the next call removes it.
            View view = getLayoutInflater().inflate(R.layout.layout_nothing, null, false);

            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);

            Overlay overlay = mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(descriptor));
            overlayList.add(overlay);
        }

        mClusterManager.addItems(items);
        mClusterManager.cluster();

        // With one device, the map centres on it at zoom 22; with several, zoomToSpan fits them
        // all.
        if (items.size() == 1) {
            updateMap(items.get(0).getPosition(), 22);
        } else {
            zoomToSpan();
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);

        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_real_map_info:
                if ("true".equals(result.getSuccess())) {
                    SafetyHomeBean data = (SafetyHomeBean) result.getData();
                    if (data != null) {
                        // An empty or missing device list keeps the old markers and data time, but
                        // the four counts below are still updated.
                        if (data.getDataList() != null && data.getDataList().size() > 0) {
                            addMarkerTomap(data);
                            textRealtime.setText("数据时间: " + data.getOnLineTime());
                        }

                        textOnline.setText(String.valueOf(data.getOnLineCount()));
                        textNowear.setText(String.valueOf(data.getIsWearingHatCount()));
                        textFall.setText(String.valueOf(data.getDropFallCount()));
                        textZc.setText(String.valueOf(data.getZaiCeCount()));
                    }
                }
                break;
        }
    }
}
