/*
 * Shows one device-anomaly warning on a map. init inflates an info card from a ViewStub, sets up
 * the cluster manager and requests the device detail by the bean's unitId. The response fills the
 * card from both the device detail and the intent's TipContentBean. It then draws each fence line
 * from pointsBd as a polyline and places the device marker. addCarMark centres the map on a fixed
 * fallback point when the device has no longitude; otherwise it adds a cluster item plus a text
 * marker with the device number and zooms to it.
 */
package com.alvivik.szwh.ui.home.message.tip;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.transport.MyItem;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.map.BaseMapActivity;
import com.alvivik.szwh.ui.home.map.SzwhMyItem;
import com.alvivik.szwh.ui.home.message.bean.TipContentBean;
import com.alvivik.szwh.ui.home.message.bean.TipDeviceBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * describe ： 警示消息详情页 设备异常
 */

public class TipMsgDeviceActivity extends BaseMapActivity {
    @BindView(R.id.view_stub_refresh)
    ViewStub viewStub;
    /**
     * Inflated from the ViewStub in init. The six TextViews below are found inside it, and only
     * filled once the detail response arrives.
     */
    private View cardView;
    private TextView tvDeviceName, tvDeviceTender, tvDate, tvUser, tvJobName, tvPhone;
    /**
     * Registered with the base activity in init; its results come back through onSuccessResponse
     * and onErrorResponse, keyed by request id.
     */
    private TipMsgLogic msgLogic;
    private TipContentBean contentBean;

    private List<MyItem> items = new ArrayList<>();
    private LatLng latLng;
    private Polyline mPolyline;
    /**
     * Each polyline drawn from the detail response is appended here.
     */
    private List<Polyline> polylines = new ArrayList<>();

    /**
     * Holds the points of each fence line and is cleared at the start of each parse.
     */
    private List<List<LatLng>> latlngs = new ArrayList<>();

    @Override
    public void init() {
        // The base map setup runs before the logic is registered and the cluster manager is
        // configured.
        super.init();
        msgLogic = registLogic(new TipMsgLogic(this, mContext));
        contentBean = (TipContentBean) getIntent().getExtras().getSerializable("tip_content");
        viewStub.setLayoutResource(R.layout.layout_tip_device);
        // A ViewStub can be inflated only once, because inflating replaces it in the view tree;
        // init must not run twice on the same views.
        cardView = viewStub.inflate();
        tvDeviceName = cardView.findViewById(R.id.tv_device_name);
        tvDeviceTender = cardView.findViewById(R.id.tv_device_tender);
        tvDate = cardView.findViewById(R.id.tv_date);
        tvUser = cardView.findViewById(R.id.tv_user);
        tvJobName = cardView.findViewById(R.id.tv_device_job_name);
        tvPhone = cardView.findViewById(R.id.tv_phone);
        // Sets the cluster icon and text style for mClusterManager, which addCarMark fills later.
        initManager(R.mipmap.icon_pm_map, R.style.Cluster_TextBlue_16);
        showProgress();
        msgLogic.getNotifyDeviceDetail(contentBean.unitId, R.id.get_tip_device_detail);
        // Fallback map centre, used by addCarMark when the device has no longitude.
        latLng = new LatLng(39.930207, 116.479439);
    }

    private List<Overlay> overlayList = new ArrayList<>();

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult res = (BaseResult) msg.obj;
        int id = msg.what;
        switch (id) {
            case R.id.get_tip_device_detail:
                // The data is cast straight to TipDeviceBean, so this request id must carry that
                // type.
                TipDeviceBean deviceBean = (TipDeviceBean) res.getData();

                tvDeviceName.setText(TextUtils.isEmpty(deviceBean.equipmentName) ? "" : deviceBean.equipmentName);
                // Tender and date come from the intent's bean, not from the device detail.
                tvDeviceTender.setText(TextUtils.isEmpty(contentBean.tenderName) ? "" : contentBean.tenderName);
                tvDate.setText(TextUtils.isEmpty(contentBean.createTime) ? "" : contentBean.createTime);
                tvUser.setText(TextUtils.isEmpty(deviceBean.userName) ? "" : deviceBean.userName);
                tvJobName.setText(TextUtils.isEmpty(deviceBean.jobName) ? "" : deviceBean.jobName);
                tvPhone.setText(TextUtils.isEmpty(deviceBean.phone) ? "" : deviceBean.phone);

                // Malformed text throws JSONException, which is caught below.
                String points = deviceBean.pointsBd;
                List<LatLng> points_list = new ArrayList<>();
                try {
                    latlngs.clear();
                    // pointsBd is read as an array of lines, each an array of [longitude,
                    // latitude] pairs, e.g. [120.1, 30.2] gives longitude 120.1, latitude 30.2; a
                    // pair with fewer than two values yields a point at 0,0. A parse error skips
                    // the remaining lines.
                    JSONArray jsonArray = new JSONArray(points);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONArray lineArray = jsonArray.getJSONArray(i);
                        List<LatLng> list = new ArrayList<>();
                        for (int j = 0; j < lineArray.length(); j++) {
                            JSONArray pointArray = lineArray.getJSONArray(j);
                            double longitude = 0, latitude = 0;
                            // For a two-value pair the loop runs once, with k = 0: index 0 becomes
                            // longitude and index 1 latitude.
                            for (int k = 0; k < pointArray.length() / 2; k++) {
                                longitude = pointArray.getDouble(k);
                                latitude = pointArray.getDouble(k + 1);
                            }
                            list.add(new LatLng(latitude, longitude));
                        }
                        // A line with a single point is left as it is, with no closing point.
                        if (list.size() > 1) {
                            // Appends the first point again, so the line closes the fence.
                            list.add(new LatLng(list.get(0).latitude, list.get(0).longitude));
                        }
                        latlngs.add(list);
                        OverlayOptions mOverlayOptions = new PolylineOptions()
                                .width(6)
                                .points(list);
                        //获取绘制的线
                        Polyline mPolyline = (Polyline) mBaiduMap.addOverlay(mOverlayOptions);
                        mPolyline.setColor(0xfff06028);
                        polylines.add(mPolyline);
                    }

                    // The catch block also calls addCarMark, so the marker is placed even after a
                    // parse error. Any lines drawn before the error stay on the map.
                    addCarMark(deviceBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    addCarMark(deviceBean);
                }
                break;
        }
    }

    private void addCarMark(TipDeviceBean deviceBean) {
        // Drops earlier cluster items and earlier text-marker references before adding new ones.
        mClusterManager.clearItems();
        overlayList.clear();
        // Only longitude is tested. When it is present, latitude must also parse as a double, or
        // parseDouble throws.
        if (TextUtils.isEmpty(deviceBean.longitudeBd)) {
            setMapStats(latLng);
        } else {
            List<SzwhMyItem> carItems = new ArrayList<>();
            // This local latLng hides the field; it holds the device position, latitude first.
            LatLng latLng = new LatLng(Double.parseDouble(deviceBean.latitudeBd), Double.parseDouble(deviceBean.longitudeBd));
            carItems.add(new SzwhMyItem(latLng, 0, R.mipmap.icon_tip_car));

            // The text marker is a layout view rendered to a bitmap and placed at the same
            // position as the cluster item.
            View infoWindow = LayoutInflater.from(mContext).inflate(R.layout.layout_nothing_new, null, false);
            TextView descTv = infoWindow.findViewById(R.id.tv_device_num);
            descTv.setText("设备编号：" + (TextUtils.isEmpty(deviceBean.equipmentSnNumber) ? "" : deviceBean.equipmentSnNumber));
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(infoWindow);
            OverlayOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
            Overlay overlay = mBaiduMap.addOverlay(markerOptions);
            overlayList.add(overlay);

            mClusterManager.addItems(carItems);
            mClusterManager.cluster();
            // carItems holds exactly one item here, so updateMap centres on it at zoom level 10.
            if (carItems.size() == 1) {
                updateMap(carItems.get(0).getPosition(), 10);
            } else {
                zoomToSpan();
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult res = (BaseResult) msg.obj;
        // Shows the result's error text, or its message when the error is empty.
        AppUtil.toast(mContext, TextUtils.isEmpty(res.getError()) ? res.getMsg() : res.getError());
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("运行状态——详情").setShowToolbar(true).setShowBackEnable(true).build();
    }

    @Override
    protected void onMapLoadCallBack() {
        super.onMapLoadCallBack();

    }

    @Override
    protected void afterReLoginAction(List<Integer> msg_id) {

    }
}
