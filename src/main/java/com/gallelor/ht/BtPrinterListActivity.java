/*
 * Lists the components of one project, lets the user choose some with per-row switches or a
 * select-all button, and prints their summaries on a Bluetooth printer. Pressing start goes
 * through initiateBlueToothPrinter: it asks to enable Bluetooth if needed, or creates and starts a
 * BluetoothChatService through setupChat. It then connects to the printer address stored in shared
 * preferences, or opens DeviceListActivity so the user can pick one, and onActivityResult saves
 * that pick. When mHandler receives a state change to 3, it runs BtPrintTask on cmpSelArray, and
 * the task writes a project header and one block per component through
 * BluetoothPrinterMsgProtocol. The static mChatService and the shared cmpSelArray tie the rows,
 * the buttons and the task together, and mBtPairngState, set by the receiver, decides whether
 * mHandler shows service toasts.
 */
package com.gallelor.ht;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.gallelor.base.BaseDeviceActivity;
import com.gallelor.bluetooth.BluetoothChatService;
import com.gallelor.bluetooth.BluetoothPrinterMsgProtocol;
import com.gallelor.bluetooth.DeviceListActivity;
import com.gallelor.database.HtDataBaseContract;
import com.gallelor.util.TestHammerUtils;
import com.gallelor.util.WeakAsyncTask;
import com.gallelor.widget.popview.BasePopup;
import com.gallelor.widget.popview.EasyPopup;
import com.gallelor.widget.popview.TriangleDrawable;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.DisplayUtil;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * this class is used to select component to print, and as master to make a
 * bluetooth connection from the bluetooth devices that found.
 * (using bluetoothchatservice as connection service)
 * 蓝牙打印时候洗择构件并且连接蓝牙设备
 */
public class BtPrinterListActivity extends BaseDeviceActivity implements View.OnClickListener{
    private static String TAG = "BtPrinterListActivity";
    /**
     * Replaced on each onResume by a new managedQuery cursor, which is handed to the adapter
     * through changeCursor after the first time.
     */
    private Cursor mCursor = null;
    private ListView mListView;
    private BtSelectAdapter mCheckAdapter = null;
    /**
     * Decides whether the select-all button selects or clears. Toggling rows one by one does not
     * change it, so the next press still acts on the last select-all state.
     */
    private boolean isSelectAll = false;
    private Button mBtnSelectAll;
    private Button mBtnStartPrinter;
    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothDevice mDevice = null;
    /**
     * MAC address string read from preferences by hasDefaultBtPrinter and passed to
     * getRemoteDevice. It is set back to null after a new printer is chosen, so the next check
     * reads the stored value again.
     */
    private String mDefultDeviceUid = null;
    /**
     * Static, so it holds the id from whichever instance ran init most recently; BtPrintTask
     * receives it through its constructor.
     */
    private static int mProjectId;


    /**
     * Bundle keys that mHandler uses to read the connected device name and the toast text from
     * service messages.
     */
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";

    private StringBuffer mOutStringBuffer;
    private String mConnectedDeviceName = null;

    /**
     * Public and static so the static BtPrintTask can reach it. It is created in setupChat, and
     * onDestroy stops it and sets it to null.
     */
    public static BluetoothChatService mChatService = null;


    // Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    /**
     * Matched against msg.what in mHandler's switch.
     */
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;

    public int BLUETOOTH_TRY_TIMES = 3;
    public static int mBlueTooth_Connect_Times = 0;

    private final int MENU_ITEM_CLEAR_DEFAULT_DEVICE = 1;

    /**
     * Set only when the toolbar popup asks to enable Bluetooth. onActivityResult then opens the
     * device picker instead of calling setupChat, and clears the flag.
     */
    boolean isMenuSelectSelectionEnableBt = false;

    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE = 21;
    /**
     * Request codes that onActivityResult uses to tell the device-picker result from the
     * enable-Bluetooth result.
     */
    private static final int REQUEST_ENABLE_BT = 22;

    /**
     * Starts at -1 until the receiver sees a bond change, then holds one BT_PAIR_STATE value;
     * mHandler reads it to hide toasts while pairing.
     */
    public static int mBtPairngState = -1;

    /**
     * Values the receiver derives from the device's bond state: bonding, bonded and none map to 1,
     * 2 and 3.
     */
    public interface BT_PAIR_STATE {
        int ONGOING = 1;
        int COMPLETED = 2;
        int CANCLED = 3;
    }

    @Override
    protected void onDestroy() {
        // Cancels discovery, stops the service, clears the static reference and unregisters the
        // receiver that init registered; the unregister needs that earlier registration to have
        // run.
        super.onDestroy();

        // Make sure we're not doing discovery anymore
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }

        // Stop the Bluetooth chat services
        if (mChatService != null) mChatService.stop();
        // Clearing the static reference makes the next print request in a new instance go through
        // setupChat instead of reusing a stopped service.
        mChatService = null;
        // Unregister broadcast listeners
        this.unregisterReceiver(mReceiver);
    }

    public boolean mBluetoothIsBonding = false;
    public boolean mBluetoothIsBonded = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Any NullPointerException raised while querying, including the one thrown for a null
        // cursor, is logged and closes the activity rather than showing an empty list.
        try {
            showQueryResult();
        }catch (NullPointerException e){
            Log.e(TAG,"query fail. ",e);
            finish();
        }
    }
    /**
     * setup query filter arguments, and requery data with new query url
     */
    private void showQueryResult() {
        // A null cursor is turned into an exception so that onResume's catch closes the activity.
        mCursor = startQuery();
        if (mCursor == null) {
            throw new NullPointerException();
        }
        Log.v(TAG,"TOTAL NUMBER "+mCursor.getCount());
        // The adapter is built once. Later resumes only swap its cursor, so the column indexes and
        // the selection map built in the adapter constructor come from the first cursor.
        if (mCheckAdapter == null) {
            mCheckAdapter = new BtSelectAdapter(
                    BtPrinterListActivity.this,
                    R.layout.bt_printer_component_list_item,
                    mCursor,
                    new String[]{
                            "gj_xh",
                            "jgbw",
                            "_id"},
                    new int[]{
                            R.id.cmp_xh,
                            R.id.cpt_jgbw
                    });
        }else {
            mCheckAdapter.changeCursor(mCursor);
        }
        // Setting the adapter again rebuilds the visible rows from the current cursor.
        mListView.setAdapter(mCheckAdapter);
    }

    /**
     * Writes one string into the CONFIGURATION_INFOS preferences with commit, which writes
     * synchronously; used here to store the chosen printer's MAC address.
     */
    public void writeSharedPreferences(String preferenceName,String preferenceValue){
        SharedPreferences sharedPref =getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS,Context.MODE_PRIVATE);
        String defaultValue = sharedPref.getString(preferenceName,null);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(preferenceName,preferenceValue);
        editor.commit();
    }

    /**
     * Builds the filter from the project id, for example id 12 gives "project_id=12", and sorts
     * rows by gj_xh; managedQuery ties the cursor to the activity lifecycle.
     */
    private Cursor startQuery(){
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("project_id")
                .append("=")
                .append(Integer.toString(mProjectId));
        return managedQuery(HtDataBaseContract.Components.CONTENT_URI,
                new String[]{
                        "gj_xh",
                        "jgbw",
                        "_id"},
                queryBuilder.toString(),
                null,
                "gj_xh");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_start_printer) {
            Log.d(TAG,"bt printer process begin");
            // Only logs the selected ids; the print itself starts in initiateBlueToothPrinter.
            for (int i = 0; i < cmpSelArray.size(); i++) {
                Log.d(TAG,"get select id:"+cmpSelArray.get(i));
            }
            initiateBlueToothPrinter();
        } else if (v.getId() == R.id.btn_select_all) {

            // The adapter's current cursor is walked by position to collect each row's _id.
            Cursor tempCursor = mCheckAdapter.getCursor();

            if (!isSelectAll) {
                mBtnSelectAll.setText(R.string.cancel_selectall);
                isSelectAll = true;
                // For each position i, the row is marked in mSelectedMap and the cursor row's _id
                // is added. The contains check keeps ids that were already switched on
                // individually from appearing twice.
                for (int i = 0; i < mCheckAdapter.getCount(); i++) {
                    mCheckAdapter.mSelectedMap.put(i,true);

                    if(tempCursor != null && tempCursor.moveToPosition(i)){
                        int cmpIdIndex = tempCursor.getColumnIndex("_id");
                        int cmpId = tempCursor.getInt(cmpIdIndex);
                        if (!cmpSelArray.contains(cmpId)) {
                            cmpSelArray.add(cmpId);
                        }
                    }

                }
                // With zero rows the button is still enabled while cmpSelArray stays empty, and
                // BtPrintTask then reports PARAMETER_ERROR.
                mBtnStartPrinter.setEnabled(true);
            } else {
                mBtnSelectAll.setText(R.string.selectall);
                isSelectAll = false;
                for (int i = 0; i < mCheckAdapter.getCount(); i++) {
                    mCheckAdapter.mSelectedMap.put(i,false);
                }
                // Clears every id, including any left from earlier individual toggles.
                cmpSelArray.clear();
                mBtnStartPrinter.setEnabled(false);
            }
            // Re-setting the adapter rebinds the visible rows, so each switch re-reads its
            // position in mSelectedMap.
            mListView.setAdapter(mCheckAdapter);
        }
    }

    /**
     * Returns false with a toast only when the device has no adapter; an adapter that exists but
     * is switched off still returns true. Also caches the adapter in mBluetoothAdapter.
     */
    boolean isBluetoothEnable() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            //Device doesn't support bluetooth
            Toast.makeText(this, R.string.bluetooth_unvalid, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Chooses the next step from the adapter and service state, and prints right away only when
     * the service already reports state 3.
     */
    private void initiateBlueToothPrinter() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            // Device doesn't support bluetooth
            Toast.makeText(this, R.string.bluetooth_unvalid, Toast.LENGTH_LONG).show();
            return;
        }
        // When the user accepts, the REQUEST_ENABLE_BT branch of onActivityResult calls setupChat,
        // which continues this flow.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        } else {
            // setupChat connects, and the print starts later, when mHandler receives the state
            // change to 3.
            if (mChatService == null) {
                setupChat();
            } else {
                // service state 3 means connected
                if (mChatService.getState() == 0) {
                    mChatService.start();
                    if (hasDefaultBtPrinter()) {
                        BluetoothDevice device = getBluetoothDevice(mDefultDeviceUid);
                        // getBluetoothDevice returns null for a malformed stored address, and then
                        // no connection is tried and nothing further happens.
                        if (device != null)
                            if (mChatService.getState() != 3) {
                                mChatService.connect(device);
                            }
                    }else {
                        Intent intent = new Intent(this,DeviceListActivity.class);
                        startActivityForResult(intent,REQUEST_CONNECT_DEVICE);
                    }
                } else if (mChatService.getState() == 3) {
                    BtPrintTask btPrintTask = new BtPrintTask(BtPrinterListActivity.this, mProjectId, cmpSelArray);
                    btPrintTask.execute();
                }
            }
        }
    }

    /**
     * Has a side effect: it reloads mDefultDeviceUid from preferences. It returns true for any
     * non-empty stored string.
     */
    private boolean hasDefaultBtPrinter(){
        SharedPreferences defaultValues =getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS,Context.MODE_PRIVATE);
        mDefultDeviceUid= defaultValues.getString(TestHammerUtils.PREFERENCE_DEFAULT_BT_PRINTER,null);
        if(!TextUtils.isEmpty(mDefultDeviceUid))
            return true;
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + resultCode);
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                // The picked address is saved as the default, so later print requests connect
                // without opening the picker again.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    // Get the device MAC address
                    String address = extras.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    Log.d(TAG,"get address:"+address);
                    writeSharedPreferences(TestHammerUtils.PREFERENCE_DEFAULT_BT_PRINTER,address);
                    // Cleared so that the next hasDefaultBtPrinter call reads the address just
                    // saved.
                    mDefultDeviceUid = null;
                    BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                    // Attempt to connect to the device
                    if (mChatService == null) {
                        setupChat();
                    } else {
                        // A successful connect makes mHandler receive state 3, which starts the
                        // print.
                        if (mChatService.getState() != 3) {
                            mChatService.connect(device);
                        }
                    }

                }
                break;
            case REQUEST_ENABLE_BT:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // The popup route only wanted a printer chosen, so it opens the picker; the
                    // start-button route goes on to setupChat.
                    if(isMenuSelectSelectionEnableBt){
                        Intent serverIntent = new Intent(this, DeviceListActivity.class);
                        startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                        isMenuSelectSelectionEnableBt =false;
                    }else {

                        setupChat();
                    }
                } else {
                    // User did not enable Bluetooth or an error occured
                    Log.d(TAG, "BT not enabled");
                    Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
                    // Declining to enable Bluetooth closes the whole activity.
                    finish();
                }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_btprinterlist;
    }

    @Override
    protected void onInvalidToken() {

    }

    @Override
    protected void afterReLoginAction(List<Integer> requestCode) {

    }

    @Override
    public void init() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        initPopupView();
        mListView = findViewById(android.R.id.list);
        // ViewStub.inflate replaces the stub in the layout and can run only once, which fits init
        // being the setup step.
        ViewStub bottomView = findViewById(R.id.layout_compose_bottom_stub);
        View inflateBottom = bottomView.inflate();
        inflateBottom.setVisibility(View.VISIBLE);
        mBtnStartPrinter = inflateBottom.findViewById(R.id.btn_start_printer);
        mBtnStartPrinter.setOnClickListener(this);
        // Disabled until a row switch or select-all adds at least one id.
        mBtnStartPrinter.setEnabled(false);
        mBtnSelectAll = inflateBottom.findViewById(R.id.btn_select_all);
        mBtnSelectAll.setOnClickListener(this);

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        this.registerReceiver(mReceiver, filter);

        Intent intent = getIntent();
        // A missing extra gives -1, which is negative and closes the activity.
        mProjectId = intent.getIntExtra("project_id", -1);
        if (mProjectId < 0) {
            Log.e(TAG, "could not get project id when start bt printer list");
            finish();
        }
    }

    @Override
    protected void initToolbar() {
        // Title is printer_list followed by "(rwbh cydd)" when both are present; for example, rwbh
        // "A1" and cydd "B" give "(A1 B)". cydd is added only when rwbh is non-empty.
        Intent intent = getIntent();
        StringBuilder titleBuilder = new StringBuilder(getString(R.string.printer_list));
        String rwbh = intent.getStringExtra("rwbh");
        if(!TextUtils.isEmpty(rwbh)){
            titleBuilder.append("("+rwbh);
            String cydd = intent.getStringExtra("cydd");
            if(!TextUtils.isEmpty(cydd)){
                titleBuilder.append(" "+cydd);
            }
            titleBuilder.append(")");
        }
        new BaseActivity.TitleBuilder(mContext)
                .setTitle(titleBuilder.toString())
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .setShowRightImgEnable(true)
                .setRightDrawableId(R.mipmap.icon_menu)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toolbar's right icon opens the popup that lets the user pick a
                        // printer.
                        showPopupView(v);
                    }
                }).build();
    }

    private EasyPopup mItemPopupView;
    /**
     * Builds the single-entry popup whose click either requests enabling Bluetooth or opens the
     * device picker directly.
     */
    private void initPopupView() {
        mItemPopupView = EasyPopup.create()
                .setContext(mContext)
                .setContentView(R.layout.small_popup_view_layout_connect_blue_tooth)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view,EasyPopup popup) {
                        View viewDay = view.findViewById(R.id.view_day);
                        viewDay.setBackground(new TriangleDrawable(TriangleDrawable.TOP, getResources().getColor(R.color.white)));
                        view.findViewById(R.id.lin_connect_blue_tooth).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mItemPopupView.dismiss();
                                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                if (mBluetoothAdapter == null) {
                                    // Device doesn't support bluetooth
                                    Toast.makeText(mContext, R.string.bluetooth_unvalid, Toast.LENGTH_LONG).show();
                                    return;
                                }
                                if (!mBluetoothAdapter.isEnabled()) {
                                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                                    // The flag is read in onActivityResult, which runs after this
                                    // handler returns, so setting it after the launch still takes
                                    // effect.
                                    isMenuSelectSelectionEnableBt =true;
                                }else {
                                    Intent intent = new Intent(mContext, DeviceListActivity.class);
                                    startActivityForResult(intent, REQUEST_CONNECT_DEVICE);
                                }
                            }
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(mListView)
                .apply();
    }

    /**
     * Shows the popup below the anchor, aligned to its right edge and shifted down by 7dp
     * converted to pixels.
     */
    private void showPopupView(View v) {
        int x = DisplayUtil.dpTopx(20);
        int y = DisplayUtil.dpTopx(7);
        mItemPopupView.showAtAnchorView(v, BasePopup.VERTICAL_BELOW, BasePopup.HORIZONTAL_ALIGN_RIGHT, 0, y);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.d(TAG, "action fond, device:" + device.getName()+" device address:"+device.getAddress());
                device.getBondState();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Log.d(TAG, "action discovery finished");
                setProgressBarIndeterminateVisibility(false);
                setTitle(R.string.select_device);
            } else {
                // Every other registered action lands here. Adapter scan-mode and state broadcasts
                // carry no device extra, so they return at the null check.
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, Integer.MIN_VALUE);
                Log.d(TAG, "bondState:" + bondState);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.d(TAG,"get intent extra:"+intent.getExtras().toString());
                Log.d(TAG, "device is 112:" + device);
                if (device == null)
                    return;
                Log.d(TAG, "device.getBondState():" + device.getBondState());
                // Uses the device's current bond state rather than the EXTRA_BOND_STATE value read
                // above.
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_BONDING: //正在配对
                        Log.d(TAG, "正在配对......");
                        mBtPairngState = BT_PAIR_STATE.ONGOING;
                        break;
                    case BluetoothDevice.BOND_BONDED: //配对结束
                        Log.d(TAG, "完成配对");
                        mBtPairngState = BT_PAIR_STATE.COMPLETED;
                        break;
                    case BluetoothDevice.BOND_NONE: //取消配对/未配对
                        Log.d(TAG, "取消配对");
                        mBtPairngState = BT_PAIR_STATE.CANCLED;
                        break;
                    default:
                        break;
                }
            }
        }

    };

    /**
     * Replaces any earlier service with a new one bound to mHandler, then follows the same start,
     * connect or pick steps as initiateBlueToothPrinter.
     */
    private void setupChat() {
        Log.d(TAG, "setupChat()");
        mChatService = new BluetoothChatService(this, mHandler);
        // Initialize the BluetoothChatService to perform bluetooth connections
        if (mChatService != null)
            if (mChatService.getState() == 0) {
                mChatService.start();
                if(hasDefaultBtPrinter()){
                    BluetoothDevice device = getBluetoothDevice(mDefultDeviceUid);
                    if (device != null)
                        if (mChatService.getState() != 3) {
                            mChatService.connect(device);
                        }
                }else {
                    Intent intent = new Intent(this,DeviceListActivity.class);
                    startActivityForResult(intent,REQUEST_CONNECT_DEVICE);
                }
            }

    }

    /**
     * The Handler that gets information back from the BluetoothChatService
     * 处理 BluetoothChatService 返回来的信息
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    Log.i(TAG, "MESSAGE_STATE_CHANGE: " + msg.arg1);
                    switch (msg.arg1) {
                        // Each state message with arg1 3 starts a new BtPrintTask on the current
                        // cmpSelArray.
                        case 3: // connected
                            Log.d(TAG, "connected successfully");
                            BtPrintTask btPrintTask = new BtPrintTask(BtPrinterListActivity.this, mProjectId, cmpSelArray);
                            btPrintTask.execute();
                            break;
                    }
                    break;
                case MESSAGE_WRITE:
                    byte[] writeBuf = (byte[]) msg.obj;
                    // construct a string from the buffer
                    String writeMessage = new String(writeBuf);
                    break;
                case MESSAGE_READ:
                    byte[] readBuf = (byte[]) msg.obj;
                    // construct a string from the valid bytes in the buffer
                    String readMessage = new String(readBuf, 0, msg.arg1);
                    break;
                case MESSAGE_DEVICE_NAME:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    // Shows the connected device name from the message bundle.
                    Toast.makeText(getApplicationContext(), "成功连接到蓝牙设备:" + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    break;
                case MESSAGE_TOAST:
                    // Service toasts are hidden while pairing is ongoing. The state stays ONGOING
                    // until the receiver sees the device bonded or unbonded.
                    if (mBtPairngState == BT_PAIR_STATE.ONGOING) {
                        Log.d(TAG, "mBtPairngState pairing is ongoing");
                    } else {
                        Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    /**
     * Component _id values chosen for printing. The row switches, select-all and every BtPrintTask
     * share this list, and the task keeps the same reference, not a copy.
     */
    private ArrayList<Integer> cmpSelArray = new ArrayList<Integer>();

    /**
     * Binds cursor rows to list items with a switch. Because item views are recycled,
     * mSelectedMap, keyed by cursor position, holds each row's checked state.
     */
    public class BtSelectAdapter extends SimpleCursorAdapter {

        private Cursor mAdapterCursor;
        ArrayList<Integer> mSelectComponentsIdArray = new ArrayList<Integer>();
        Map<Integer,Boolean> mSelectedMap;
        private int mCmpXhIndex;
        private int mCmpJgwbIndex;
        private int mCmpIdIndex;


        /**
         * Caches the three column indexes from the given cursor and sets every position from 0 to
         * count minus 1 to unchecked.
         */
        public BtSelectAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
            super(context, layout, c, from, to);
            mCmpXhIndex = c.getColumnIndex("gj_xh");
            mCmpJgwbIndex = c.getColumnIndex("jgbw");
            mCmpIdIndex = c.getColumnIndex("_id");
            mAdapterCursor = c;
            mSelectedMap= new HashMap<>();
            for(int i=0; i<c.getCount();i++){
                mSelectedMap.put(i,false);
            }
        }

        @Override
        public View newView(Context context, Cursor c, ViewGroup parent) {
            View v = super.newView(context, c, parent);
            ViewHolder cptHolder = new ViewHolder();
            cptHolder.mCheckSelect = v.findViewById(R.id.switch_select);
            cptHolder.mComponentXh = v.findViewById(R.id.cmp_xh);
            cptHolder.mJGBW = v.findViewById(R.id.cpt_jgbw);
            v.setTag(cptHolder);
            return v;
        }

        @Override
        public void bindView(final View v, Context context, Cursor c) {
            ViewHolder cptHolder = (ViewHolder) v.getTag();
            // Declared as Integer, so the later cmpSelArray.remove call removes this value as an
            // object; a plain int would pick remove-by-index instead.
            final Integer saveCmpId = c.getInt(mCmpIdIndex);
            cptHolder.mComponentXh.setText(c.getString(mCmpXhIndex));
            cptHolder.mJGBW.setText(c.getString(mCmpJgwbIndex));
            final int nPos = c.getPosition();
            // The listener is replaced before setChecked below. On a recycled view, the call then
            // updates this row's id and position, not the row the view last showed.
            cptHolder.mCheckSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Log.d(TAG, "onCheckedChanged:" + isChecked);
                    if (isChecked) {
                        if(!cmpSelArray.contains(saveCmpId)) {
                            cmpSelArray.add(saveCmpId);
                        }
                        if (!mBtnStartPrinter.isEnabled()) {
                            mBtnStartPrinter.setEnabled(true);
                        }
                        mSelectedMap.put(nPos,true);
                    } else {
                        if (cmpSelArray.contains(saveCmpId))
                            cmpSelArray.remove(saveCmpId);
                        // The start button is disabled only once the last selected id is gone.
                        if (cmpSelArray.size() == 0) {
                            mBtnStartPrinter.setEnabled(false);
                        }
                        mSelectedMap.put(nPos,false);
                    }
                }
            });
            // A position missing from the map, such as a row beyond the count seeded in the
            // constructor, reads as null and shows unchecked.
            cptHolder.mCheckSelect.setChecked(Boolean.TRUE.equals(mSelectedMap.get(nPos)));

        }

        class ViewHolder {
            Switch mCheckSelect;
            TextView mComponentXh;
            TextView mJGBW;
        }
    }


    /**
     * Returns null instead of throwing when getRemoteDevice rejects the address as malformed.
     */
    private BluetoothDevice getBluetoothDevice(String address){
        BluetoothDevice selectedDevice = null;
        try{
            selectedDevice = mBluetoothAdapter.getRemoteDevice(address);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Bluetooth Device Address error info:" + e.getMessage());
        }
        return selectedDevice;
    }

    /**
     * Prints in the background through the shared protocol instance. A progress dialog shows while
     * the task runs, and onPostExecute reports success or failure from mStatus.
     */
    public static class BtPrintTask extends WeakAsyncTask<Void, Void, Integer, BtPrinterListActivity> {

        private long mBtPrinterProjectId;
        private Context mContext;
        private ArrayList<Integer> mCmpIdList = null;
        /**
         * Starts as UNKNOWN. Only doInBackground's checks and projectInfoPrint change it;
         * componentInfoPrint never does.
         */
        int mStatus;
        private boolean mIsPartialPriter = false;
        /**
         * Static, so a newer task replaces the dialog reference of an earlier one.
         */
        public static WeakReference<ProgressDialog> mBtProgress;
        BluetoothPrinterMsgProtocol mBtProtocol;
        /**
         * The numbered comments give the indexes componentInfoPrint passes to getString and
         * getInt, so this order must stay as it is.
         */
        private static final String[] COMPONENT_DATA_PROJECTION = new String[] {
                "_id",
                "jgbw", //1
                "gj_xh", //2
                "qddj", //3
                "jzxz", //4
                "jdxz", //5
                "fucmin",  //6
                "mfcu",  //7
                "sfcu", //8
                "fcue",  //9
                "n", //10
                "coal_avg", //11
                "water", //12
                "friction", //13
                "win_dry", //14
                "sharp", //15
                "jzrq" //16
        };

        /**
         * The protocol is obtained from the static service as it is when the task is built. Both
         * callers in the activity pass cmpSelArray, which is never null, so partial printing is
         * on.
         */
        public BtPrintTask(BtPrinterListActivity activity, long projectId, ArrayList<Integer> cmpList) {
            super(activity);
            this.mBtPrinterProjectId = projectId;
            mContext = activity;
            mBtProtocol = BluetoothPrinterMsgProtocol.getInstance(mChatService);
            mStatus = STATUS.UNKNOWN;
            if (cmpList != null) {
                mIsPartialPriter = true;
                mCmpIdList = cmpList;
                Log.d(TAG, "mCmpIdList size:" + mCmpIdList.size());
            }
        }


        @Override
        protected Integer doInBackground(BtPrinterListActivity context, final Void... params) {
            if (mBtProtocol == null) {
                mStatus = STATUS.PROTOCAL_ERROR;
            } else if (mBtPrinterProjectId < 0 || (mIsPartialPriter&&mCmpIdList.size()<=0) ) {
                mStatus = STATUS.PARAMETER_ERROR;
            } else if (mChatService == null) {
                mStatus = STATUS.BT_SERVICE_NOT_AVAILABLE;
            } else {
                // Header first, then the component blocks, because both write into the same
                // printer stream.
                projectInfoPrint();
                componentInfoPrint();
            }
            return mStatus;
        }


        @Override
        protected void onPreExecute(BtPrinterListActivity context) {
            super.onPreExecute(context);
            mBtProgress = new WeakReference<>(ProgressDialog.
                    show(context, "请等待...",context.getText(R.string.print_start)));
        }

        @Override
        protected void onPostExecute(BtPrinterListActivity context, final Integer result) {
            super.onPostExecute(context, result);
            if (mBtProgress != null)
                mBtProgress.get().dismiss();
            if (mStatus == STATUS.SUCCESS)
                Toast.makeText(mContext, "打印成功", Toast.LENGTH_LONG).show();
            else {
                Log.d(TAG,"printer return mStatus:"+mStatus);
                Toast.makeText(mContext, "打印失败", Toast.LENGTH_LONG).show();
            }

        }

        /**
         * set header format for bluetooth printer
         */
        private void projectInfoPrint() {
            mBtProtocol.printerClearBuffer();
            mBtProtocol.selectCharset();
            mBtProtocol.print();
            Cursor projectCursor = mContext.getContentResolver().query(HtDataBaseContract.Projects.CONTENT_URI,
                    new String[]{
                            "cydd", //0
                            "rwbh", //1
                            "ssfs", //2
                            "cyyj", //3
                            "cyrq", //4
                            "single_batch", //5
                            "fucmin", //6 测区强度最小值
                            "mfcu", //7 测区强度平均值
                            "sfcu", //8 测区强度标准差
                            "fcue", //9 测区计算强度
                            "n" //10
                    }, "_id" + "=" + mBtPrinterProjectId, null, null);
            try {
                if (projectCursor != null && projectCursor.moveToFirst()) {
                    String cydd = projectCursor.getString(0); //0
                    // A null column is printed as an empty value after the label.
                    formatPrinterInfo(mBtProtocol, mContext.getString(R.string.project_address) + ":", cydd == null ? "" : cydd, true);
                    String rwbh = projectCursor.getString(1);
                    formatPrinterInfo(mBtProtocol, mContext.getString(R.string.project_rwbh) + ":", rwbh == null ? "" : rwbh, true);
                    String ssfs = projectCursor.getString(2); //2
                    formatPrinterInfo(mBtProtocol, mContext.getString(R.string.project_transport_style) + ":", ssfs == null ? "" : ssfs, true);
                    String cyyj = projectCursor.getString(3); //3
                    formatPrinterInfo(mBtProtocol, mContext.getString(R.string.project_sample_dependency) + ":", cyyj == null ? "" : cyyj, true);
                    // Read as milliseconds since the epoch; for example, 86400000 formats as
                    // 1970-01-02 in a UTC default time zone.
                    long cyrq = projectCursor.getLong(4);
                    String myDate = "-----";//4
                    Date date = new Date(cyrq);
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        myDate = dateFormat.format(date);
                    } catch (Exception e) {
                    }
                    formatPrinterInfo(mBtProtocol, "检测日期:", myDate == null ? "" : myDate, true);
                    String batch = projectCursor.getString(5); //单个检测还是批量检测
                    String minStrength = projectCursor.getString(6);
                    String avgStrength = projectCursor.getString(7);
                    String scta = projectCursor.getString(8);
                    String cu_jsfa = projectCursor.getString(9);
                    String n = projectCursor.getString(10);
                    // The batch summary lines are printed only when the single_batch column equals
                    // this exact marker.
                    if (batch.equals("批量")) {
                        formatPrinterInfo(mBtProtocol, ">>>>>批量结果<<<<<", "", true);
                        formatPrinterInfo(mBtProtocol, "构件数量:", n == null ? "" : n, true);
                        formatPrinterInfo(mBtProtocol, "最 小 值:", minStrength == null ? "" : minStrength, true);
                        formatPrinterInfo(mBtProtocol, "平 均 值:", avgStrength == null ? "" : avgStrength, true);
                        formatPrinterInfo(mBtProtocol, "标 准 差:", scta == null ? "" : scta, true);
                        formatPrinterInfo(mBtProtocol, "推 定 值:", cu_jsfa == null ? "" : cu_jsfa, true);
                    }
                    // Separator line encoded with the platform default charset, unlike the GB2312
                    // labels.
                    byte[] bytes = "*******************************".getBytes();
                    mBtProtocol.writeBluetoothData(bytes);
                    // SUCCESS is set only here, so the final toast depends on the project row
                    // being found and written.
                    mStatus = STATUS.SUCCESS;
                }
            } catch (UnsupportedEncodingException e1) {
                Log.e(TAG, e1.getMessage());
            } finally {
                if (projectCursor != null)
                    projectCursor.close();
            }
        }

        /**
         * Prints the summary of each selected component to the bluetooth printer.
         */
        private void componentInfoPrint() {
            long projectId = mBtPrinterProjectId;
            byte[] line = "    ".getBytes();
            String cmpQueryWhere = "project_id" + "=" + projectId;
            // Builds an IN list from the ids; for example, [4, 9] gives temp "4,9," and then "_id
            // IN (4,9)". The substring needs at least one id, which doInBackground guarantees.
            if (mIsPartialPriter) {
                String temp = "";
                for (int i = 0; i < mCmpIdList.size(); i++) {
                    temp = temp + String.valueOf(mCmpIdList.get(i)) + ",";
                    Log.d(TAG, "temp is:" + temp);
                }
                cmpQueryWhere = "_id" + " IN (" + temp.substring(0, temp.length() - 1) + ")";
                Log.d(TAG, "mIsPartialPriter cmpQueryWhere:" + cmpQueryWhere);
            }
            Log.d(TAG, "cmpQueryWhere:" + cmpQueryWhere);
            Cursor componentCursor = mContext.getContentResolver().query(HtDataBaseContract.Components.CONTENT_URI,
                    COMPONENT_DATA_PROJECTION, cmpQueryWhere, null, null);
            try {
                if (componentCursor != null) {

                    while (componentCursor.moveToNext()) {
                        long componentId = componentCursor.getLong(0);
                        Log.d(TAG, "cmpId:" + componentId);
                        String bw = componentCursor.getString(1); //构件部位

                        String gjxh = componentCursor.getString(2); //构件编号

                        String qddj = componentCursor.getString(3);

                        String jzkz = componentCursor.getString(4);

                        String jdxz = componentCursor.getString(5);

                        String minStrength = componentCursor.getString(6);
                        String avgStrength = componentCursor.getString(7);
                        String scta = componentCursor.getString(8);
                        String cu_jsfa = componentCursor.getString(9);
                        String n = componentCursor.getString(10);

                        String carbonate = componentCursor.getString(11);

                        int water = componentCursor.getInt(12);
                        int friction = componentCursor.getInt(13);
                        int windDry = componentCursor.getInt(14);
                        int sharp = componentCursor.getInt(15);

                        long myDate = componentCursor.getLong(16);

                        String date = "-----";
                        Date datetime = new Date(myDate);
                        try {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            date = dateFormat.format(datetime);
                        } catch (Exception e) {
                        }
                        // Each flag above 0 appends ",label", and substring(1) drops the leading
                        // comma. For example, water=1 and sharp=1 print two labels joined by one
                        // comma; no flags give "-----".
                        String ms = "";
                        if (water > 0)
                            ms = ms + ",潮湿";
                        if (friction > 0)
                            ms = ms + ",光洁";
                        if (windDry > 0)
                            ms = ms + ",风干";
                        if (sharp > 0)
                            ms = ms + ",粗糙";
                        if (ms.length() > 0)
                            ms = ms.substring(1, ms.length());
                        else
                            ms = "-----";
                        // newLine is false here and on the jdxz line, so the next field, whose
                        // label starts with four spaces, continues on the same printed line.
                        formatPrinterInfo(mBtProtocol, mContext.getString(R.string.componentNumber), gjxh, false);
                        formatPrinterInfo(mBtProtocol, "    " + mContext.getString(R.string.component_qddj) + ":", qddj, true);
                        formatPrinterInfo(mBtProtocol, mContext.getString(R.string.component_jgbw) + ":", bw, true);
                        formatPrinterInfo(mBtProtocol, mContext.getString(R.string.component_jdxz) + ":", jdxz, false);
                        formatPrinterInfo(mBtProtocol, "    " + mContext.getString(R.string.component_jzxz) + ":", jzkz, true);
                        formatPrinterInfo(mBtProtocol, "浇筑日期:", date, true);
                        formatPrinterInfo(mBtProtocol, "浇筑面状态:", ms, true);
                        formatPrinterInfo(mBtProtocol, "测区数量:", n, true);
                        formatPrinterInfo(mBtProtocol, "最 小 值:", minStrength, true);
                        formatPrinterInfo(mBtProtocol, "平 均 值:", avgStrength, true);
                        formatPrinterInfo(mBtProtocol, "标 准 差:", scta, true);
                        formatPrinterInfo(mBtProtocol, "推 定 值:", cu_jsfa, true);

                        // A dashed separator follows each component block.
                        mBtProtocol.writeBluetoothData("-------------------------------".getBytes());
                    }
                    mBtProtocol.print();
                    formatPrinterInfo(mBtProtocol, "检测人          监理人        ", "", true);
                    mBtProtocol.print();
                    mBtProtocol.print();
                    mBtProtocol.print();

                    mBtProtocol.print();
                }
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, e.getMessage());
            } finally {
                if (componentCursor != null)
                    componentCursor.close();
            }
        }

        /**
         * Like componentInfoPrint, it selects components, but for each one it queries that
         * component's test zones and prints sixteen readings in two rows of eight, plus three coal
         * values per zone.
         */
        private void detailDataInfoPrint() {
            long projectId = mBtPrinterProjectId;
            byte[] line = "    ".getBytes();
            String cmpQueryWhere = "project_id" + "=" + projectId;
            if (mIsPartialPriter) {
                String temp = "";
                for (int i = 0; i < mCmpIdList.size(); i++) {
                    temp = temp + String.valueOf(mCmpIdList.get(i)) + ",";
                    Log.d(TAG, "temp is:" + temp);
                }
                cmpQueryWhere = "_id" + " IN (" + temp.substring(0, temp.length() - 1) + ")";
                Log.d(TAG, "mIsPartialPriter cmpQueryWhere:" + cmpQueryWhere);
            }
            Log.d(TAG, "cmpQueryWhere:" + cmpQueryWhere);
            Cursor componentCursor = mContext.getContentResolver().query(HtDataBaseContract.Components.CONTENT_URI,
                    COMPONENT_DATA_PROJECTION, cmpQueryWhere, null, null);
            try {
                if (componentCursor != null) {
                    while (componentCursor.moveToNext()) {
                        long componentId = componentCursor.getLong(0);
                        Log.d(TAG, "cmpId:" + componentId);
                        String bw = componentCursor.getString(1); //构件部位

                        String gjxh = componentCursor.getString(2); //构件编号

                        String qddj = componentCursor.getString(3);

                        String jzkz = componentCursor.getString(4);

                        String jdxz = componentCursor.getString(5);


                        //print component data.
                        Cursor testZoneCursor = mContext.getContentResolver().query(HtDataBaseContract.TestZones.CONTENT_URI,
                                TestZoneDataQuery.COLUMNS,
                                "project_id" + "=" + mBtPrinterProjectId +
                                        " AND " + "component_id" + "=" + componentId,
                                null, null);
                        // The test-zone cursor is closed inside the component loop once its rows
                        // are printed; the component cursor is closed in finally.
                        if (testZoneCursor != null) {
                            //打印构件头
                            formatPrinterInfo(mBtProtocol, mContext.getString(R.string.componentNumber), gjxh, false);
                            formatPrinterInfo(mBtProtocol, "    " + mContext.getString(R.string.component_qddj) + ":", qddj, true);
                            formatPrinterInfo(mBtProtocol, mContext.getString(R.string.component_jgbw) + ":", bw, true);
                            formatPrinterInfo(mBtProtocol, mContext.getString(R.string.component_jdxz) + ":", jdxz, false);
                            formatPrinterInfo(mBtProtocol, "    " + mContext.getString(R.string.component_jzxz) + ":", jzkz, true);
                            mBtProtocol.print();
                            while (testZoneCursor.moveToNext()) {
                                String cqXh = testZoneCursor.getString(TestZoneDataQuery.CQ_XH);
                                // using small line
                                mBtProtocol.writeBluetoothData(line);
                                String temp;
                                temp = testZoneCursor.getString(TestZoneDataQuery.DATA1) + "," +
                                        testZoneCursor.getString(TestZoneDataQuery.DATA2) + "," +
                                        testZoneCursor.getString(TestZoneDataQuery.DATA3) + "," +
                                        testZoneCursor.getString(TestZoneDataQuery.DATA4) + "," +
                                        testZoneCursor.getString(TestZoneDataQuery.DATA5) + "," +
                                        testZoneCursor.getString(TestZoneDataQuery.DATA6) + "," +
                                        testZoneCursor.getString(TestZoneDataQuery.DATA7) + "," +
                                        testZoneCursor.getString(TestZoneDataQuery.DATA8);
                                mBtProtocol.writeBluetoothData(temp.getBytes());
                                mBtProtocol.print();
                                // The zone number and a closing parenthesis open the second row of
                                // readings, followed by a two-space gap.
                                temp = cqXh + ")";
                                mBtProtocol.writeBluetoothData(temp.getBytes());
                                mBtProtocol.writeBluetoothData("  ".getBytes());
                                temp = testZoneCursor.getString(TestZoneDataQuery.DATA9) + "," +
                                        testZoneCursor.getString(TestZoneDataQuery.DATA10) + "," +
                                        testZoneCursor.getString(TestZoneDataQuery.DATA11) + "," +
                                        testZoneCursor.getString(TestZoneDataQuery.DATA12) + "," +
                                        testZoneCursor.getString(TestZoneDataQuery.DATA13) + "," +
                                        testZoneCursor.getString(TestZoneDataQuery.DATA14) + "," +
                                        testZoneCursor.getString(TestZoneDataQuery.DATA15) + "," +
                                        testZoneCursor.getString(TestZoneDataQuery.DATA16);
                                mBtProtocol.writeBluetoothData(temp.getBytes());
                                mBtProtocol.print();
                                mBtProtocol.writeBluetoothData(line);
                                temp = "c1:" + testZoneCursor.getString(TestZoneDataQuery.COAL1) + " "
                                        + "c2:" + testZoneCursor.getString(TestZoneDataQuery.COAL2) + " "
                                        + "c3:" + testZoneCursor.getString(TestZoneDataQuery.COAL3);
                                mBtProtocol.writeBluetoothData(temp.getBytes());
                                mBtProtocol.print();
                                mBtProtocol.print();
                            }
                            testZoneCursor.close();
                        }

                    }
                }
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, e.getMessage());
            } finally {
                if (componentCursor != null)
                    componentCursor.close();
            }
        }

        /**
         * A null value prints as one space. The label and value are encoded as GB2312 in
         * emphasized font, and print is called only when newLine is true.
         */
        private void formatPrinterInfo(BluetoothPrinterMsgProtocol protocol, String label, String value, boolean newLine) throws UnsupportedEncodingException {
            String content = (value == null ? " " : value);
            protocol.fontTypeSet(protocol.FONT_TYPE_EMPHASIZE);
            protocol.writeBluetoothData(label.getBytes("GB2312"));
            protocol.writeBluetoothData(content.getBytes("GB2312"));
            if (newLine)
                protocol.print();
        }


        /**
         * Each index constant is the position of its column in COLUMNS; for example, COAL1 = 18
         * names "coal1". The array and the constants must change together.
         */
        private interface TestZoneDataQuery {
            public static final String[] COLUMNS = new String[]{
                    "cq_xh", //0
                    "data1", //1
                    "data2", //2
                    "data3", //3
                    "data4", //4
                    "data5", //5
                    "data6", //6
                    "data7", //7
                    "data8", //8
                    "data9", //9
                    "data10", //10
                    "data11", //11
                    "data12", //12
                    "data13", //13
                    "data14", //14
                    "data15", //15
                    "data16", //16
                    "data_avg", //17
                    "coal1", //18
                    "coal2", //19
                    "coal3", //20
                    "coal_avg",  //21
                    "fcui"
            };
            int CQ_XH = 0;
            int DATA1 = 1;
            int DATA2 = 2;
            int DATA3 = 3;
            int DATA4 = 4;
            int DATA5 = 5;
            int DATA6 = 6;
            int DATA7 = 7;
            int DATA8 = 8;
            int DATA9 = 9;
            int DATA10 = 10;
            int DATA11 = 11;
            int DATA12 = 12;
            int DATA13 = 13;
            int DATA14 = 14;
            int DATA15 = 15;
            int DATA16 = 16;
            int DATA_AVG = 17;
            int COAL1 = 18;
            int COAL2 = 19;
            int COAL3 = 20;
            int COAL_AVG = 21;
            int FCUI = 22;
        }

        /**
         * Codes returned by doInBackground and logged by onPostExecute when printing does not
         * succeed.
         */
        private interface STATUS {
            public static final int UNKNOWN = -1;
            public static final int SUCCESS = 0;
            public static final int PROTOCAL_ERROR = 1;
            public static final int PARAMETER_ERROR = 2;
            public static final int BT_SERVICE_NOT_AVAILABLE = 3;
        }

    }
}
