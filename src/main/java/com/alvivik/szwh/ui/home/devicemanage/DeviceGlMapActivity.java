/*
 * Shows devices near the user's current position on a Baidu map, filtered by a distance range and
 * a tender section. init reads the tender from the intent, builds five distance chips, hooks up
 * the tender picker and then asks for permissions. Once permissions are granted, a LocationClient
 * delivers fixes to MyLocationListener, which stores the latest one in bdLocation and requests the
 * device list until the first list arrives. Later requests come from chip taps or tender picks and
 * reuse the shared bdLocation, range and tenderValue. onSuccessResponse routes on msg.what,
 * filling the picker for tender lists and redrawing the markers for device lists.
 */
package com.alvivik.szwh.ui.home.devicemanage;

import android.Manifest;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.devicemanage.adapter.DeviceGlNearAdapter;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlNearBean;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlNearMarkBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.map.SzwhMyItem;
import com.alvivik.szwh.ui.logic.RyglLogic;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.util.ArrayList;
import java.util.List;

public class DeviceGlMapActivity extends DeviceGlMapBaseActivity {

    private BaseActivity.TitleBuilder titleBuilder;

    @BindView(R.id.rc_fujin)
    RecyclerView rcFujin;
    @BindView(R.id.option_tender)
    OptionLayout opTender;

    private RyglLogic ryglLogic;
    private AttendanceLogic attendanceLogic;

    /**
     * Range sent with each device request, in the same units as chip contents (1000 pairs with
     * "-1km"). It stays at this wide default until a chip is tapped.
     */
    private String range = "9999999";

    /**
     * tenderEdit is only the label shown in opTender, while tenderValue is the id sent to the
     * server. The placeholder id "0" is turned into null before sending.
     */
    private String tenderEdit = "";
    private String tenderValue = "";
    /**
     * Picker entries; after a tender list loads, index 0 is the "请选择标段" placeholder with id "0".
     */
    private List<BidBean> bdList = new ArrayList<>();

    /**
     * Distance chips; exactly one has isSelect true after any tap.
     */
    private List<DeviceGlNearBean> nearList = new ArrayList<>();
    private DeviceGlNearAdapter nearAdapter;

    private List<DeviceGlNearMarkBean> nearMark = new ArrayList<>();
    /**
     * Latest location fix, null until the first callback; chip taps and tender picks send a
     * request only when it is non-null.
     */
    private BDLocation bdLocation;

    /**
     * Becomes true when a device-list response arrives, even an empty one. After that, new fixes
     * stop triggering automatic requests; otherwise the one-second scan would re-query on every
     * fix.
     */
    private boolean initFirst = false;//首次加载

    @Override
    public void init() {
        super.init();
        tenderValue = getIntent().getStringExtra("tenderId");
        // Same "0" to null mapping as in the picker, so an intent carrying id "0" means no tender
        // is sent.
        if (tenderValue.equals("0")) tenderValue = null;
        tenderEdit = getIntent().getStringExtra("tender");
        opTender.setEditText(tenderEdit);

        setTitleName("附近设备");
        ryglLogic = registLogic(new RyglLogic(this, this));
        attendanceLogic = registLogic(new AttendanceLogic(this, this));

        initNearData();

        opTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                // The request id tags the reply, so onSuccessResponse can route it to the picker
                // branch.
                attendanceLogic.getRyglTenderList(R.id.get_location_tender);
            }
        });
        opTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int option1, int option2, int option3, View v) {
                // option1 indexes bdList including the placeholder. Picking index 0 sets
                // tenderValue to null and shows the placeholder name.
                if (bdList.size() > 0) {
                    tenderValue = bdList.get(option1).getId();
                    if ("0".equals(tenderValue)) tenderValue = null;
                    opTender.setEditText(bdList.get(option1).getName());
                    // Without a fix, a pick only updates the label; the new tenderValue is used by
                    // the next request.
                    if (bdLocation != null) {
                        showProgress();
                        ryglLogic.getDeviceNearList("" + bdLocation.getLatitude(), "" + bdLocation.getLongitude(), range, tenderValue, R.id.get_device_gl_near_list);
                    }
                }
            }
        });
        // Permissions are requested last, so location fixes can only start after the adapters and
        // listeners above are ready.
        getPermission();
    }

    public void initNearData() {
        // Each chip has a display title and content holding the range string. For example, "-2km"
        // carries "2000".
        DeviceGlNearBean nearBean1 = new DeviceGlNearBean();
        nearBean1.title = "-1km";
        nearBean1.content = "1000";
        nearBean1.isSelect = false;
        nearList.add(nearBean1);

        DeviceGlNearBean nearBean2 = new DeviceGlNearBean();
        nearBean2.title = "-2km";
        nearBean2.content = "2000";
        nearList.add(nearBean2);

        DeviceGlNearBean nearBean3 = new DeviceGlNearBean();
        nearBean3.title = "-3km";
        nearBean3.content = "3000";
        nearList.add(nearBean3);

        DeviceGlNearBean nearBean4 = new DeviceGlNearBean();
        nearBean4.title = "-4km";
        nearBean4.content = "4000";
        nearList.add(nearBean4);

        DeviceGlNearBean nearBean5 = new DeviceGlNearBean();
        nearBean5.title = "-5km";
        nearBean5.content = "5000";
        nearList.add(nearBean5);

        nearAdapter = new DeviceGlNearAdapter();
        rcFujin.setLayoutManager(new LinearLayoutManager(mContext));
        rcFujin.setAdapter(nearAdapter);
        nearAdapter.setNewData(nearList);

        nearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Single selection: every chip is cleared first, then only the tapped one is
                // marked. Tapping "-3km" (i = 2) sets range to "3000".
                for (int m = 0; m < nearList.size(); m++) {
                    nearList.get(m).isSelect = false;
                }
                range = nearList.get(i).content;
                nearList.get(i).isSelect = true;
                nearAdapter.notifyDataSetChanged();

                if (bdLocation != null) {
                    showProgress();
                    ryglLogic.getDeviceNearList("" + bdLocation.getLatitude(), "" + bdLocation.getLongitude(), range, tenderValue, R.id.get_device_gl_near_list);
                }
            }
        });
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_location_tender:
                // Clearing before addAll keeps repeated picker openings from stacking duplicate
                // entries.
                bdList.clear();
                bdList.addAll((List<BidBean>) baseResult.getData());
                if (bdList != null && bdList.size() > 0) {
                    // A placeholder with id "0" is inserted at the front; onItemSelect maps
                    // picking it back to a null tenderValue.
                    BidBean bindBean = new BidBean();
                    bindBean.setId("0");
                    bindBean.setTenderName("请选择标段");
                    bdList.add(0, bindBean);
                    opTender.notifyDataSetChanged(bdList);
                    opTender.showPickVerView();
                } else {
                    AppUtil.toast(mContext, "暂无数据");
                }

                break;
            case R.id.get_device_gl_near_list:
                // The map is wiped on every device-list reply before the new markers are drawn.
                mBaiduMap.clear();
                initFirst = true;
                // This local list holds device marks; it shadows the chip-list field of the same
                // name within this case only.
                List<DeviceGlNearMarkBean>  nearList = (List<DeviceGlNearMarkBean>) baseResult.getData();
                nearMark.clear();
                nearMark.addAll(nearList);
                if (nearMark != null && nearMark.size() > 0) {
                    // Old cluster items and the stored overlay handles are dropped so they match
                    // the fresh map.
                    mClusterManager.clearItems();
                    overlayList.clear();
                    List<SzwhMyItem> listMarker = new ArrayList<>();
                    for (int i = 0; i < nearMark.size(); i++) {
                        LatLng latLng = new LatLng(nearMark.get(i).lat, nearMark.get(i).lon);
                        // Each device gets two marks: a cluster item with a fixed icon, and a
                        // separate label overlay rendered from an inflated layout.
                        SzwhMyItem markerOne = new SzwhMyItem(latLng, 0, R.mipmap.icon_gcwl_dibang);
                        listMarker.add(markerOne);
                        final View view1 = LayoutInflater.from(mContext).inflate(R.layout.layout_gcwl_map_tip, null, false);
                        TextView tvTitle = view1.findViewById(R.id.tv_title);
                        String number = nearMark.get(i).equipmentNumber;
                        // Numbers longer than 4 characters show only their last 4. For example,
                        // "EQ20231234" gives "name(1234)", while "123" is shown whole as
                        // "name(123)".
                        if (!TextUtils.isEmpty(number) && number.length() > 4) {
                            String sub = number.substring(number.length() - 4, number.length());
                            tvTitle.setText(nearMark.get(i).equipmentName + "(" + sub + ")");
                        } else {
                            tvTitle.setText(nearMark.get(i).equipmentName + "(" + number + ")");
                        }
                        BitmapDescriptor mbitmap1 = BitmapDescriptorFactory.fromView(view1);
                        Overlay overlay1 = mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(mbitmap1));
                        overlayList.add(overlay1);
                    }
                    mClusterManager.addItems(listMarker);
                    mClusterManager.cluster();
                    // A single device is centred at zoom level 10; two or more are fitted into
                    // view by zoomToSpan.
                    if (listMarker.size() == 1) {
                        updateMap(listMarker.get(0).getPosition(), 10);
                    } else {
                        zoomToSpan();
                    }
                } else {
                    // With no devices, only a toast and initManager run; the map was already
                    // cleared above.
                    AppUtil.toast(mContext, "附近暂无设备~");
                    initManager(R.mipmap.label01, R.style.Cluster_TextBlue_10);
                }
                break;
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestType) {

    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Any failed request clears the map and toasts the server message.
        mBaiduMap.clear();
        AppUtil.toast(mContext, baseResult.getMsg());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mLocationClient stays null until permission is granted, so resume restarts it only after
        // that point.
        if (mLocationClient != null) mLocationClient.restart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the client and unregistering the listener ends callbacks that would otherwise
        // touch a destroyed activity.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myLocationListener);
        }
    }

    private void getPermission() {
        requestPermission(new BasePermissionActivity.GrantPermissionListener() {
            @Override
            public String[] initPermissionList() {
                // 在这里要将要检查的权限都返回
                return new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                };
            }

            @Override
            public void grantPermission() {
                // If the location service is off, a tip dialog is shown but the client is still
                // started.
                if (!isLocationEnabled()) {
                    showDialogTip("温馨提示", false, "开启位置服务,获取精准定位", null, false);
                }
                initLocationOption();
            }

            @Override
            public void denyPermission() {

            }
        });
    }

    /**
     * From KitKat on, reads LOCATION_MODE and returns false if that setting is missing. On older
     * versions, a non-empty allowed-providers string counts as enabled.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean isLocationEnabled = false;
            try {
                int locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
                isLocationEnabled = (locationMode != Settings.Secure.LOCATION_MODE_OFF);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            return isLocationEnabled;
        } else {
            String locationProviders = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    @Override
    protected void initToolbar() {
        // setTitleName relies on this builder, so it must be created before setTitleName runs.
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
    }

    public void setTitleName(String title) {
        titleBuilder.setTitle("附近设备")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    private void initLocationOption() {
        // The client is built only after permission is granted, which is why other methods check
        // it for null.
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption locationOption = new LocationClientOption();
        //注册监听函数
        myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        //设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        locationOption.setCoorType("bd09ll");

        //设置发起定位请求的间隔，单位ms
        locationOption.setScanSpan(1000);

        locationOption.setIsNeedAddress(true);
        locationOption.setNeedNewVersionRgc(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setNeedDeviceDirect(false);

        //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        locationOption.setLocationNotify(false);

        //WiFi缓存有效期，单位ms
        locationOption.setWifiCacheTimeOut(300000);

        //设置是否在stop的时候杀死定位进程
        locationOption.setIgnoreKillProcess(true);

        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIsNeedLocationPoiList(true);

        //设置是否收集Crash信息
        locationOption.SetIgnoreCacheException(false);

        locationOption.setOpenGps(true);
        locationOption.setIsNeedAltitude(false);
        //设置是否开启模拟数据错误检测
        locationOption.setEnableSimulateGps(false);

        locationOption.setOpenAutoNotifyMode();    //设置定位模式
        // The parameterised call follows the no-argument one, so its values are the ones set
        // before setLocOption.
        locationOption.setOpenAutoNotifyMode(3000, 1, 1);  //设置打开自动回调位置模式，位置变化时主动回调
        mLocationClient.setLocOption(locationOption);

        // start must follow setLocOption so the client runs with these options.
        mLocationClient.start();
    }

    public LocationClient mLocationClient = null;
    private DeviceGlMapActivity.MyLocationListener myLocationListener;

    /**
     * Runs once per fix, refreshing bdLocation so that later chip or tender requests use the
     * newest position.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation locData) {
            // Null fixes are ignored, so bdLocation keeps its last good value.
            if (locData != null) {
                bdLocation = locData;
                Log.e("dogllf", "获取当前地址--------- " + locData.getLatitude() + " " + locData.getLongitude() + " " + bdLocation.getAddrStr() + " " +
                        bdLocation.getLocationDescribe() + " " + mLocationClient.getVersion() + " " + bdLocation.getLocType());

                // Only fixes that arrive before the first device-list reply trigger automatic
                // requests.
                if (!initFirst) {
                    showProgress("获取设备信息");
                    ryglLogic.getDeviceNearList("" + bdLocation.getLatitude(), "" + bdLocation.getLongitude(), range, tenderValue, R.id.get_device_gl_near_list);
                }
            }
        }
    }

}
