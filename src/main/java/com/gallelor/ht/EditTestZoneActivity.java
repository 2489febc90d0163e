/*
 * Collects a zone of 16 readings and saves it as one test-zone row. Readings arrive from a
 * Bluetooth device, or from a test button in builds whose flavor contains "test". mHandler
 * rebuilds framed chunks from the link and passes each complete frame to processReadData.
 * processReadData decodes a two-character hex value and hands values from 20 to 89 to updateUI,
 * which writes the value into the focused cell of the grid. When cell 16 is filled,
 * saveTestZoneData inserts the row, recomputes strengths, optionally uploads the row over TCP and
 * plays a sound. Static fields carry the project, component, socket and frame state, and init must
 * succeed before any of them are used. A location client keeps the latest coordinates, which are
 * returned as the result when the screen is left.
 */
package com.gallelor.ht;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.gallelor.ReboundDeviceInit;
import com.gallelor.base.BaseDeviceActivity;
import com.gallelor.bluetooth.BluetoothChatService;
import com.gallelor.bluetooth.DeviceListActivity;
import com.gallelor.database.HtDataBaseContract;
import com.gallelor.util.TestHammerUtils;
import com.gallelor.util.WeakAsyncTask;
import com.gallelor.widget.popview.BasePopup;
import com.gallelor.widget.popview.EasyPopup;
import com.gallelor.widget.popview.TriangleDrawable;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.DisplayUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * The base activity supplies the layout through getLayoutID and the setup through init and
 * initToolbar, and this class also overrides its two empty session callbacks at the end.
 */
public class EditTestZoneActivity extends BaseDeviceActivity {

    // Debugging
    private static final String TAG = "EditTestZoneActivity";

    // Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;

    public static final int MESSAGE_READ = 2;

    public static final int MESSAGE_WRITE = 3;

    public static final int MESSAGE_DEVICE_NAME = 4;

    public static final int MESSAGE_TOAST = 5;

    // Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";

    public static final String TOAST = "toast";

    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    static final int MENU_ITEM_START_TEST = Menu.FIRST;

    // Layout Views
    LinearLayout layoutContainer;
    ListView mDataListView;
    private TextView mTitle;

    // Name of the connected device
    private String mConnectedDeviceName = null;
    /**
     * Number of readings in one zone; saveTestZoneData advances the stored hit counter by this
     * much for each saved zone.
     */
    private static final int MAXDATAVNUM = 16;

    // Array adapter for the conversation thread
    private ArrayAdapter<String> mConversationArrayAdapter;

    // String buffer for outgoing messages
    private StringBuffer mOutStringBuffer;

    // Local Bluetooth adapter
    private BluetoothAdapter mBluetoothAdapter = null;
    // Member object for the chat services
    public static BluetoothChatService mChatService = null;

    /**
     * Upper bound for automatic reconnects in mHandler after the link falls back to none or
     * listen; mBlueTooth_Connect_Times counts them and returns to 0 once a connection succeeds.
     */
    public int BLUETOOTH_TRY_TIMES = 3;

    public int mBlueTooth_Connect_Times = 0;

    /**
     * Address used for automatic connects: loaded from preferences in onResume when no service
     * exists, replaced by the device picker result; an empty value makes startBlueTooth open the
     * picker instead.
     */
    public static String mDefaultBluetoothAddress;

    /**
     * Device that mHandler reconnects to after a drop; while it is null no automatic retry is
     * attempted.
     */
    public BluetoothDevice mSelectBtDevice = null;

    private static String mProjectRwbh;

    private static String mComponentJgbw;

    private static int mComponentIndex;

    /**
     * Zone number shown on screen and stored as cq_xh; it starts one above the component's stored
     * zone count and grows by one after each successful insert.
     */
    private static int mTestZoneIndex;

    /**
     * One-based position of the next reading, kept in 1..17; 17 means a full zone was just saved,
     * so the next reading starts a new zone in cell 1. onStop and onDestroy put it back to 1.
     */
    private int mTestDataIndex = 1;

    private boolean mOnResumeConnected = false;

    private static long mProjectId;

    private static int mComponentId;

    /**
     * Static so that the static UploadEntitiedTask can reuse and replace it; onStop and onDestroy
     * close it.
     */
    private static Socket mSocket;

    private MediaPlayer mMediaPlayer;

    /**
     * Read and written only while holding the activity's monitor, the same lock AudioPlayThread
     * takes, so no sound is started once onStop has released the player.
     */
    private boolean mIsStopped = false;

    /**
     * Column name prefix; appending positions 1..16 gives the keys data1 to data16 written by
     * composeTestZoneData.
     */
    private String mPrefixDataId = "data";

    private LocationClient mLocClient;

    /**
     * Latest coordinates from MyLocationListenner; both stay 0 until the first fix and are
     * returned to the caller on back navigation.
     */
    private double gpsLat = 0;
    private double gpsLng = 0;

    // 传递数据相关变量
    private static boolean mIsNeedTanferData = false;

    private static String mDeviceIMEI;
    private static long mHitTimes = 0;

    /**
     * Frame reassembly state for MESSAGE_READ: true while a chunk starting with '$' has been seen
     * and its closing '#' has not.
     */
    private static boolean mFoundStartPrefix = false;

    /**
     * Chunks of the open frame joined so far; cleared after a frame is processed or grows past
     * 1024 bytes.
     */
    private static String mTempReadData;

    /**
     * Maps a one-based cell position to its EditText id; updateUI uses the reverse lookup to find
     * the position of the focused cell.
     */
    private static final HashMap<Integer, Integer> sTestZoneIdMap = new HashMap<Integer, Integer>();

    private EasyPopup mItemPopupView;

    // 静态变量赋值
    static {
        // Positions 1 to 16 map in order to data1 to data16, so the next cell after position i is
        // always the entry i + 1.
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
     * Creates the location client, registers the listener that fills gpsLat and gpsLng, applies
     * the options and starts updates; init calls it last, and onDestroy stops the client.
     */
    private void getGPSData() {
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(new MyLocationListenner());
        setLocationOption();
        setLocationOption();
        mLocClient.start();
    }

    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setServiceName("com.baidu.location.service_v2.9");
        option.setIsNeedLocationPoiList(true);
        option.setAddrType("all");
        // Asks for repeated fixes every 3000 ms, so the stored coordinates refresh about every
        // three seconds while the client runs.
        option.setScanSpan(3000);
        option.setPriority(2);
        option.disableCache(true);
        mLocClient.setLocOption(option);
    }

    /**
     * Builds "date time" for the view, adding each part only if it is non-empty; the time uses the
     * 24-hour form when the system setting asks for it.
     */
    private void setDateAndTime(TextView view, long milliseconds) {
        StringBuilder format = new StringBuilder();

        String formatDate = DateUtils.formatDateTime(this, milliseconds, DateUtils.FORMAT_ABBREV_MONTH
                | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        if (!TextUtils.isEmpty(formatDate))
            format.append(formatDate);

        String formatTime = DateUtils.formatDateTime(this, milliseconds, (DateFormat.is24HourFormat(this) ? DateUtils.FORMAT_24HOUR
                : 0)
                | DateUtils.FORMAT_SHOW_TIME);
        if (!TextUtils.isEmpty(formatTime)) {
            format.append(" ");
            format.append(formatTime);
        }

        view.setText(format.toString());
    }

    /**
     * Shows only the time of day, using the same 24-hour rule as setDateAndTime.
     */
    private void setTime(TextView view, long milliseconds) {
        String formatTime = DateUtils.formatDateTime(this, milliseconds, (DateFormat.is24HourFormat(this) ? DateUtils.FORMAT_24HOUR
                : 0)
                | DateUtils.FORMAT_SHOW_TIME);
        view.setText(formatTime);
    }

    /**
     * Runs on every return to the screen, including after the enable-Bluetooth prompt closes.
     * Clearing mIsStopped lets the notification sound play again. An existing service in state 0
     * or 1 is restarted, and state 3 only restores the green connected title. With no service, the
     * saved address is reloaded and the whole Bluetooth setup runs again.
     */
    @Override
    public synchronized void onResume() {
        super.onResume();
        Log.e(TAG, "+ ON RESUME +");
        mIsStopped = false;

        // Performing this check in onResume() covers the case in which BT was
        // not enabled, so we were paused to enable it...
        // onResume() will be called when ACTION_REQUEST_ENABLE activity
        // returns.
        if (mChatService != null) {
            Log.d(TAG, "get mChatService.getState()" + mChatService.getState());
            // Only if the state is none or listen, do we know that we haven't
            // started already
            if (mChatService.getState() == 0
                    || mChatService.getState() == 1) {
                // Start the Bluetooth chat services
                mChatService.start();
            } else if (mChatService.getState() == 3) {
                mTitle.setText(getString(R.string.title_connected_to));
                mTitle.setTextColor(Color.GREEN);
            }

        } else {
            // An empty or missing stored address becomes null, which makes startBlueTooth open the
            // device picker instead of connecting directly.
            String bluetooth_address = readSharedPreferences(TestHammerUtils.PREFERENCE_LAST_CONNECTED_DEVICE);
            if (!TextUtils.isEmpty(bluetooth_address))
                mDefaultBluetoothAddress = bluetooth_address;
            else
                mDefaultBluetoothAddress = null;
            // first connect bluetooth
            Log.d(TAG, "reconnet blueTooth");
            startBlueTooth();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Resetting the index to 1 keeps the next reading out of the start-new-zone branch of
     * updateUI. The player is released inside the same lock AudioPlayThread uses, and mIsStopped
     * is set there too, so a pending thread sees the flag and returns without touching a released
     * player.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "go to onStop");

        mTestDataIndex = 1;

        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        synchronized (this) {
            mIsStopped = true;
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }

    /**
     * Returns the last known coordinates as "lng" and "lat" extras with RESULT_OK; both are 0 if
     * no fix arrived. The toolbar back button builds the same result.
     */
    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        Bundle arg = new Bundle();
        arg.putDouble("lng", gpsLng);
        arg.putDouble("lat", gpsLat);
        result.putExtras(arg);
        setResult(RESULT_OK, result);

        Log.e("demo_user", "经度:" + gpsLng + " 纬度:" + gpsLat);

        super.onBackPressed();
    }

    /**
     * The service is static, so stopping it and nulling it here makes the next instance's onResume
     * build a fresh one instead of reusing this one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop the Bluetooth chat services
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
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mTestDataIndex = 1;
        Log.e(TAG, "--- ON DESTROY ---");

        if (mLocClient != null)
            mLocClient.stop();
    }

    /**
     * Width is set in pixels; inflateTableViewWidth passes the same value for every cell.
     */
    private void computeEditCellWidth(int id, int width) {
        EditText cell = (EditText) findViewById(id);
        cell.setWidth(width);
    }

    /**
     * Every item is reported as handled; the start-test item only logs.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case MENU_ITEM_START_TEST:
            Log.d(TAG, "begin test123");
            return true;
        }

        return true;
    }

    /**
     * Walks the Bluetooth setup. With no adapter it only shows a toast. With Bluetooth off it asks
     * to enable it, and onActivityResult then sets up the service and opens the picker. With
     * Bluetooth on it connects to the saved address, or opens the picker when none is saved,
     * creating the service first if needed. When a service exists but no address is saved, the old
     * service is stopped and replaced before the picker opens.
     */
    private void startBlueTooth() {
        // Get local Bluetooth adapter
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // If the adapter is null, then Bluetooth is not supported
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
            return;
        }

        // If BT is not on, request that it be enabled.
        // setupChat() will then be called during onActivityResult
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        } else {
            // Initialize the BluetoothChatService to perform bluetooth connections
            if (mChatService == null) {
                setupChat();

                // load default device
                if (!TextUtils.isEmpty(mDefaultBluetoothAddress)) {
                    BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mDefaultBluetoothAddress);
                    // Recording the device lets mHandler retry this same device when the
                    // connection drops.
                    mSelectBtDevice = device;
                    mChatService.connect(device);
                } else {
                    startSearchDeviceList();
                }

            } else {
                Log.d(TAG, "get mDefaultBluetoothAddress:" + mDefaultBluetoothAddress);
                if (!TextUtils.isEmpty(mDefaultBluetoothAddress)) {
                    BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mDefaultBluetoothAddress);
                    // load default device
                    mChatService.connect(device);
                } else {
                    mChatService.stop();
                    mChatService = null;
                    // exec setupChat() again
                    setupChat();
                    startSearchDeviceList();
                }
            }

        }
    }

    /**
     * Every state change, read, write and toast from the new service comes back through mHandler,
     * so mHandler must already exist, which it does as a field initializer.
     */
    public void setupChat() {
        Log.d(TAG, "go to setupChat");
        // Initialize the BluetoothChatService to perform bluetooth connections
        mChatService = new BluetoothChatService(EditTestZoneActivity.this, mHandler);

        // Initialize the buffer for outgoing messages
        mOutStringBuffer = new StringBuffer("");
    }

    private final View.OnClickListener mstart_testListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startSearchDeviceList();
        }
    };

    /**
     * The picked address comes back to onActivityResult under REQUEST_CONNECT_DEVICE.
     */
    public void startSearchDeviceList() {
        // Launch the DeviceListActivity to see devices and do scan
        Intent serverIntent = new Intent(EditTestZoneActivity.this, DeviceListActivity.class);
        startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
    }

    /**
     * The Handler that gets information back from the BluetoothChatService
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A Handler built without a Looper argument binds to the looper of the thread that
            // creates the activity, so every branch here may update views directly.
            switch (msg.what) {
            case MESSAGE_STATE_CHANGE:
                Log.i(TAG, "MESSAGE_STATE_CHANGE: " + msg.arg1);
                switch (msg.arg1) {
                case 3: // connected
                    mTitle.setText(getString(R.string.title_connected_to));
                    mTitle.setTextColor(Color.GREEN);
                    // 重置重新尝试链接次数
                    mBlueTooth_Connect_Times = 0;
                    break;
                case 2: // connecting
                    mTitle.setText(getString(R.string.title_connecting));
                    break;
                case 1: // listen
                case 0: // none
                    String showTitle = getString(R.string.title_not_connected);

                    // Retries only while attempts remain, a device is known and the service
                    // exists. For example, the first drop after connecting has a count of 0, shows
                    // attempt 1 and reconnects. After the third failed retry the count is 3, 3 < 3
                    // is false, and only the not-connected title is shown until the user picks a
                    // device again.
                    if (!(mBlueTooth_Connect_Times < BLUETOOTH_TRY_TIMES)
                            || mSelectBtDevice == null || mChatService == null)
                        mTitle.setText(showTitle);
                    else {
                        // The number shown is the count plus one, because the count is raised only
                        // after connect is called.
                        showTitle += "重新尝试第" + (mBlueTooth_Connect_Times + 1) + "次";
                        Log.d(TAG, "showTitle:" + showTitle);
                        mTitle.setText(showTitle);
                        mChatService.connect(mSelectBtDevice);
                        mBlueTooth_Connect_Times++;
                    }

                    mTitle.setTextColor(Color.RED);
                    break;
                }
                break;
            case MESSAGE_WRITE:
                // Outgoing bytes are decoded with the platform default charset and only logged.
                byte[] writeBuf = (byte[]) msg.obj;
                // construct a string from the buffer
                String writeMessage = new String(writeBuf);
                Log.d(TAG, "Me:" + writeMessage);
                break;
            case MESSAGE_READ:
                byte[] readBuf = (byte[]) msg.obj;
                // construct a string from the valid bytes in the buffer
                String readMessage = new String(readBuf, 0, msg.arg1);
                Log.d(TAG, "readMessage from bluetooth:  " + readMessage);
                // A chunk starting with '$' opens a new frame and replaces anything buffered. If
                // the same chunk also ends with '#', as in "$3C12#", it is a whole frame and is
                // processed at once.
                if (readMessage.startsWith("$")) {
                    mTempReadData = readMessage;
                    mFoundStartPrefix = true;
                    if (readMessage.endsWith("#")) {
                        processReadData(mTempReadData);
                        mTempReadData = null;
                        mFoundStartPrefix = false;
                        break;
                    }
                }
                // A chunk that ends with '#' while a frame is open is joined to the buffered
                // chunks. It is processed, and the state is cleared so the next '$' starts
                // a new frame.
                if (mFoundStartPrefix && readMessage.endsWith("#")) {
                    processReadData(mTempReadData + readMessage);
                    mTempReadData = null;
                    mFoundStartPrefix = false;
                    break;
                } else {
                    // Chunks after the opening one are appended while a frame is open, so "$3C"
                    // followed by "12#" joins to "$3C12#". A chunk that arrives while no frame is
                    // open, and does not start with '$', is dropped.
                    if (mFoundStartPrefix && !readMessage.startsWith("$"))
                        mTempReadData += readMessage;
                    // Past 1024 bytes the partial frame is thrown away, so a frame whose '#' never
                    // arrives cannot grow without bound; the next '$' starts over.
                    if (mTempReadData != null && mTempReadData.getBytes().length > 1024) {
                        mTempReadData = null;
                        mFoundStartPrefix = false;
                    }
                }
                break;
            case MESSAGE_DEVICE_NAME:
                // save the connected device's name
                mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                Toast.makeText(getApplicationContext(), "连接到:" + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                break;
            case MESSAGE_TOAST:
                Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    };

    /**
     * Stores a string value in the configuration preferences.
     *
     * @param key the preference key
     * @param value the value to store
     */
    public void writeSharedPreferences(String key, String value) {
        SharedPreferences setting = getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS, 0);
        String tmpValue = setting.getString(key, null);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the saved address is already in place for
        // readSharedPreferences when onResume next runs.
        editor.commit();
    }

    /**
     * Returns the last connected device address from the configuration preferences, or null when
     * none has been stored.
     */
    public String readSharedPreferences(String key) {
        SharedPreferences setting = getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS, 0);
        return setting.getString(TestHammerUtils.PREFERENCE_LAST_CONNECTED_DEVICE, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + resultCode);
        switch (requestCode) {
        case REQUEST_CONNECT_DEVICE:
            // When DeviceListActivity returns with a device to connect
            if (resultCode == RESULT_OK) {
                // Get the device MAC address
                String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                mDefaultBluetoothAddress = address;
                // Get the BLuetoothDevice object
                Log.d(TAG, "onActivityResult mBluetoothAdapter:" + mBluetoothAdapter);
                BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                Log.d(TAG, "device:" + device);
                Log.d(TAG, "mChatService:" + mChatService);
                // Attempt to connect to the device
                writeSharedPreferences(TestHammerUtils.PREFERENCE_LAST_CONNECTED_DEVICE, address);
                mSelectBtDevice = device;

                mChatService.connect(device);
            }
            break;
        case REQUEST_ENABLE_BT:
            // When the request to enable Bluetooth returns
            if (resultCode == RESULT_OK) {
                // Bluetooth is now enabled, so set up a chat session
                setupChat();
                startSearchDeviceList();
            } else {
                // User did not enable Bluetooth or an error occurred
                Log.d(TAG, "BT not enabled");
                Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public int getLayoutID() {
        // Layout resource the base activity shows for this screen.
        return R.layout.activity_edittestzone;
    }

    /**
     * Sets up the screen in a set order. The cell widths come first, then layoutContainer is found
     * before initPopupView, which uses it as the dim view. project_id and component_id are checked
     * next: a missing value or one of 0 or less finishes the activity before any database or
     * network work starts. The header, zone number, date and network status are filled in after
     * that. Focus goes to cell 1 so the first reading lands there, and location updates start
     * last.
     */
    @Override
    public void init() {

        layoutContainer = (LinearLayout) findViewById(R.id.layout_container);

        LinearLayout row1 = (LinearLayout) findViewById(R.id.dataRow1);
        LinearLayout.LayoutParams tableParams = (LinearLayout.LayoutParams) row1.getLayoutParams();
        // Margins are given in pixels: one pixel on every side of the first data row.
        tableParams.setMargins(1, 1, 1, 1);
        inflateTableViewWidth();

        // make screen awake
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initPopupView();

        // 设置传入的project_id和component_id参数
        Intent intent = getIntent();
        mProjectId = intent.getLongExtra("project_id", -1);
        if (mProjectId <= 0) {
            Log.e(TAG, "Could not find project id during create new testzone");
            finish();
            return;
        }

        mComponentId = intent.getIntExtra("component_id", -1);
        if (mComponentId <= 0) {
            Log.e(TAG, "Could not find component id during create new testzone");
            finish();
            return;
        }

        mProjectRwbh = intent.getStringExtra("rwbh");
        if (!TextUtils.isEmpty(mProjectRwbh)) {
            TextView projectRwbhView = (TextView) findViewById(R.id.project_rwbh_value);
            projectRwbhView.setText(mProjectRwbh);
        }

        mComponentJgbw = intent.getStringExtra("jgbw");
        if (!TextUtils.isEmpty(mComponentJgbw)) {
            TextView componentJgbwView = (TextView) findViewById(R.id.component_jgbw_value);
            componentJgbwView.setText(mComponentJgbw);
        }

        // The default of -1 hides the component number; 0 and above are shown, and the value is
        // saved as gj_xh.
        mComponentIndex = intent.getIntExtra("gj_xh", -1);
        Log.d(TAG, "get mComponentIndex:" + mComponentIndex);
        if (mComponentIndex >= 0) {
            TextView componentNumberView = (TextView) findViewById(R.id.componentNumber_value);
            componentNumberView.setText(Long.toString(mComponentIndex));
        }

        // getTestZonesCount returns the stored count plus one, so a component with 3 saved zones
        // starts at 4, and one with none starts at 1.
        mTestZoneIndex = getTestZonesCount();
        TextView testZoneNumberView = (TextView) findViewById(R.id.testZoneNumber_value);
        testZoneNumberView.setText(Integer.toString(mTestZoneIndex));

        long date = System.currentTimeMillis();
        setDateAndTime((TextView) findViewById(R.id.testZoneDate_value), date);

        // Set up the custom title
        mTitle = (TextView) findViewById(R.id.bluetooth_status);
        setTitle(R.string.testzoneedit_title);

        SharedPreferences setting = getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS, 0);
        // This flag sets both the status text below and whether saveTestZoneData uploads each
        // saved zone.
        mIsNeedTanferData = setting.getBoolean(TestHammerUtils.PREFERENCE_NETWORK_ENABLE_KEY, false);
        TextView network_status = (TextView) findViewById(R.id.network_status);
        // get device info
        mDeviceIMEI = setting.getString(TestHammerUtils.PREFERENCE_DEVICE_ID_KEY, "");
        mHitTimes = setting.getLong(TestHammerUtils.PREFERENCE_HIT_TIMES_KEY, 0);
        if (mIsNeedTanferData) {
            if (TestHammerUtils.isNetworkAvailable(EditTestZoneActivity.this))
                network_status.setText(R.string.notice_network_connected);
            else
                network_status.setText(R.string.notice_network_notconnected);
        } else
            network_status.setText(R.string.disable_internet_transfer);

        EditText firstDataEdit = (EditText) findViewById(R.id.data1);
        firstDataEdit.requestFocus();

        Button startTestButton = (Button) findViewById(R.id.start_test);
        startTestButton.setOnClickListener(mstart_testListener);

        final Button inputTest = (Button) findViewById(R.id.input_test_only);
        // Shown only in builds whose flavor name contains "test". Each tap feeds a random value
        // from 0 to 99 into updateUI, which skips the 20 to 89 range check in processReadData.
        if (ReboundDeviceInit.getBuildFlavor().contains("test")) {
            inputTest.setVisibility(View.VISIBLE);
            final Random rand = new Random();
            inputTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateUI(String.valueOf(rand.nextInt(100)));
                }
            });
        }

        getGPSData();
    }

    @Override
    protected void initToolbar() {
        // The back arrow returns the same lng and lat result as onBackPressed and then finishes;
        // the right-hand icon opens the connect popup below it.
        new BaseActivity.TitleBuilder(mContext).setTitle("编辑测区").setShowToolbar(true)
                .setShowBackEnable(true)
                .setOnBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent result = new Intent();
                        Bundle arg = new Bundle();
                        arg.putDouble("lng", gpsLng);
                        arg.putDouble("lat", gpsLat);
                        result.putExtras(arg);
                        setResult(RESULT_OK, result);

                        finish();
                    }
                })
                .setShowRightImgEnable(true)
                .setRightDrawableId(R.mipmap.icon_menu)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //popup window
                        showPopupView(v);
                    }
                })
                .build();
    }

    /**
     * Builds the popup once: a white triangle pointer over a single item that dismisses the popup
     * and opens the device picker. While it is shown, layoutContainer is dimmed to 0.4.
     */
    private void initPopupView() {
        mItemPopupView = EasyPopup.create()
                .setContext(mContext)
                .setContentView(R.layout.small_popup_view_connect_device)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup easyPopup) {

                        view.findViewById(R.id.view_day).setBackground(new TriangleDrawable(TriangleDrawable.TOP, getResources().getColor(R.color.white)));

                        view.findViewById(R.id.lin_connect_device).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mItemPopupView.dismiss();
                                startSearchDeviceList();
                            }
                        });

                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(layoutContainer)
                .apply();
    }

    /**
     * Converts dp to pixels and shows the popup below the toolbar icon, aligned to its right edge.
     */
    private void showPopupView(View view) {
        int offsetX = DisplayUtil.dpTopx(20f);
        int marginRight = DisplayUtil.dpTopx(7f);
        // show below the anchor, aligned to its right edge
        mItemPopupView.showAtAnchorView(view, BasePopup.VERTICAL_BELOW, BasePopup.HORIZONTAL_ALIGN_RIGHT, 0, marginRight);
    }

    /**
     * Reads all 16 cells as text into data1 to data16; empty cells are stored as empty strings,
     * not left out.
     */
    private ContentValues composeTestZoneData() {
        ContentValues updateTestzoneValues = new ContentValues();

        for (int i = 1; i <= 16; i++) {
            EditText dataEdit = (EditText) findViewById(sTestZoneIdMap.get(i));

            String dataNumber = "";
            dataNumber = dataEdit.getText().toString();

            updateTestzoneValues.put(mPrefixDataId + i, dataNumber);
        }

        return updateTestzoneValues;

    }

    /**
     * Adds the project, component and zone numbers to the 16 readings, with the extra columns left
     * empty. It then inserts the row, computes its average and strength and the component's
     * strengths, optionally uploads it, and advances the stored hit counter.
     */
    private void saveTestZoneData(ContentValues updateTestzoneValues) {
        ContentResolver resolver = getContentResolver();
        updateTestzoneValues.put("project_id", mProjectId);
        updateTestzoneValues.put("component_id", mComponentId);

        updateTestzoneValues.put("coal1", "");
        updateTestzoneValues.put("coal2", "");
        updateTestzoneValues.put("coal3", "");
        updateTestzoneValues.put("coal_avg", "");
        updateTestzoneValues.put("fcui", "");

        updateTestzoneValues.put("cq_xh", mTestZoneIndex);
        updateTestzoneValues.put("gj_xh", mComponentIndex);
        Log.d(TAG, "get insert data value:" + updateTestzoneValues);

        // Insert test zone into DB directly
        Uri uri = resolver.insert(HtDataBaseContract.TestZones.CONTENT_URI, updateTestzoneValues);

        // If the insert returns no URI, testZoneId stays -1 and the zone number is not advanced,
        // so the next zone reuses it; the upload XML is still built with -1.
        long testZoneId = -1;
        if (uri != null) {
            mTestZoneIndex++;
            testZoneId = ContentUris.parseId(uri);
        }
        // Strengths for the whole component are recomputed after every save attempt, whether or
        // not the insert succeeded.
        TestHammerUtils.updateStrengths(this, mComponentId);

        // 保存测试数据到service，
        // 并将测试记录保存到本地数据库里面
        SharedPreferences setting = getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS, 0);
        // The counter is read back from preferences here rather than from mHitTimes. The upload
        // carries the value from before this zone, and the stored value then moves up by 16; for
        // example, 32 is sent and 48 is stored.
        long tmpHitTimes = setting.getLong(TestHammerUtils.PREFERENCE_HIT_TIMES_KEY, 0);
        // 网络打开状态
        Log.d(TAG, "mIsNeedTanferData:" + mIsNeedTanferData);
        if (mIsNeedTanferData) {
            String address = setting.getString(TestHammerUtils.PREFERENCE_PUBLIC_IP_KEY, "");
            String port = setting.getString(TestHammerUtils.PREFERENCE_PUBLIC_PORT_KEY, "");
            String dataStr = TestHammerUtils.composeSendXml(this, mProjectId, mComponentId, testZoneId, mDeviceIMEI,
                    String.valueOf(tmpHitTimes));
            Log.d(TAG, "get address:" + address);
            Log.d(TAG, "get port:" + port);
            // The upload runs only when address, port and XML are all non-empty, and it runs on a
            // background task so the socket work stays off the UI thread.
            if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(port) && !TextUtils.isEmpty(dataStr)) {
                UploadEntitiedTask uploadTask = new UploadEntitiedTask(this, address, Integer.valueOf(port), dataStr, false);
                uploadTask.execute();
            }
        }

        // save object state
        SharedPreferences.Editor editor = setting.edit();
        editor.putLong(TestHammerUtils.PREFERENCE_HIT_TIMES_KEY, (tmpHitTimes + MAXDATAVNUM));
        editor.commit();
    }

    /**
     * Clears every cell and puts focus back on cell 1. The zone number shown is the one
     * saveTestZoneData has already advanced.
     */
    private void resetTestZoneUI() {
        for (int i = 1; i <= 16; i++) {
            EditText dataEdit = (EditText) findViewById(sTestZoneIdMap.get(i));

            dataEdit.setText("");
            if (i == 1)
                dataEdit.requestFocus();
        }
        TextView testZoneNumberView = (TextView) findViewById(R.id.testZoneNumber_value);
        testZoneNumberView.setText(Integer.toString(mTestZoneIndex));
    }

    /**
     * Empty values are ignored. At index 17 the previous zone was just saved, so the grid is
     * cleared, the value goes into cell 1, focus moves to cell 2 and the index becomes 2.
     * Otherwise the focused cell decides where the value goes, so tapping cell 5 makes the next
     * reading fill cell 5 and move focus to cell 6. With no focus, cell 1 is used.
     */
    private void updateUI(String showNumber) {
        if (TextUtils.isEmpty(showNumber))
            return;
        // 当为有效数据时处理
        if (mTestDataIndex > 0 && mTestDataIndex <= 17) {
            Log.d(TAG, "updateUI coming mTestDataIndex:" + mTestDataIndex);
            if (mTestDataIndex == 17) {
                resetTestZoneUI();
                mTestDataIndex = 1;
                EditText dataEdit1 = (EditText) findViewById(sTestZoneIdMap.get(mTestDataIndex));
                dataEdit1.setText(showNumber);

                EditText nextDataEdit = (EditText) findViewById(sTestZoneIdMap.get(mTestDataIndex + 1));
                nextDataEdit.requestFocus();

                mTestDataIndex++;
                return;
            }

            EditText dataEdit = null;
            View focusedView = getCurrentFocus();
            int fouceId = -1;
            if (focusedView == null) {
                Log.d(TAG, "no foucus current");
                mTestDataIndex = 1;
                fouceId = sTestZoneIdMap.get(1);
            } else {
                fouceId = focusedView.getId();
                // The index always follows the focused cell, not the previous count, which lets
                // the operator overwrite any reading by tapping its cell.
                mTestDataIndex = getKeyFromHashMapValue(sTestZoneIdMap, fouceId);
            }
            Log.d(TAG, "get focus mTestDataIndex:" + mTestDataIndex);
            dataEdit = (EditText) findViewById(fouceId);

            dataEdit.setText(showNumber);

            // Filling cell 16 completes the zone: it is saved and a sound plays. The index then
            // becomes 17, so the next reading starts a fresh grid.
            if (mTestDataIndex != 16) {
                EditText nextDataEdit = (EditText) findViewById(sTestZoneIdMap.get(mTestDataIndex + 1));
                nextDataEdit.requestFocus();
            } else {
                // 一轮组数据完成，保存数据
                ContentValues updateTestzoneValues = composeTestZoneData();

                saveTestZoneData(updateTestzoneValues);

                // Playback runs on its own thread and checks mIsStopped under the activity lock
                // before it starts.
                new AudioPlayThread().start();
            }
            mTestDataIndex++;
        }
    }

    /**
     * Linear scan of positions 1 to 16 that returns the first position whose view id equals value,
     * or -1 when nothing matches or either argument is null.
     */
    private Integer getKeyFromHashMapValue(HashMap<Integer, Integer> targetMap, Integer value) {
        Integer key = -1;
        if (targetMap == null || value == null)
            return key;

        for (int i = 1; i <= 16; i++) {
            Integer tmpValue = targetMap.get(i);
            if (tmpValue.intValue() == value.intValue()) {
                key = i;
                break;
            }
        }

        return key;
    }

    /**
     * Decodes one complete '$'…'#' frame into a reading and passes it to updateUI; empty input is
     * ignored.
     */
    private void processReadData(String readData) {
        if (TextUtils.isEmpty(readData))
            return;
        Log.d(TAG, "processReadData:" + readData);
        StringBuilder inspectData = new StringBuilder(readData);
        String hexValue = null;
        String tmpBits = "";
        String verifyData = null;
        // Scans the frame one character at a time and skips '$'. The first two characters kept
        // become hexValue, read later as hex. What follows, up to but not including '#', becomes
        // verifyData, which is only logged. For example, "$3C12#" gives hexValue "3C" and verifyData
        // "12".
        for (int i = 0; i < inspectData.length(); i++) {
            char cur_char = inspectData.charAt(i);
            // start flag
            if (cur_char == '$')
                continue;
            tmpBits += String.valueOf(cur_char);

            // Whenever the two-character run being built equals "80", it is discarded. In
            // "$803C12#" the leading "80" is dropped, and hexValue is still "3C".
            if (tmpBits.equals("80")) {
                tmpBits = "";
                continue;
            }

            // Only the first two characters kept fill hexValue; everything after them builds up in
            // tmpBits again.
            if (hexValue == null && tmpBits.length() == 2) {
                hexValue = tmpBits;
                tmpBits = "";
                continue;
            }

            // end flag
            if (cur_char == '#') {
                // tmpBits already holds the '#', so the substring drops its last character to
                // leave only the characters between the value and '#'.
                int inspectLenth = tmpBits.length();
                verifyData = tmpBits.substring(0, inspectLenth - 1);
                break;
            }
        }
        Log.d(TAG, "readData:" + hexValue + " verifyData:" + verifyData);
        int temp_decimal;
        try {
            // A frame too short to fill hexValue leaves it null; Integer.valueOf then throws
            // NumberFormatException, so the frame is logged and dropped, as are frames with
            // non-hex characters.
            temp_decimal = Integer.valueOf(hexValue, 16);
        } catch (NumberFormatException e) {
            Log.d(TAG, "invalid readData:" + hexValue);
            return;
        }
        Log.d(TAG, "get transfer decimal number:" + temp_decimal);
        // Only decoded values from 20 to 89 reach the grid. For example, "3C" is 60 and is shown
        // as "60", "14" is 20 and is accepted, and "5A" is 90 and is ignored.
        if (temp_decimal > 19 && temp_decimal < 90) {
            String hitValue = Integer.valueOf(hexValue, 16).toString();
            Log.d(TAG, "displayData:" + hitValue);
            updateUI(hitValue);
        }

    }

    /**
     * Counts the rows stored for this component and returns that count plus one, or 1 when the
     * cursor is null or empty. As a side effect it also sets mTestZoneIndex, and the cursor is
     * closed in the finally block on every path.
     */
    private int getTestZonesCount() {
        ContentResolver resolver = getContentResolver();
        String selection = "component_id=" + mComponentId;
        Cursor cursor = resolver.query(HtDataBaseContract.TestZones.CONTENT_URI, null, selection, null, " _id DESC ");
        int count = 1;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                count += cursor.getCount();
                mTestZoneIndex = count;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return count;
    }

    /**
     * Gives each cell a quarter of the display width in pixels; a 1080-pixel-wide display gives
     * 270 pixels per cell.
     */
    private void inflateTableViewWidth() {
        int tableViewWidth = getWindowManager().getDefaultDisplay().getWidth() / 4;

        computeEditCellWidth(R.id.data1, tableViewWidth);
        computeEditCellWidth(R.id.data2, tableViewWidth);
        computeEditCellWidth(R.id.data3, tableViewWidth);
        computeEditCellWidth(R.id.data4, tableViewWidth);
        computeEditCellWidth(R.id.data5, tableViewWidth);
        computeEditCellWidth(R.id.data6, tableViewWidth);
        computeEditCellWidth(R.id.data7, tableViewWidth);
        computeEditCellWidth(R.id.data8, tableViewWidth);
        computeEditCellWidth(R.id.data9, tableViewWidth);
        computeEditCellWidth(R.id.data10, tableViewWidth);
        computeEditCellWidth(R.id.data11, tableViewWidth);
        computeEditCellWidth(R.id.data12, tableViewWidth);
        computeEditCellWidth(R.id.data13, tableViewWidth);
        computeEditCellWidth(R.id.data14, tableViewWidth);
        computeEditCellWidth(R.id.data15, tableViewWidth);
        computeEditCellWidth(R.id.data16, tableViewWidth);
    }

    /**
     * Holds the activity monitor for the whole check-and-play sequence. The player is created only
     * once and then reused for later zones. MediaPlayer.create returns null on failure, so the
     * start call is guarded.
     */
    class AudioPlayThread extends Thread {
        @Override
        public void run() {
            super.run();
            synchronized (EditTestZoneActivity.this) {
                if (mIsStopped)
                    return;
                if (mMediaPlayer == null)
                    mMediaPlayer = MediaPlayer.create(EditTestZoneActivity.this, R.raw.hit_notify);
                if (mMediaPlayer != null) {
                    mMediaPlayer.start();
                }
            }
        }
    }

    /**
     * Static task that gets the activity as a doInBackground argument; it shares the static
     * mSocket, mProjectId, mProjectRwbh and mComponentIndex with the activity.
     */
    public static class UploadEntitiedTask extends
            WeakAsyncTask<Void, Void, Integer, EditTestZoneActivity> {

        private String mAddress;
        private int mIpPort;
        private String mData;
        private boolean mIsSendPhoto = false;

        public UploadEntitiedTask(EditTestZoneActivity activity, String address, int ipPort, String data,
                boolean isSendPhotoDlg) {
            super(activity);
            mAddress = address;
            mIpPort = ipPort;
            mData = data;
            mIsSendPhoto = isSendPhotoDlg;
        }

        /**
         * Does nothing when no network is available. Otherwise any earlier socket is closed first,
         * so each upload opens a new connection. Either the photo data or the XML record is sent,
         * depending on the constructor flag. Host and I/O errors are only logged, and the result
         * is always null.
         */
        @Override
        protected Integer doInBackground(EditTestZoneActivity activity, Void... _void) {
            try {
                boolean isNetWorkAvailabled = TestHammerUtils.isNetworkAvailable(activity);
                Log.d(TAG, "isNetworkAvailable:" + isNetWorkAvailabled);
                if (isNetWorkAvailabled) {
                    if (mSocket != null) {
                        mSocket.close();
                        mSocket = null;
                    }
                    Log.d(TAG, "get current mSocket:" + mSocket);
                    if (mIsSendPhoto)
                        mSocket = TestHammerUtils.sendPicDataByTcp(mSocket, mAddress, mIpPort, mProjectId,
                                mProjectRwbh, mComponentIndex, false);
                    else
                        mSocket = sendTestDataOneTime(mSocket, mAddress, mIpPort, mData, true);
                    Log.d(TAG, "after send mSocket:" + mSocket);
                }
            } catch (UnknownHostException e) {
                Log.d(TAG, "UnknownHostException");
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(TAG, "IOException");
            }
            return null;
        }

        /**
         * Builds the packet in this order: four length bytes from intToByte for the compressed
         * size, the byte 0x0c at offset 4, ten space bytes at offsets 5 to 14, the compressed data
         * from offset 15, and one trailing zero byte. For example, 100 compressed bytes give a
         * 115-byte packet. The fixed offsets 4, 5 and 15 rely on the length field being 4 bytes
         * and the flag being 10 bytes.
         */
        public Socket sendTestDataOneTime(Socket socket, String address, int port, String data, boolean isSendClose)
                throws UnknownHostException, IOException {

            if (socket == null)
                socket = new Socket(address, port);
            try {

                byte[] zipedData = TestHammerUtils.zipBytesArrary(data.getBytes());
                Integer lens = zipedData.length;
                byte[] len = new byte[4];
                len = TestHammerUtils.intToByte(lens, len);
                byte[] protocalFlag = "          ".getBytes();

                // 开始组包
                byte[] lastBytes = new byte[len.length + protocalFlag.length + zipedData.length + 1];
                System.arraycopy(len, 0, lastBytes, 0, len.length);
                lastBytes[4] = 0x0c;
                System.arraycopy(protocalFlag, 0, lastBytes, 5, protocalFlag.length);
                System.arraycopy(zipedData, 0, lastBytes, 15, zipedData.length);

                InputStream inputStream = new ByteArrayInputStream(lastBytes);

                OutputStream out = socket.getOutputStream();

                byte[] buff = new byte[1024];
                int nRead = 0;
                int mSum = 0;
                int progress = 0;
                // The packet goes out in chunks of up to 1024 bytes and is flushed once after the
                // last chunk.
                while ((nRead = inputStream.read(buff)) != -1) {
                    out.write(buff, 0, nRead);
                    mSum += 1024;
                    progress = (mSum * 100) / lastBytes.length;
                }
                out.flush();

                // 接收返回信息
                BufferedReader br = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                // Blocks until the server sends a line or closes the stream; a null result means
                // the stream ended with no reply.
                String recvMsg = br.readLine();
                if (recvMsg != null) {
                    Log.d(TAG, "recvMsg:" + recvMsg);
                } else {
                    Log.d(TAG, "Cannot receive data correctly.");
                }

                br.close();

                // When isSendClose is true the socket is closed and null is returned, so the
                // caller's mSocket becomes null. Exceptions inside the try are logged, and the
                // socket is still returned.
                if (isSendClose) {
                    socket.close();
                    socket = null;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return socket;
        }
    }

    /**
     * Required by the base activity; this screen takes no action after a re-login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> parameters) {

    }

    /**
     * Required by the base activity; this screen takes no action when the session token is
     * invalid.
     */
    @Override
    protected void onInvalidToken() {

    }

    /**
     * Called again for each fix at the scan interval. Any non-null location, whatever its type,
     * replaces gpsLat and gpsLng.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null)
                return;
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
            // GPS fixes add speed and satellite count to the text, and network fixes add province,
            // city, district and address.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());// 单位：公里每小时
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) { // 网络定位结果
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
            Log.e(TAG, "经度:" + gpsLng + " 纬度:" + gpsLat);
        }

    }

}
