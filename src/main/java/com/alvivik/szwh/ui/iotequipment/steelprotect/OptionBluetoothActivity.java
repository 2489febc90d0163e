/*
 * Lets the user search for Bluetooth devices, choose one, pair with it and remember it. initView
 * lists already paired devices and registers a receiver, and the search button clears the list and
 * starts discovery. Tapping a row asks for confirmation, then calls createBond through reflection
 * on a worker thread. When the device is bonded, either through the receiver's BOND_BONDED branch
 * or through connSucceeded, the connected flag and address go to BaseInfoSP. After that, either
 * CqActivity opens or a REFASH_BLUETOOTH_TYPE event is posted, depending on whether the component
 * header is visible.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.event.EventCode;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.event.MessageEvent;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SteelProtectBean;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择蓝牙设备界面
 */
public class OptionBluetoothActivity extends BaseWisdomSiteActivity {
    /**
     * Message code that MyHanlder passes on to connSucceeded; every other code is ignored.
     */
    private static final int CONNSUCCEEDED = 0x0215;
    private BluetoothAdapter bluetoothAdapter;
    @BindView(R.id.tv_bluetooth_name)
    TextView tvBluetoothName;
    @BindView(R.id.list_bluetooth)
    RecyclerView rvBluetooth;
    @BindView(R.id.option_gj_name)
    OptionLayout optionGjname;
    @BindView(R.id.option_record_no)
    OptionLayout optionRecordNo;
    @BindView(R.id.btn_search)
    TextView searchBtn;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * The same list object given to the adapter, so adding here and then notifying the adapter
     * updates the rows.
     */
    private List<BluetoothDevice> booth;

    private MyBluetoothAdapter adapter;
    private SteelProtectBean steelProtectBean;
    private MyHanlder myHanlder;

    /**
     *  广播接收者
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        // Handles found devices, discovery start and finish, the adapter turning on, and bond
        // changes. Scan-mode changes are registered in the filter but have no branch here.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 查找到远程设备
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                tvBluetoothName.setText("蓝牙搜索中....");
                // 从Intent中获取设备对象
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 防止重复添加，且只添加有名称的设备
                if (!booth.contains(device)) {
                    // A device first reported without a name is skipped, but a later ACTION_FOUND
                    // that carries a name can still add it.
                    if(!TextUtils.isEmpty(device.getName())) {
                        booth.add(device);
                    }
                }
                // The list is refreshed even when nothing was added.
                adapter.notifyDataSetChanged();
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)){
                Toast.makeText(getBaseContext(), "正在扫描", Toast.LENGTH_SHORT).show();
                tvBluetoothName.setText("正在扫描");
            }else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                tvBluetoothName.setText("蓝牙搜索完成");
            }else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)
                    && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
                // enable() in the search click is asynchronous; discovery can start only once the adapter is on.
                bluetoothAdapter.startDiscovery();
            }else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device  = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Switches on the device's current bond state, not on the state value carried in
                // the broadcast.
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_NONE:
                        Log.e("TAG", "BluetoothDevice 取消配对");
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Log.e("TAG", "BluetoothDevice 正在配对......");
                        break;
                    // Pairing finished: saves the connected flag and the device's address, then
                    // leaves. This must stay in step with connSucceeded, which repeats the same
                    // steps.
                    case BluetoothDevice.BOND_BONDED:
                        Log.e("TAG", "BluetoothDevice 完成配对");
                        BaseInfoSP.getInstance().saveInfo(mContext, Constants.BLUE_TOOTH_CONNECTED, "true");
                        BaseInfoSP.getInstance().saveInfo(mContext, Constants.BLUE_TOOTH_DEVICE, device.getAddress());
                        // llTitle is visible only when a component bean with a name was passed. In
                        // that case CqActivity is opened with the device. Otherwise
                        // REFASH_BLUETOOTH_TYPE is posted and the screen just closes.
                        if (llTitle.getVisibility() == View.VISIBLE){
                            Intent cqIntent = new Intent(OptionBluetoothActivity.this, CqActivity.class);
                            Bundle bundle = new Bundle();
                            // The device is packed in a Bundle under "BluetoothDevice", and that
                            // Bundle is stored under "buletooth". CqActivity must read these same
                            // spellings.
                            bundle.putParcelable("BluetoothDevice",device);
                            cqIntent.putExtra("buletooth",bundle);
                            cqIntent.putExtra("type","bluetooth");
                            startActivity(cqIntent);
                        }else{
                            EventBus.getDefault().post(new MessageEvent(EventCode.REFASH_BLUETOOTH_TYPE));
                        }
                        OptionBluetoothActivity.this.finish();
                        break;
                    default:
                        break;
                }
            }



        }
    };

    @Override
    public void init() {
        // The layout manager is set before initView attaches the adapter.
        rvBluetooth.setLayoutManager(new LinearLayoutManager(this));
        // The handler must exist before a bond can be requested from the list.
        myHanlder = new MyHanlder(this);
        //初始化界面
        initView();
        //初始化监听
        initListener();
        //携带构件信息时显示构件名称和记录编号
        if(getIntent().hasExtra(Constants.DATA_INTENT)){
            // The extra is cast to SteelProtectBean. Without the extra, llTitle keeps whatever
            // visibility the layout gives it.
            steelProtectBean = (SteelProtectBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
            // An empty component name hides the header. A later successful bond then posts the
            // event instead of opening CqActivity.
            if(!TextUtils.isEmpty(steelProtectBean.getComponentName())){
                optionGjname.setEditText(steelProtectBean.getComponentName());
                optionRecordNo.setEditText(steelProtectBean.getRecordNo());
                llTitle.setVisibility(View.VISIBLE);
            }else{
                llTitle.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_bluetooth;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // The list is created before the adapter so both share it.
        booth = new ArrayList<>();
        // getDefaultAdapter returns null on hardware without Bluetooth. The code below uses it
        // without a check, so this screen needs an adapter.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //开始显示当前的Bluetooth
        adapter = new MyBluetoothAdapter(this,booth);
        rvBluetooth.setAdapter(adapter);
        //点击搜索设备时候
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bluetooth is switched on if it is off; then discovery starts when receiver sees STATE_ON.
                if (!bluetoothAdapter.isEnabled()){
                    bluetoothAdapter.enable();
                }
                // getData returns booth itself, so both calls empty the same list, including the
                // paired devices that addPairedDevice added.
                adapter.getData().clear();
                booth.clear();
                //更新
                adapter.notifyDataSetChanged();
                bluetoothAdapter.startDiscovery();

            }
        });
        // 注册Receiver来获取蓝牙设备相关的结果
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND); // 搜索到新设备时的广播
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED); // 用BroadcastReceiver来取得配对状态广播
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED); // 扫描模式改变
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); // 蓝牙状态
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED); // 开始扫描
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED); // 扫描完成
        // Registered once here and unregistered in onDestroy.
        registerReceiver(receiver, filter);
        //配好的蓝牙设备
        addPairedDevice();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // Needs the adapter from initView, so init must call initView before initListener.
        adapter.setiBluetoothItemOnClickListener(new MyBluetoothAdapter.IBluetoothItemOnClickListener() {
            @Override
            public void item(int position, BluetoothDevice bluetoothDevice) {
                shwoCreateBondDialog(bluetoothDevice);
            }
        });
    }

    /**
     * toolbar的设置
     */
    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("选择蓝牙设备")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    /**
     * 创建配对dialog
     */
    private void shwoCreateBondDialog(final BluetoothDevice item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OptionBluetoothActivity.this);
        builder.setTitle("创建蓝牙连接");
        // A device without a name shows "null" in the prompt.
        builder.setMessage("确定与" + item.getName() + "建立连接");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tvBluetoothName.setText("蓝牙连接中....");
                tvBluetoothName.setTextColor(Color.RED);
                // The status text turns red and stays so until this screen finishes.
                createBond(item);
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 配对
     *
     */
    private void createBond(final BluetoothDevice device) {
        // The bond request runs off the main thread. Its outcome is checked in connSucceeded and
        // also arrives through the receiver.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Method createBondMethod = null;
                try {
                    // createBond is looked up by name through reflection. Its boolean return value
                    // is not read.
                    createBondMethod = BluetoothDevice.class.getMethod("createBond");
                    Log.e(getPackageName(), "开始配对");
                    createBondMethod.invoke(device);

                    // The message goes straight to handleMessage instead of through the queue, so
                    // connSucceeded runs on this worker thread right after the request.
                    Message msg = Message.obtain();
                    msg.what = CONNSUCCEEDED;
                    msg.obj = device;
                    myHanlder.handleMessage(msg);

                } catch (IllegalAccessException e) {
                    // On any reflection failure the stack trace is printed and no message is
                    // built, so the status text stays "蓝牙连接中....".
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
     * 配对完成后保存设备并跳转
     */
    private void connSucceeded(BluetoothDevice device) {
        // If the device is not yet bonded at this point, nothing happens here. Completion is then
        // left to the receiver's BOND_BONDED branch.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED){
            BaseInfoSP.getInstance().saveInfo(mContext, Constants.BLUE_TOOTH_CONNECTED, "true");
            BaseInfoSP.getInstance().saveInfo(mContext, Constants.BLUE_TOOTH_DEVICE, device.getAddress());
            if (llTitle.getVisibility() == View.VISIBLE){
                Intent cqIntent = new Intent(OptionBluetoothActivity.this, CqActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("BluetoothDevice",device);
                cqIntent.putExtra("buletooth",bundle);
                cqIntent.putExtra("type","bluetooth");
                startActivity(cqIntent);
            }else{
                EventBus.getDefault().post(new MessageEvent(EventCode.REFASH_BLUETOOTH_TYPE));
            }
            OptionBluetoothActivity.this.finish();
        }
    }

    /**
     * Holds the activity only weakly, so the handler does not keep a finished screen alive.
     */
    private class MyHanlder extends Handler {
        private WeakReference<OptionBluetoothActivity> mActivity;
        public MyHanlder(OptionBluetoothActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // get returns null once the activity has been collected.
            OptionBluetoothActivity activity = mActivity.get();
            if (msg.what ==  CONNSUCCEEDED) {
                activity.connSucceeded((BluetoothDevice) msg.obj);
            }
        }
    }

    /**
     * 已经配好对的设备
     */
    private void addPairedDevice() {
        // Every bonded device is listed, including unnamed ones, unlike devices found by
        // discovery.
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                booth.add(device);
                //更新
                adapter.notifyDataSetChanged();
            }
        }
    }

    // 关闭广播
    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initView.
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * Nothing is reloaded after a re-login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> integers) {

    }


}
