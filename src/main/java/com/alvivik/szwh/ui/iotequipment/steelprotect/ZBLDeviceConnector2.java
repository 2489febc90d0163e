/*
 * Bridges a test instrument to the app. It parses an inspection-request JSON from the device type,
 * validates it, and opens a Wi-Fi connection, or a Bluetooth one through startDeviceBluetoothConn.
 * When the connector calls onReConnectSuc, a file receive manager starts reading that connection's
 * streams. Each received file is split by its data type into several ZBLMsg items through
 * ZBLMsgDataParser, which are pushed one by one to the ZBLRecvDevMsgListener; that same listener's
 * onEorre receives the errors this class reports. Callers run startTask, or setStrBJD to switch
 * device type, and onClose to release connections.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenvotia.model.DataJson;
import com.fenvotia.parser.ZBLMsg;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.rebar.parse.SteelEle;
import com.fenvotia.protocol.device.BluetoothDeviceConnector;
import com.fenvotia.protocol.device.DeviceMasterWifiConnector;
import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;
import com.fenvotia.protocol.device.ZBLDeviceType;
import com.fenvotia.protocol.device.ZBLMsgDataParser;
import com.fenvotia.protocol.device.ZBLRecvDevMsgListener;
import com.fenvotia.protocol.receive.FileReceiveManager;
import com.fenvotia.protocol.receive.FileReceiveStreamMasterManager;
import com.fenvotia.protocol.receive.OnFileReceiveListener;
import com.fenvotia.protocol.util.LogUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZBLDeviceConnector2  implements OnDeviceConnectStatusListener, OnFileReceiveListener {
    private DeviceMasterWifiConnector mDeviceWifiConnector = null;// wifi连接器
    private BluetoothDeviceConnector bluetoothDeviceConnector = null;//蓝牙连接器
    private FileReceiveManager fileReceiveManager;// 文件接收管理
    private ZBLDeviceType deviceType;//设备类型
    private ZBLRecvDevMsgListener zblRecvDevMsgListener;//监听器
    /**
     * Read from the request's SerialNo key and handed to the file receive manager; initBjdJson
     * refuses to connect while it is empty.
     */
    private String serialNo;
 

    private Context context;
    /**
     * Parsed inspection request, passed unchanged into every parser call in onFileReceived, so it
     * must be set before files arrive.
     */
    private JSONObject bjdJson;//报检单的json
    private MyHanlder myHanlder;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * booth and bluetoothNames are parallel lists: addPairedDevice appends to both in the same
     * order, so a dialog item's index picks the matching device from booth.
     */
    private List<BluetoothDevice> booth;
    private AlertDialog dialog;
    private List<String> bluetoothNames = new ArrayList<>();



    public ZBLDeviceConnector2( Context context, ZBLDeviceType deviceType , ZBLRecvDevMsgListener zblRecvDevMsgListener) {
        this.context = context;
        this.deviceType = deviceType;
        this.zblRecvDevMsgListener=  zblRecvDevMsgListener;
        // The handler binds to the looper of the constructing thread, so construction must happen
        // on a thread that has one, such as the main thread.
        myHanlder = new MyHanlder( this);
    }

    /**
     * All validation and, for Wi-Fi, the connection attempt run synchronously inside initBjdJson.
     */
    public void startTask() {
        initBjdJson();
    }

    //初始化报检单json
    private void initBjdJson() {

        // Checks run in a fixed order and stop at the first failure, each reporting one message:
        // device type, data JSON, JSON syntax, pile list, then baseInfoId and SerialNo. Example: a
        // request with piles but no SerialNo key gets "" from optString and is rejected before any
        // connection.
        if (deviceType == null) {
            onEorre("设备类型为空");
        } else {
            try {
                if (deviceType.getDataJson() != null) {
                    bjdJson = new JSONObject(deviceType.getDataJson());
                    LogUtil.e("ZBL","bjdJson:"+bjdJson);
                    String baseInfoId = bjdJson.optString("baseInfoId");
                    serialNo = bjdJson.optString("SerialNo");

                    JSONArray pileList = bjdJson.optJSONArray("pileList");//桩数组
                    // optJSONArray yields null when pileList is missing or is not an array, so
                    // both cases are rejected like an empty list.
                    if (pileList != null && pileList.length() > 0) {
                        if (!TextUtils.isEmpty(baseInfoId) && !TextUtils.isEmpty(serialNo)) {
                            // Only Wi-Fi connects here. A Bluetooth device type passes validation
                            // and waits for startDeviceBluetoothConn to be called with a device.
                            if (deviceType.getType() == ZBLDeviceType.DeviceEnum.WIFI) {
                                startDeviveWifiConn();
                            } else if (deviceType.getType() == ZBLDeviceType.DeviceEnum.Bluetooth) {
                            }

                        } else {
                            onEorre("报检单为空");
                        }

                    } else {
                        onEorre("桩列表为空");
                    }

                } else {
                    onEorre("报检单号为空");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                onEorre("报检单json格式错误");
            }
        }
    }


    @Override
    public void onConnectException(String msg) {
        onEorre(msg);
    }

    @Override
    public void onReConnectSuc() {
        //重连回来之后重新开始接收任务，链路通知
        if (deviceType.getType() == ZBLDeviceType.DeviceEnum.WIFI) {
            startWifiFileReceive();
        } else if (deviceType.getType() == ZBLDeviceType.DeviceEnum.Bluetooth) {
            startBluetoothFileReceive();
        }

    }

    @Override
    public boolean onFileReceived(String fileName, byte[] fileBytes, DataJson dataJson) {

        // With no listener the file is not parsed and false is returned.
        if (zblRecvDevMsgListener != null) {
            ZBLMsgDataParser zblMsgDataParser = ZBLMsgDataParser.getInstance();
            try {
                int len = 0;
                ZBLMsg msg;
                // A type not listed here sends nothing but still returns true.
                switch (dataJson.getType()) {
                    case ZIT:
                    case PTE:
                        //声波透射 ZIT声波和PTE超声波
                        ZitJson zitjs = (ZitJson) dataJson;
                        // One message per BlowData entry plus two more. For example, three entries
                        // give len 5, and indices 0 to 4 are each parsed and delivered in order.
                        len = zitjs.BlowData.size() + 2;
                        for (int i = 0; i < len; i++) {
                            msg = zblMsgDataParser.getZitDataParser(len, i, zitjs, bjdJson, fileName);
                            zblRecvDevMsgListener.onFileJson(msg);
                        }
                        break;
                    case ZPW:
                        //动测
                        ZpwJson zpwjs = (ZpwJson) dataJson;
                        // Dynamic-test files always yield four messages; the first parser argument
                        // is fixed at 0 rather than len.
                        len = 4;
                        for (int i = 0; i < len; i++) {
                            msg = zblMsgDataParser.getZPWDataParser(0, i, zpwjs, bjdJson, fileName);
                            zblRecvDevMsgListener.onFileJson(msg);
                        }
                        break;
                    // Rebar files yield three messages and rebound files four; the casts assume
                    // the DataJson subclass matches its reported type.
                    case REBAR:
                        //钢筋
                        len = 3;
                        for (int i = 0; i < len; i++) {
                            msg = zblMsgDataParser.getRebarDataParser(i, (SteelEle) dataJson, bjdJson);
                            zblRecvDevMsgListener.onFileJson(msg);
                        }
                        break;
                    case HT:
                        //回弹
                        len = 4;
                        for (int i = 0; i < len; i++) {
                            msg = zblMsgDataParser.getHTDataParser(i, (HtComponent) dataJson, bjdJson);
                            zblRecvDevMsgListener.onFileJson(msg);
                        }
                        break;
                }
            } catch (JSONException e) {
                // A parse error ends the loop, but messages already delivered for this file stay
                // delivered; the error goes to onEorre and true is still returned.
                e.printStackTrace();
                onEorre(e.getMessage());
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onFileReceiveError(String fileName, String error) {
        onEorre(error);
    }

    //开启wifi连接通道并连接
    private void startDeviveWifiConn() {
        // A port of 0 means no connection attempt and no error at this point.
        if (deviceType.getProt() != 0) {
            mDeviceWifiConnector = new DeviceMasterWifiConnector(deviceType.getProt(), this);
            mDeviceWifiConnector.startConnect();
        }
    }

    //连接蓝牙
    public void startDeviceBluetoothConn(BluetoothDevice bluetoothDevice) {

        // This object is the connector's status listener, so its onReConnectSuc later starts
        // Bluetooth receiving.
        bluetoothDeviceConnector = new BluetoothDeviceConnector(bluetoothDevice, this);
        bluetoothDeviceConnector.startConnect();
    }

    //wifi连接上后开启接收
    private void startWifiFileReceive() {
        if (deviceType.getProt() == 0) {
            onEorre("端口号不能为0");
        } else {
            if (fileReceiveManager != null) {
                fileReceiveManager = null;
            }
            // The manager reads the Wi-Fi connector's streams directly, so mDeviceWifiConnector
            // must already be connected. This object is both the manager's creation-time listener
            // and its registered file listener.
            fileReceiveManager = FileReceiveStreamMasterManager.create(serialNo, 60 * 1000, mDeviceWifiConnector.getmInputStream(), mDeviceWifiConnector.getmOutputStream(), this);
            fileReceiveManager.registryFileReceiveListener(this);
            fileReceiveManager.startReceive();//开始接收
        }
    }

    //蓝牙连接上后开启接收
    private void startBluetoothFileReceive() {
        // The raw data JSON is checked instead of the port, since the Bluetooth path has no port.
        if (TextUtils.isEmpty(deviceType.getDataJson())) {
            onEorre("参数为空");
        } else {
            if (fileReceiveManager != null) {
                fileReceiveManager = null;
            }
            // Same setup as Wi-Fi, but over the Bluetooth connector's streams and with a different
            // second argument.
            fileReceiveManager = FileReceiveStreamMasterManager.create(serialNo, 20004, bluetoothDeviceConnector.getmInputStream(), bluetoothDeviceConnector.getmOutputStream(), this);
            fileReceiveManager.registryFileReceiveListener(this);
            fileReceiveManager.startReceive();//开始接收
        }
    }
    /**
     * Connection, login, heartbeat and progress callbacks are accepted but need no action here.
     */
    @Override
    public void onConnect(boolean isOpened) {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onHeartBeat() {

    }


    @Override
    public void onFileReceiveStart(String fileName, Integer fileSize) {

    }

    @Override
    public void onFileReceiving(String fileName, Integer fileSize, Integer received) {

    }


    /**
     * Each part is null-checked, so this can be called before any connection was made.
     */
    public void onClose() {
        if (mDeviceWifiConnector != null) {
            mDeviceWifiConnector.closeConnect();
        }

        if (bluetoothDeviceConnector != null) {
            bluetoothDeviceConnector.closeConnect();
        }

        if (fileReceiveManager != null) {
            fileReceiveManager.stopReceive();
        }
    }

    /**
     * The old links are closed first, so receiving from the previous device stops before the new
     * request is parsed.
     */
    public void setStrBJD(ZBLDeviceType deviceType) {
        this.deviceType = deviceType;
        onClose();
        initBjdJson();
    }

    /**
     * Returns the first non-loopback address whose raw form is 4 bytes (IPv4), on an interface
     * whose name contains "wlan" or starts with "ap". IPv6 addresses, being 16 bytes, are skipped.
     * Null comes back when nothing matches or the interfaces cannot be listed.
     */
    public String getWifiIpAddress() {
        String ipAddress = null;
        try {

            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                if (intf.getName().contains("wlan") || intf.getName().startsWith("ap")) {
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            // 只取IPv4地址
                            if (inetAddress.getAddress().length == 4) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return ipAddress;
    }



    /**
     * All errors pass through here; with no listener they are dropped silently.
     */
    private void onEorre(String error) {
        if (zblRecvDevMsgListener != null) {
            zblRecvDevMsgListener.onEorre(error);
        }
    }

    /**
     * 选择蓝牙设备
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("选择蓝牙设备...");
        // 传入数组显示item，点击事件（ which 中是被选中的item的索引）
        builder.setItems(bluetoothNames.toArray(new String[bluetoothNames.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setBluetooth(which);
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    private void setBluetooth(int which) {
        final BluetoothDevice bluetoothDevice = booth.get(which);
        // 连接bluetooth设备
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 反射
                    Method creMethod = BluetoothDevice.class.getMethod("createBond");
                    creMethod.invoke(bluetoothDevice);
                    Message msg = Message.obtain();
                    msg.what = 533;
                    msg.obj = bluetoothDevice;
                    // handleMessage is called directly rather than sent, so connSucceeded and the
                    // connection start run on this worker thread.
                    myHanlder.handleMessage(msg);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 添加配对设备列表 显示出来
     */
    private void addPairedDevice() {

        // getBondedDevices lists only already paired devices. Entries are appended to whatever
        // booth and bluetoothNames already hold, and the dialog opens even when nothing was added.
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        //遍历
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice bBluetoothDevice : pairedDevices) {
                booth.add(bBluetoothDevice);
                bluetoothNames.add(bBluetoothDevice.getName());
            }
        }
        showDialog();
    }

    private class MyHanlder extends Handler {
        private WeakReference<ZBLDeviceConnector2> mConnector;

        public MyHanlder(ZBLDeviceConnector2 connector) {
            mConnector = new WeakReference<>(connector);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ZBLDeviceConnector2 connector = mConnector.get();
            // 533 is the code setBluetooth uses for a bonded device, which msg.obj carries.
            if (msg.what == 533) {
                connSucceeded((BluetoothDevice) msg.obj);
            }
        }
    }

    /**
     * 连接蓝牙成功
     */
    private void connSucceeded(BluetoothDevice bluetoothDevice) {
        // Receiving begins only when the new connector reports back through onReConnectSuc.
        LogUtil.e("ZBL", "连接成功...");
        startDeviceBluetoothConn(bluetoothDevice);
    }



}
