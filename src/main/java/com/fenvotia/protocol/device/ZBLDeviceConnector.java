/*
 * Runs one device session for an inspection form. It checks the form JSON, opens a WIFI or
 * Bluetooth link, and starts a file receiver on that link's streams once the link calls
 * onReConnectSuc. Each received file is split by data type into an ordered run of ZBLMsg messages
 * from ZBLMsgDataParser, and each message goes to ZBLRecvDevMsgListener, which also gets the error
 * texts. For Bluetooth, the user picks a device in a dialog, and the device is bonded on a worker
 * thread. A Handler then brings it back to open the link. Call startTask first; onClose ends the
 * session.
 */
package com.fenvotia.protocol.device;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenvotia.model.DataJson;
import com.fenvotia.parser.ZBLMsg;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.rebar.parse.SteelEle;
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

/**
 * Serves as the listener for its own connectors and for the file receiver, so the callbacks below
 * are what move a session forward.
 */
public class ZBLDeviceConnector implements OnDeviceConnectStatusListener , OnFileReceiveListener {
     private Context context;
     /**
      * Message.what code that carries the bonded device from the bonding thread to MyHanlder.
      */
     private static final int CONNSUCCEEDED = 0x215;
     /** 管理WifiDevice连接和消息的发送接收 **/
     private DeviceMasterWifiConnector mDeviceWifiConnector = null;
     /** 管理BluetoothDevice连接和消息的发送接收 **/
     private BluetoothDeviceConnector bluetoothDeviceConnector = null;
     /** 文件接收管理 **/
     private FileReceiveManager fileReceiveManager;
     /**
      * Form JSON parsed from deviceType, passed unchanged to every ZBLMsgDataParser call when a
      * file arrives.
      */
     private JSONObject bjdJson;
     /**
      * Read from the "SerialNo" key, required to be non-empty, and given to each new
      * FileReceiveStreamMasterManager.
      */
     private String serialNo;

     private ZBLDeviceType deviceType;
     private ZBLRecvDevMsgListener zblRecvDevMsgListener;

     private BluetoothAdapter bluetoothAdapter;
     private AlertDialog dialog;
     /**
      * bluetoothDevices and bluetoothNames are parallel lists. A device and its name are always appended
      * together, so the dialog index chosen by the user is also the index into bluetoothDevices.
      */
     private List<BluetoothDevice> bluetoothDevices;
     private List<String> bluetoothNames = new ArrayList<>();

     /**
      * Created in the constructor, so it is bound to the Looper of the thread that built this
      * object, and connSucceeded runs there.
      */
     private MyHanlder myHanlder;
     /**
      * Set only after both registrations, so onClose calls unregisterReceiver only when the
      * receiver is registered; unregistering one that is not registered throws
      * IllegalArgumentException.
      */
     private boolean receiverRegistered;

     /**
      * Nothing connects here. The no-arg Handler constructor needs a Looper on the current thread
      * and throws without one.
      */
     public ZBLDeviceConnector(Context context , ZBLDeviceType type, ZBLRecvDevMsgListener zblRecvDevMsgListener) {
          this.context = context;
          this.deviceType = type;
          this.zblRecvDevMsgListener = zblRecvDevMsgListener;
          myHanlder = new MyHanlder(this);
     }

     public void startTask() {
          initBjdJson();
     }

     /**
      * The checks run in order, and the first one that fails reports a single message and stops.
      * For example, with an empty pileList and no SerialNo, only the pile-list error is sent. A
      * type that is neither WIFI nor Bluetooth parses the form but starts nothing and reports
      * nothing.
      */
     private void initBjdJson() {
          if(deviceType == null) {
               onEorre("设备类型为空");
               return;
          }
          try {
               if(deviceType.getDataJson() != null) {
                    bjdJson = new JSONObject(deviceType.getDataJson());
                    LogUtil.e("ZBL" , "bjdJson:" + bjdJson );
                    // baseInfoId is only checked for presence and is not kept.
                    String baseInfoId = bjdJson.optString("baseInfoId");
                    serialNo = bjdJson.optString("SerialNo");//流水号
                    JSONArray pileList = bjdJson.optJSONArray("pileList");
                    if (pileList == null || pileList.length() <= 0) {
                         onEorre("桩列表为空");
                         return;
                    }
                    if(TextUtils.isEmpty(baseInfoId) || TextUtils.isEmpty(serialNo)) {
                         onEorre("报检单为空");
                         return;
                    }
                    if(deviceType.getType() == ZBLDeviceType.DeviceEnum.WIFI) {
                         startDeviveWifiConn();
                    } else if(deviceType.getType() == ZBLDeviceType.DeviceEnum.Bluetooth){
                         // Both parallel lists start empty together, so a restart through
                         // setStrBJD keeps no devices from an earlier scan.
                         bluetoothDevices = new ArrayList<BluetoothDevice>();
                         bluetoothNames.clear();
                         getBluetooths();
                    }
               }else {
                    onEorre("报检单号为空");
               }
          } catch (JSONException e) {
               e.printStackTrace();
               onEorre("报检单json格式错误");
          }
     }

     /**
      * Initial connect, heartbeat and login need no action; receiving waits for onReConnectSuc.
      */
     @Override
     public void onConnect(boolean bIsConnectSuc) {}

     @Override
     public void onHeartBeat() {}

     @Override
     public void onLogin() {}

     @Override
     public void onConnectException(String message) {
          onEorre(message);
     }

     /**
      * Starts the file receiver for the current mode on the streams of the connector that just
      * connected.
      */
     @Override
     public void onReConnectSuc() {
          if(deviceType.getType() == ZBLDeviceType.DeviceEnum.WIFI) {
               startWifiFileReceive();
          } else if(deviceType.getType() == ZBLDeviceType.DeviceEnum.Bluetooth){
               startBluetoothFileReceive();
          }
     }

     @Override
     public void onFileReceiveStart(String fileName, Integer fileLen) {

     }

     @Override
     public void onFileReceiving(String fileName, Integer fileLen, Integer receLen) {
     }

     /**
      * Returns true whenever a listener is set, even if parsing fails partway. Messages already
      * delivered stay delivered, the rest of the run is skipped, and the exception text goes to
      * onEorre. With no listener nothing is parsed and false is returned.
      */
     @Override
     public boolean onFileReceived(final String fileName, byte[] fileByte, DataJson dataJson) {
          if(zblRecvDevMsgListener != null) {
               ZBLMsgDataParser parser = ZBLMsgDataParser.getInstance();
               try {
                    switch (dataJson.getType()){
                         case PTE:
                         case ZIT:
                              // One head message, one per blow, and one end message. With 3 blows,
                              // messageCount is 5: index 0 is the head, indexes 1 to 3 carry blows 0 to
                              // 2, and index 4 is the end.
                              int messageCount = ((ZitJson)dataJson).BlowData.size() + 2;
                              for (int j = 0; j < messageCount; j++) {
                                   ZBLMsg zblMsg = parser.getZitDataParser(messageCount,j, (ZitJson) dataJson, bjdJson,fileName);
                                   zblRecvDevMsgListener.onFileJson(zblMsg);
                              }
                              break;
                    // Three messages in order: parameters, data, end.
                    case REBAR:
                         for(int i = 0;i<3;i++){
                              ZBLMsg zblMsg = parser.getRebarDataParser(i,(SteelEle) dataJson,bjdJson);
                              zblRecvDevMsgListener.onFileJson(zblMsg);
                         }

                         break;
                    // Indexes 0, 1 and 2 give the sonic-wave head, face and end messages; the
                    // leading 0 fills the size argument.
                    case ZPW:

                              for(int i = 0;i<3;i++){

                                   ZBLMsg zblMsg = parser.getZPWDataParser(0,i,(ZpwJson)dataJson,bjdJson,fileName);
                                   zblRecvDevMsgListener.onFileJson(zblMsg);
                              }

                         break;
                    // Four messages in order: parameters, data, area data, area end.
                    case HT:
                         for(int i = 0 ;i<4;i++){
                              ZBLMsg zblMsg = parser.getHTDataParser(i, (HtComponent) dataJson,bjdJson);
                              zblRecvDevMsgListener.onFileJson(zblMsg);
                         }
                         break;
                    }
               } catch (JSONException e) {
                    e.printStackTrace();
                    onEorre(e.getMessage());
               }
               return true;
          }
          return false;
     }

     @Override
     public void onFileReceiveError(String fileName, String message) {
          onEorre(message);
     }
     /** 启动Wifi连接 **/
     private void startDeviveWifiConn() {
          // A port of 0 returns with no error report, so the session stays idle.
          if(deviceType.getProt() == 0) return;
          mDeviceWifiConnector = new DeviceMasterWifiConnector(deviceType.getProt(), this);
          mDeviceWifiConnector.startConnect();
     }
     /** 启动蓝牙连接 **/
     private void startDeviceBluetoothConn(BluetoothDevice device) {
          bluetoothDeviceConnector = new BluetoothDeviceConnector(device, this);
          bluetoothDeviceConnector.startConnect();
     }

     /** 启动Wifi文件接收服务 **/
     private void startWifiFileReceive() {
          // Uses the streams of mDeviceWifiConnector, which startDeviveWifiConn creates before any
          // connect callback can arrive.
          if(deviceType.getProt() == 0) {
               onEorre("端口号不能为0");
               return;
          }
          if(fileReceiveManager != null) {
               fileReceiveManager = null;
          }
          fileReceiveManager = FileReceiveStreamMasterManager.create(serialNo, 1*60*1000 ,mDeviceWifiConnector.getmInputStream(), mDeviceWifiConnector.getmOutputStream(), this);
          fileReceiveManager.registryFileReceiveListener(this);
          // From here the manager drives the onFileReceive callbacks of this object.
          fileReceiveManager.startReceive();
     }

     /** 启动蓝牙文件接收服务 **/
     private void startBluetoothFileReceive() {
          if(TextUtils.isEmpty(deviceType.getDataJson())) {
               onEorre("参数为空");
               return;
          }
          if(fileReceiveManager != null) {
               fileReceiveManager = null;
          }
          fileReceiveManager = FileReceiveStreamMasterManager.create(serialNo, 20004 ,bluetoothDeviceConnector.getmInputStream(), bluetoothDeviceConnector.getmOutputStream(), this);
          fileReceiveManager.registryFileReceiveListener(this);
          fileReceiveManager.startReceive();
     }
     /** 关闭接收 关闭Wifi连接 **/
     public void onClose() {
          if(mDeviceWifiConnector != null)
               mDeviceWifiConnector.closeConnect();
          if(bluetoothDeviceConnector != null)
               bluetoothDeviceConnector.closeConnect();
          if(fileReceiveManager != null)
               fileReceiveManager.stopReceive();
          if(receiverRegistered) {
               context.unregisterReceiver(receiver);
               receiverRegistered = false;
          }
     }
     /**
      * onClose runs before deviceType is replaced, so the old session is closed first.
      */
     public void setStrBJD(ZBLDeviceType deviceType) {
          onClose();
          this.deviceType = deviceType;
          initBjdJson();
     }

     /** 获取wifi本地IP **/
     public String getWifiIpAddress() {
          try {
               for (Enumeration<NetworkInterface> en = NetworkInterface
                       .getNetworkInterfaces(); en.hasMoreElements();) {
                    NetworkInterface intf = en.nextElement();
                    if (intf.getName().contains("wlan") || intf.getName().startsWith("ap")) {
                         for (Enumeration<InetAddress> enumIpAddr = intf
                                 .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                              InetAddress inetAddress = enumIpAddr.nextElement();
                              if (!inetAddress.isLoopbackAddress() && inetAddress.getAddress().length == 4) {
                                   return inetAddress.getHostAddress();
                              }
                         }
                    }
               }
          } catch (SocketException ex) {
          }
          return null;
     }

     /**
      * Every failure in this class goes through here. With a null listener the message is dropped.
      */
     private void onEorre(String message) {
          if(zblRecvDevMsgListener != null) {
               zblRecvDevMsgListener.onEorre(message);
          }
     }

     /** 显示蓝牙选择Dialog **/
     private void showDialog() {
          // The item array is a snapshot of bluetoothNames taken now. Names the receiver adds
          // later do not appear, but the lists only grow by appending, so a chosen index still
          // points to the matching device.
          AlertDialog.Builder builder = new AlertDialog.Builder(context);
          builder.setTitle("选择蓝牙设备...");
          builder.setItems(bluetoothNames.toArray(new String[bluetoothNames.size()]), new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                    setBluetooth(which);
               }
          });
          dialog = builder.create();
          dialog.show();
     }
     /**
      * position must be a valid index into bluetoothDevices. Bonding runs off the calling thread, and any
      * reflection failure is only printed, so no connection starts.
      */
     private void setBluetooth(final int position) {
          final BluetoothDevice device = bluetoothDevices.get(position);
          new Thread(new Runnable() {
               @Override
               public void run() {
                    try {
                         // createBond is called by reflection, and the message is posted once
                         // invoke returns, whatever boolean createBond gives back.
                         Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                         createBondMethod.invoke(device);
                         Message message=Message.obtain();
                         message.what=CONNSUCCEEDED;
                         message.obj= device;
                         myHanlder.sendMessage(message);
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
     /*获取蓝牙设备*/
     private void getBluetooths() {
          // Registers for found-device and discovery-finished broadcasts, then lists the bonded
          // devices.
          bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

          IntentFilter filter;
          // Register the BroadcastReceiver
          filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
          context.registerReceiver(receiver, filter);

          filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
          context.registerReceiver(receiver, filter);
          receiverRegistered = true;

          addPairedDevice();
     }
     /**
      * 把配对过的设备加入设备列表
      */
     private void addPairedDevice() {
          // With no bonded devices the dialog still opens, with no items.
          Set<BluetoothDevice> pairDevices = bluetoothAdapter.getBondedDevices();
          if (pairDevices.size() > 0) {
               for (BluetoothDevice device : pairDevices) {
                    bluetoothDevices.add(device);
                    bluetoothNames.add(device.getName());
               }
          }
          showDialog();
     }

     /**
      * Runs on the Handler's thread after bonding, and opens the Bluetooth link whose success
      * later triggers onReConnectSuc.
      */
     private void connSucceeded(BluetoothDevice device) {
          LogUtil.e("ZBL", "连接成功...");
          startDeviceBluetoothConn(device);
     }

     /**
      * Appends each found device and its name together, which keeps the two lists index-aligned.
      */
     private final BroadcastReceiver receiver = new BroadcastReceiver() {
          public void onReceive(Context context, Intent intent) {
               String action = intent.getAction();
               // When a Bluetooth device is found, add its name and the device to the lists
               if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    LogUtil.e("ZBL", "蓝牙搜索中...");
                    // Get the BluetoothDevice object from the Intent
                    BluetoothDevice device = intent
                            .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    bluetoothNames.add(device.getName());
                    bluetoothDevices.add(device);

               } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                    LogUtil.e("ZBL", "蓝牙扫描中...");
               } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    LogUtil.e("ZBL", "蓝牙搜索完成...");
               }
          }
     };

     /**
      * Holds the connector through a WeakReference, so a queued message does not keep it alive.
      */
     private class MyHanlder extends Handler {
          private WeakReference<ZBLDeviceConnector> mConnector;

          public  MyHanlder(ZBLDeviceConnector connector) {
               mConnector = new WeakReference<>(connector);
          }

          @Override
          public void handleMessage(Message msg) {
               super.handleMessage(msg);
               ZBLDeviceConnector connector = mConnector.get();
               switch (msg.what) {
                    case CONNSUCCEEDED:
                         connector.connSucceeded((BluetoothDevice)msg.obj);
                         break;
               }
          }
     }
}
