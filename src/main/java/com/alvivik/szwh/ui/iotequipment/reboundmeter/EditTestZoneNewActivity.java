/*
 * Collects up to sixteen readings per test zone from a Bluetooth rebound device, or from typing,
 * into a grid of sixteen cells, and uploads each finished zone as measuring points. Bytes from
 * BluetoothChatService arrive on mHandler and are stitched into frames that start with '$' and end
 * with '#'. processReadData decodes each frame and updateUI writes the value into the focused cell
 * and moves focus on; the sixteenth cell triggers the upload and a notify sound, and the next
 * reading starts a new zone through updataServeyArea. The lifecycle methods start, reconnect and
 * tear down the static chat service, the media player and the location client, whose callbacks
 * keep gpsLat and gpsLng current for the result returned on back.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.gallelor.ReboundDeviceInit;
import com.gallelor.bean.AddPointBean;
import com.gallelor.bluetooth.BluetoothChatService;
import com.gallelor.bluetooth.DeviceListActivity;
import com.gallelor.util.TestHammerUtils;
import com.gallelor.widget.popview.EasyPopup;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Several fields are static, so their values, such as the chat service, the frame buffer and the
 * zone number, outlive one instance and are seen by the next instance that opens.
 */
public class EditTestZoneNewActivity extends BaseWisdomSiteActivity {

    /**
     * Number of cells per zone. Loops run from 1 to MAXDATAVNUM inclusive, and in updateUI an
     * index of MAXDATAVNUM + 1 marks a zone that is already full.
     */
    private static final int MAXDATAVNUM = 16;// 最大数据值的数量
    /**
     * Maps each 1-based cell position to its EditText view id. It is filled once in the static
     * block, read by the grid methods, and searched in reverse by getKeyFromHashMapValue.
     */
    private static final HashMap<Integer, Integer> sTestZoneIdMap = new HashMap<Integer, Integer>();
    // Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    /**
     * These are the msg.what values that mHandler handles. MESSAGE_STATE_CHANGE carries the
     * connection state in arg1, and MESSAGE_READ carries the number of valid bytes in arg1.
     */
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static final int PROJECT_ID = 6;
    // Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    LinearLayout layoutContainer;
    public static BluetoothChatService mChatService = null;
    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    /**
     * Frame assembly state kept between handler messages. mFoundStartPrefix stays true from a
     * chunk that starts with '$' until the chunk that ends with '#', and mTempReadData holds the
     * text gathered so far.
     */
    private static boolean mFoundStartPrefix = false;
    private static String mTempReadData = null;
    private String mConnectedDeviceName = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    private static int mProjectRwbh;
    private static String mComponentJgbw;
    private static boolean mIsNeedTanferData = false;
    private static String mDeviceIMEI = null;
    private static long mHitTimes = 0;
    public static String mDefaultBluetoothAddress;
    /**
     * Limit on automatic reconnect attempts after the link drops. mBlueTooth_Connect_Times counts
     * the attempts and is reset to zero when state 3 is reported.
     */
    public int BLUETOOTH_TRY_TIMES = 3;
    public int mBlueTooth_Connect_Times = 0;
    /**
     * The device that mHandler retries. It is set when the saved address is connected with no
     * existing service, and when a device is picked from the list.
     */
    public BluetoothDevice mSelectBtDevice = null;
    private static String mComponentId;
    private static Socket mSocket;
    private MediaPlayer mMediaPlayer;
    /**
     * Set in onStop and cleared in onResume under the activity's monitor, so a notify thread that
     * runs after stop neither creates nor starts a player.
     */
    private boolean mIsStopped = false;
    private EasyPopup mItemPopupView;
    private TextView mTitle, testZoneNumberValue;
    /**
     * 1-based position of the next cell to fill. Values 1 to 16 name a cell and 17 means the zone
     * is full; stop and destroy reset it to 1.
     */
    private int mTestDataIndex = 1;

    static {
        // Cell n maps to view data n. All sixteen keys must be present, because lookups call
        // intValue() on the result.
        sTestZoneIdMap.put(1, R.id.data1);
        sTestZoneIdMap.put(2, R.id.data2);
        sTestZoneIdMap.put(3, R.id.data3);
        sTestZoneIdMap.put(4, R.id.data4);
        sTestZoneIdMap.put(5, R.id.data5);
        sTestZoneIdMap.put(6, R.id.data6);
        sTestZoneIdMap.put(7, R.id.data7);
        sTestZoneIdMap.put(8, R.id.data8);
        sTestZoneIdMap.put(9, R.id.data9);
        sTestZoneIdMap.put(10, R.id.data10);
        sTestZoneIdMap.put(11, R.id.data11);
        sTestZoneIdMap.put(12, R.id.data12);
        sTestZoneIdMap.put(13, R.id.data13);
        sTestZoneIdMap.put(14, R.id.data14);
        sTestZoneIdMap.put(15, R.id.data15);
        sTestZoneIdMap.put(16, R.id.data16);
    }

    /**
     * Last fix from the location listener. It stays 0.0 until the first callback and is returned
     * to the caller on back.
     */
    private double gpsLat = 0.0;
    private double gpsLng = 0.0;
    /**
     * Id of the zone that saved points are attached to. It comes from the intent and is replaced
     * by the reply to each zone-creation request in onSuccessResponse.
     */
    private String surveyAreaId;

    private SteelLogic steelLogic;

    private LocationClient mLocClient;

    /**
     * 获取gps数据
     */
    private void getGPSData() {
        // 定位初始化
        mLocClient = new LocationClient(this);
        // The listener copies each fix into gpsLat and gpsLng. With the 3000 ms scan span set
        // below, fixes keep arriving until onDestroy stops the client.
        mLocClient.registerLocationListener(new MyLocationListenner());
        setLocationOption();
        setLocationOption();
        mLocClient.start();
    }

    @Override
    public void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        // A failed request hides the progress shown by updataServeyArea, tells the user that entry
        // failed and closes the screen, so any cells not yet uploaded are discarded.
        hideProgress();
        AppUtil.toast(this, "数据录入失败，请重新录入");
        finish();
    }

    /**
     * 设置定位参数
     */
    private void setLocationOption() {
        // Requests bd09ll coordinates with address data, network-first priority and no cached fix.
        // It applies them to mLocClient, which must already exist.
        LocationClientOption option = new LocationClientOption();
        // 打开GPS
        option.setOpenGps(true);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        option.setServiceName("com.baidu.location.service_v2.9");
        option.setIsNeedLocationPoiList(true);
        option.setAddrType("all");
        // 设置发起定位请求的间隔时间为3000ms
        option.setScanSpan(3000);
        // 设置定位优先级
        option.setPriority(LocationClientOption.NetWorkFirst);
        // 禁止启用缓存定位
        option.disableCache(true);
        mLocClient.setLocOption(option);
    }

    /**
     * Synchronized on the activity, the same monitor that onStop and the notify thread use for
     * mIsStopped. An existing service in state 0 or 1 is restarted, and in state 3 only the title
     * is refreshed. With no service, the last connected address is loaded and startBlueTooth
     * either connects to it or opens the device list.
     */
    @Override
    public synchronized void onResume() {
        super.onResume();
        mIsStopped = false;
        if (mChatService != null) {
            // 0: 无连接, 1: 监听中, 3: 已连接
            if (mChatService.getState() == 0 ||
                    mChatService.getState() == 1) {
                mChatService.start();
            } else if (mChatService.getState() == 3) {
                mTitle.setText(getString(R.string.title_connected_to));
                mTitle.setTextColor(Color.GREEN);
            }
        } else {
            String btName = readSharedPreferences(TestHammerUtils.PREFERENCE_LAST_CONNECTED_DEVICE);

            if (!TextUtils.isEmpty(btName)) {
                mDefaultBluetoothAddress = btName;
            } else {
                mDefaultBluetoothAddress = null;
            }

            startBlueTooth();
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // With the index back at 1, updateUI reads the position from the focused cell again when
        // readings resume, instead of treating the zone as full.
        mTestDataIndex = 1;
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The flag is set and the player released under one lock. A notify thread either finishes
        // its setup before this block or sees mIsStopped and returns.
        synchronized (this) {
            mIsStopped = true;
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the last location as "lng" and "lat" with RESULT_OK. The toolbar back button
        // sends the same extras.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putDouble("lng", gpsLng);
        bundle.putDouble("lat", gpsLat);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service is static, so it is stopped and nulled here. The next instance's onResume
        // then sees null and builds a fresh service tied to its own handler.
        if (mChatService != null) {
            mChatService.stop();
            mChatService = null;
        }
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        synchronized (this) {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
        mTestDataIndex = 1;
        if (mLocClient != null) {
            mLocClient.stop();
        }
    }

    /**
     * 对EditText进行分配宽度
     */
    private void computeEditCellWidth(int cellResId, int width) {
        EditText cellET = (EditText) findViewById(cellResId);
        cellET.setWidth(width);
    }

    private void startBlueTooth() {
        // With no adapter, this path ends with a toast. A disabled adapter makes the code ask the
        // user to enable it, and onActivityResult continues from there. A saved address is
        // connected directly; without one the device list opens, and an existing service is
        // stopped and rebuilt first.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // If the adapter is null, then Bluetooth is not supported
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        } else {
            if (mChatService == null) {
                setupChat();
                if (!TextUtils.isEmpty(mDefaultBluetoothAddress)) {
                    BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mDefaultBluetoothAddress);
                    // Stored so that mHandler can retry this device when the connection drops.
                    mSelectBtDevice = device;
                    mChatService.connect(device);
                } else {
                    startSearchDeviceList();
                }
            } else {
                if (!TextUtils.isEmpty(mDefaultBluetoothAddress)) {
                    BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mDefaultBluetoothAddress);
                    mChatService.connect(device);
                } else {
                    mChatService.stop();
                    mChatService = null;
                    setupChat();
                    startSearchDeviceList();
                }
            }
        }
    }

    // The Handler that gets information back from the BluetoothChatService
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is built with the looper of the thread that creates the activity, so
            // these cases run on the UI thread and can touch views directly.
            switch (msg.what) {
                case EditTestZoneNewActivity.MESSAGE_STATE_CHANGE:
                    switch (msg.arg1) {
                        case 3: // 已连接
                            mTitle.setText(getString(R.string.title_connected_to));
                            mTitle.setTextColor(Color.GREEN);
                            mBlueTooth_Connect_Times = 0;
                            break;
                        case 2: // 连接中
                            mTitle.setText(getString(R.string.title_connecting));
                            break;
                        case 1: // 监听中
                        case 0: // 无连接
                            String statusTitle = getString(R.string.title_not_connected);
                            // A retry happens only when a device was chosen and a service exists.
                            // With BLUETOOTH_TRY_TIMES at 3, drops one to three show attempts 1 to
                            // 3 and reconnect. A fourth drop only shows the not-connected title,
                            // until a connection resets the counter.
                            if ((mBlueTooth_Connect_Times < BLUETOOTH_TRY_TIMES) && (mSelectBtDevice != null
                                    && mChatService != null)) {
                                statusTitle += "重新尝试第" + (mBlueTooth_Connect_Times + 1) + "次";
                                mTitle.setText(statusTitle);
                                mChatService.connect(mSelectBtDevice);
                                mBlueTooth_Connect_Times++;
                            } else {
                                mTitle.setText(statusTitle);
                            }
                            mTitle.setTextColor(Color.RED);
                            break;
                    }
                    break;
                case EditTestZoneNewActivity.MESSAGE_WRITE:
                    byte[] writeBuf = (byte[]) msg.obj;
                    String writeMessage = new String(writeBuf);
                    break;
                case EditTestZoneNewActivity.MESSAGE_READ:
                    final byte[] readBuf = (byte[]) msg.obj;
                    // Only the first arg1 bytes of the buffer are valid, so the string is built
                    // from that length alone.
                    String readMessage = new String(readBuf, 0, msg.arg1);
                    // A chunk that starts with '$' opens a new frame and discards any partial one.
                    // If it also ends with '#', it is a whole frame and is processed at once.
                    if ((readMessage.startsWith("$"))) {
                        mTempReadData = readMessage;
                        mFoundStartPrefix = true;
                        if (readMessage.endsWith("#")) {
                            processReadData(mTempReadData);
                            mTempReadData = null;
                            mFoundStartPrefix = false;
                            return;
                        }
                    }
                    // For example, the chunks "$2" and then "A#" leave mTempReadData at "$2" and
                    // then call processReadData("$2A#"). Middle chunks with neither marker are
                    // appended.
                    if (mFoundStartPrefix && (readMessage.endsWith("#"))) {
                        processReadData(mTempReadData + readMessage);
                        mTempReadData = null;
                        mFoundStartPrefix = false;
                        return;
                    } else {
                        if (mFoundStartPrefix && !readMessage.startsWith("$")) {
                            mTempReadData += readMessage;
                        }
                        // A frame that grows past 1024 bytes without a '#' is dropped, so a lost
                        // end marker cannot make the buffer grow without limit.
                        if (mTempReadData != null && mTempReadData.getBytes().length > 1024) {
                            mTempReadData = null;
                            mFoundStartPrefix = false;
                            return;
                        }
                    }
                    break;
                case EditTestZoneNewActivity.MESSAGE_DEVICE_NAME:
                    // The name comes in the message bundle under DEVICE_NAME and is shown in a
                    // short toast.
                    mConnectedDeviceName = msg.getData().getString(EditTestZoneNewActivity.DEVICE_NAME);
                    Toast.makeText(getApplicationContext(), "连接到:"
                            + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    break;
                case EditTestZoneNewActivity.MESSAGE_TOAST:
                    Toast.makeText(getApplicationContext(), msg.getData().getString(EditTestZoneNewActivity.TOAST),
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * The start button opens the device list again so the user can choose or change the device.
     */
    private final View.OnClickListener mstart_testListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            startSearchDeviceList();
        }
    };

    public void setupChat() {
        // The service reports back through mHandler. Callers connect or open the device list right
        // after this, so the service must be created first.
        mChatService = new BluetoothChatService(this, mHandler);
    }

    public void startSearchDeviceList() {
        Intent serverIntent = new Intent(this, DeviceListActivity.class);
        startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
    }

    public void writeSharedPreferences(String key, String value)
    {
        // commit writes synchronously, so the picked address is stored before the connection
        // attempt that follows it in onActivityResult.
        SharedPreferences sharedPreferences = this.getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String readSharedPreferences(String key)
    {
        SharedPreferences sharedPreferences = this.getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS,
                Context.MODE_PRIVATE);
        // Returns null when nothing has been saved, which onResume treats as having no default
        // device.
        return sharedPreferences.getString(TestHammerUtils.PREFERENCE_LAST_CONNECTED_DEVICE, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The picked address becomes the default for this and later sessions and is connected
            // now. A cancelled pick changes nothing. This step relies on mChatService having been
            // created.
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == Activity.RESULT_OK) {
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    mDefaultBluetoothAddress = address;
                    BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                    writeSharedPreferences(TestHammerUtils.PREFERENCE_LAST_CONNECTED_DEVICE, address);
                    mSelectBtDevice = device;
                    mChatService.connect(device);
                }
                break;
            // Once Bluetooth has been turned on, the service is created and the user picks a
            // device. A refusal shows a toast and closes the screen.
            case REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    setupChat();
                    startSearchDeviceList();
                } else {
                    Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
                    finish();
                }
        }
    }


    @Override
    public void init() {
        Log.i("dogllf", "2");
        // Registers the logic object for network requests. The R.id passed with each request comes
        // back as message.what in onSuccessResponse.
        steelLogic = registLogic(new SteelLogic(this, mContext));
        layoutContainer = (LinearLayout) findViewById(R.id.layout_container);
        LinearLayout.LayoutParams lp =
                (LinearLayout.LayoutParams) ((LinearLayout) findViewById(
                        R.id.dataRow1)).getLayoutParams();
        lp.setMargins(1, 1, 1, 1);
        inflateTableViewWidth();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        mComponentId = intent.getStringExtra("componentId");
        // The value is -1 when the extra is absent. The zone number view is then never looked up
        // and testZoneNumberValue stays null, which updateUI checks for.
        mProjectRwbh = intent.getIntExtra("number", -1);
        if (-1 != mProjectRwbh) {
            testZoneNumberValue = (TextView) findViewById(R.id.testZoneNumber_value);
            testZoneNumberValue.setText("测区序号：" + mProjectRwbh);
        }
        String mStructureNamePile = intent.getStringExtra("structureNamePile");
        ((TextView) findViewById(R.id.tv_his_num)).setText(mStructureNamePile + "");
        String autoRecordNo = intent.getStringExtra("autorecordno");
        if (!TextUtils.isEmpty(autoRecordNo)) {
            ((TextView) findViewById(R.id.project_rwbh_value)).setText(autoRecordNo);
        }
        mComponentJgbw = intent.getStringExtra("goujian");
        if (!TextUtils.isEmpty(mComponentJgbw)) {
            ((TextView) findViewById(R.id.component_jgbw_value)).setText(mComponentJgbw);
        }
        surveyAreaId = getIntent().getStringExtra("surveyAreaId");
        SharedPreferences sharedPreferences = this.getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS,
                Context.MODE_PRIVATE);
        // Network transfer flag from preferences. It is read again further down, together with the
        // device id and the hit count.
        mIsNeedTanferData = sharedPreferences.getBoolean(TestHammerUtils.PREFERENCE_NETWORK_ENABLE_KEY, false);
        EditText firstET = ((EditText) findViewById(R.id.data1));
        firstET.requestFocus();
        Button button = ((Button) findViewById(R.id.start_test));
        button.setOnClickListener(mstart_testListener);
        final Button btnOnlyInput = (Button) findViewById(R.id.input_test_only);
        btnOnlyInput.setVisibility(View.VISIBLE);
        // In test and local build flavors, the input button fills the next cell with a random
        // value from 0 to 99. This skips the 20 to 89 range check that processReadData applies to
        // device readings.
        if (ReboundDeviceInit.getBuildFlavor().contains("test") ||
                ReboundDeviceInit.getBuildFlavor().contains("local")) {
            final Random random = new Random();
            btnOnlyInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateUI(String.valueOf(random.nextInt(100)));
                }
            });
        }
        // The date and time shown are taken once, when the screen opens.
        long testZoneTime = System.currentTimeMillis();
        TextView testZoneTimeTV = (TextView) findViewById(R.id.testZoneDate_value);
        setDateAndTime(testZoneTimeTV, testZoneTime);
        mTitle = (TextView) findViewById(R.id.bluetooth_status);
        getGPSData();

        sharedPreferences = this.getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS, Context.MODE_PRIVATE);
        mIsNeedTanferData = sharedPreferences.getBoolean(TestHammerUtils.PREFERENCE_NETWORK_ENABLE_KEY, false);
        TextView networkTitle = (TextView) findViewById(R.id.network_status);
        mDeviceIMEI = sharedPreferences.getString(TestHammerUtils.PREFERENCE_DEVICE_ID_KEY, "");
        mHitTimes = sharedPreferences.getLong(TestHammerUtils.PREFERENCE_HIT_TIMES_KEY, 0);

        // The status line has three outcomes: transfer disabled, transfer enabled with a network,
        // and transfer enabled without one.
        if (mIsNeedTanferData) {
            if (TestHammerUtils.isNetworkAvailable(this)) networkTitle.setText(R.string.notice_network_connected);
            else networkTitle.setText(R.string.notice_network_notconnected);
        } else {
            networkTitle.setText(R.string.disable_internet_transfer);
        }
    }

    private void setDateAndTime(TextView tvTestZoneTime, long time) {
        StringBuilder dataTimeSb = new StringBuilder();
        // Shows the date with abbreviated month and weekday plus the year, then a space and the
        // time. The time is in 24-hour form when the system uses it, and empty parts are skipped.
        String dateStr = DateUtils.formatDateTime(this, time, DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        if (!TextUtils.isEmpty(dateStr)) dataTimeSb.append(dateStr);

        int nFormatFlag = DateUtils.FORMAT_SHOW_TIME;
        if (DateFormat.is24HourFormat(this))
            nFormatFlag |= DateUtils.FORMAT_24HOUR;
        String timeStr = DateUtils.formatDateTime(this, time, nFormatFlag);
        if (!TextUtils.isEmpty(timeStr)) dataTimeSb.append(" ").append(timeStr);

        tvTestZoneTime.setText(dataTimeSb.toString());
    }

    @Override
    protected void initToolbar() {
        // The toolbar back button does the same as onBackPressed: it returns lat and lng with
        // RESULT_OK and finishes.
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("开始检测")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .setOnBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putDouble("lng", gpsLng);
                        bundle.putDouble("lat", gpsLat);
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }).build();
    }

    /**
     * 组装测区各个数据
     *
     * @return 测区数据
     */
    private String composeTestZoneData() {
        // Joins all sixteen cells in order with commas, and empty cells stay as empty fields. For
        // example, cells 42, blank and 38 start the string as "42,,38".
        String testZone = "";
        for (int i = 1; i <= MAXDATAVNUM; i++) {
            String data = ((EditText) findViewById(sTestZoneIdMap.get(i).intValue())).getText()
                    .toString();

            if (i > 1) {
                testZone += "," + data;
            } else {
                testZone = data;
            }
        }
        return testZone;
    }

    private void saveTestZoneData(String data) {
        // String.split drops trailing empty fields, so blank last cells mean fewer than sixteen
        // points are sent. Each point is numbered by its 1-based position and tagged with the
        // current surveyAreaId.
        String[] stringArray = data.split(",");
        List<AddPointBean> listBeans = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            AddPointBean pointBean = new AddPointBean();
            pointBean.setValue(stringArray[i]);
            pointBean.setSurveyAreaId(surveyAreaId);
            pointBean.setMeasuringPointNumber(i + 1);
            listBeans.add(pointBean);
        }
        steelLogic.reboundMeasuringPointAdd(listBeans, R.id.survey_upload_data);

    }

    private void resetTestZoneUI() {
        for (int i = 1; i <= MAXDATAVNUM; i++) {
            // Clears every cell and puts focus back on the first, so the next reading goes to cell
            // 1.
            EditText et = ((EditText) findViewById(sTestZoneIdMap.get(i).intValue()));
            et.setText("");
            if (i == 1) et.requestFocus();
        }
    }

    /**
     * 更新UI
     *
     * @param readMessage
     */
    private void updateUI(String readMessage) {
        if (TextUtils.isEmpty(readMessage))
            return;
        // An index of 17 means the previous zone is full, and values 1 to 16 fill a cell. Any
        // other stored index leaves everything unchanged.
        if (mTestDataIndex > 0 && mTestDataIndex <= (MAXDATAVNUM + 1)) {
            if (mTestDataIndex == (MAXDATAVNUM + 1)) {
                // 上一测区已测完，新建测区后从第一格重新填写
                mProjectRwbh++;
                if (testZoneNumberValue != null) testZoneNumberValue.setText("测区序号：" + mProjectRwbh);
                resetTestZoneUI();
                updataServeyArea();

                mTestDataIndex=1;
                EditText firstET = (EditText) findViewById(sTestZoneIdMap.get(mTestDataIndex));
                firstET.setText(readMessage);

                EditText nextET =
                        (EditText) findViewById(sTestZoneIdMap.get(mTestDataIndex + 1));
                nextET.requestFocus();
                mTestDataIndex++;
            } else {
                // The cell comes from focus rather than from mTestDataIndex, so tapping a cell
                // sends the next reading there. With no focus, it falls back to cell 1.
                int currentId = 0;
                View currentFocus = getCurrentFocus();
                if (currentFocus == null) {
                    mTestDataIndex = 1;
                    currentId = R.id.data1;// 设置默认ID,有可能当前没有正在输入的EditText
                } else {
                    currentId = currentFocus.getId();
                    mTestDataIndex = getKeyFromHashMapValue(sTestZoneIdMap, currentId);
                }

                // For example, with focus in cell 5 the index becomes 5, the value is written,
                // focus moves to cell 6 and the index ends at 6. At cell 16 the zone is uploaded
                // and the index ends at 17.
                EditText targetEt = (EditText) findViewById(currentId);

                targetEt.setText(readMessage);

                // 第十六组数据设置完后,上传测区数据并播放提示音
                if (mTestDataIndex == MAXDATAVNUM) {
                    String testZoneData = composeTestZoneData();
                    saveTestZoneData(testZoneData);

                    // Playback runs on its own thread, which takes the activity's lock and checks
                    // mIsStopped first.
                    mAudioPlayThread curAudioPlayThread = new mAudioPlayThread();
                    curAudioPlayThread.start();
                } else {
                    EditText nextET =
                            (EditText) findViewById(sTestZoneIdMap.get(mTestDataIndex + 1));
                    nextET.requestFocus();
                }
                mTestDataIndex++;
            }
        }
    }

    private void updataServeyArea() {
        // Shows progress, which onErrorResponse hides on failure. It sends the component id and
        // the new zone number as text, and the reply sets surveyAreaId.
        showProgress();
        steelLogic.reboundSurveyAreaAdd(mComponentId, "" + mProjectRwbh, R.id.survey_update_data);
    }

    private Integer getKeyFromHashMapValue(HashMap<Integer, Integer> idMap,
                                           Integer viewId) {
        // Reverse lookup that returns the 1-based cell position for a view id. It returns -1 for
        // null input or for a view that is not one of the sixteen cells.
        Integer cellIndex = -1;
        if (null == idMap || null == viewId) return cellIndex;
        for (int i = 1; i <= MAXDATAVNUM; i++) {
            if (idMap.get(i).intValue() == viewId.intValue()) {
                cellIndex = i;
                break;
            }
        }
        return cellIndex;
    }

    /**
     * 处理接收的数据
     *
     * @param rawData:原始数据
     */
    private void processReadData(String rawData) {
        // Parses a frame such as "$2A#". The '$' is skipped, any "80" pair is dropped, the first
        // two remaining characters are read as hex, and the rest up to '#' is ignored. For
        // example, "2A" gives 42, which is within 20 to 89, so updateUI("42") runs; "$802A#" gives
        // the same result.
        if (TextUtils.isEmpty(rawData)) return;
        StringBuilder sb = new StringBuilder(rawData);
        String strTmp;
        String result = null;
        strTmp = "";
        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);
            if (c == '$') continue;
            strTmp = strTmp + c;

            if (strTmp.equals("80")) {// 去除80H
                strTmp = "";
                continue;
            }

            // A single character before '#' makes the two-character candidate include the '#', for
            // example "5#". That fails hex parsing below and the frame is dropped.
            if (result == null && strTmp.length() == 2) {
                result = strTmp;
                strTmp = "";
                continue;
            }
            if (c == '#') {
                strTmp = strTmp.substring(0, strTmp.length() - 1);
                break;
            }
        }
        if (result == null) return;
        int mReadValueInt;
        try {
            mReadValueInt = Integer.valueOf(result, 16);
        } catch (NumberFormatException e) {
            return;
        }
        // Only values from 20 to 89 inclusive reach the grid; all others are discarded without
        // notice.
        if (mReadValueInt > 19 && mReadValueInt < 90) {
            updateUI((Integer.valueOf(result, 16).toString()));
        }
    }

    /**
     * 为布局中的EditText控件分配宽度
     */
    private void inflateTableViewWidth() {
        // Each cell gets a quarter of the display width, so a 1080 px display gives 270 px cells.
        int width = (getWindowManager().getDefaultDisplay()).getWidth() / 4;

        computeEditCellWidth(R.id.data1, width);
        computeEditCellWidth(R.id.data2, width);
        computeEditCellWidth(R.id.data3, width);
        computeEditCellWidth(R.id.data4, width);

        computeEditCellWidth(R.id.data5, width);
        computeEditCellWidth(R.id.data6, width);
        computeEditCellWidth(R.id.data7, width);
        computeEditCellWidth(R.id.data8, width);

        computeEditCellWidth(R.id.data9, width);
        computeEditCellWidth(R.id.data10, width);
        computeEditCellWidth(R.id.data11, width);
        computeEditCellWidth(R.id.data12, width);

        computeEditCellWidth(R.id.data13, width);
        computeEditCellWidth(R.id.data14, width);
        computeEditCellWidth(R.id.data15, width);
        computeEditCellWidth(R.id.data16, width);
    }

    /**
     * One-shot thread started for each finished zone. It holds the activity lock while it checks
     * mIsStopped and creates the player, so onStop or onDestroy cannot release the player between
     * those steps. The player is created once and reused for later zones.
     */
    class mAudioPlayThread extends Thread {
        @Override
        public void run() {
            super.run();

            synchronized (EditTestZoneNewActivity.this) {
                if (mIsStopped) return;
                if (mMediaPlayer == null) mMediaPlayer = MediaPlayer.create(EditTestZoneNewActivity.this, R.raw.hit_notify);
                if (mMediaPlayer != null) mMediaPlayer.start();
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_edit_new_zone;
    }

    @Override
    public void onSuccessResponse(Message message) {
        // Only zone-creation replies are used here. Their data becomes surveyAreaId, so points
        // saved after the reply attach to the new zone; other replies change nothing in this
        // method.
        super.onSuccessResponse(message);
        BaseResult result = (BaseResult) message.obj;
        if (message.what == R.id.survey_update_data) {
            surveyAreaId = (String) result.getData();
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> finishCode) {

    }

    @Override
    protected void onInvalidToken() {

    }

    /**
     * Ignores null fixes. For each other fix it copies latitude and longitude into gpsLat and
     * gpsLng. It also builds a text description, adding speed and satellite count for GPS fixes
     * and address parts for network fixes.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Receive Location
            if (location == null) {
                return;
            }
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            gpsLat = location.getLatitude();
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            gpsLng = location.getLongitude();
            sb.append("\nradius : ");
            sb.append(location.getRadius());

            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\n省：");
                sb.append(location.getProvince());
                sb.append("\n市：");
                sb.append(location.getCity());
                sb.append("\n区/县：");
                sb.append(location.getDistrict());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
            }
            sb.append("\nsdk version : ");
            sb.append(mLocClient.getVersion());
            sb.append("\nisCellChangeFlag : ");
            sb.append(location.isCellChangeFlag());
        }
    }
}
