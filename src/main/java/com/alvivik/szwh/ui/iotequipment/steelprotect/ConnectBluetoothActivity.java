/*
 * Pairs a Bluetooth device passed in the "BLUE_DEVICE" extra and then opens CheckActivity. init
 * shows the device name and starts bonding on a background thread by calling
 * BluetoothDevice.createBond through reflection. A reported start, or an existing bond, posts
 * CONNSUCCEEDED to the handler. On the main thread the handler shows the success text and, two
 * seconds later, launches CheckActivity with the device in a bundle. onDestroy drops pending
 * messages so that the delayed launch does not run after the screen closes.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 功能:连接中页面
 */
public class ConnectBluetoothActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.option_blue_device)
    OptionLayout optionDevice;
    @BindView(R.id.text_blue_connect)
    TextView tvBluetoothconnect;
    /**
     * Local message code for a started bond, handled by MyHanlder.
     */
    private static final int CONNSUCCEEDED = 533;
    private MyHanlder myHanlder;

    @Override
    public void init() {
        // Created before bonding starts, so the background thread has a handler to post to.
        myHanlder = new MyHanlder(this);
        // Without the extra nothing is paired and the page stays idle.
        if (getIntent() != null && getIntent().getParcelableExtra("BLUE_DEVICE") != null) {
            BluetoothDevice bluetoothDevice = (BluetoothDevice) getIntent().getParcelableExtra("BLUE_DEVICE");
            optionDevice.setEditText(bluetoothDevice.getName());
            createBond(bluetoothDevice);
        }
    }

    @Override
    protected void initToolbar() {
        BaseActivity.TitleBuilder builder = new BaseActivity.TitleBuilder(mContext);
        builder.setTitle("连接蓝牙设备").setShowToolbar(true).setShowBackEnable(true).build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> tagList) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_connect_bluetooth;
    }

    /**
     * Holds the activity weakly and drops messages once it is gone or finishing, so a delayed
     * message cannot act on a closed screen.
     */
    private class MyHanlder extends Handler {
        private WeakReference<ConnectBluetoothActivity> mActivity;

        public MyHanlder(ConnectBluetoothActivity instance) {
            mActivity = new WeakReference<>(instance);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ConnectBluetoothActivity activity = mActivity.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case CONNSUCCEEDED:
                    activity.connSucceeded((BluetoothDevice) msg.obj);
                    break;
                // Sent by connSucceeded after the delay; the device goes into a Bundle under
                // "BluetoothDevice", stored as the "buletooth" extra with type "bluetooth".
                case R.id.send_safety_hat:
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) msg.obj;
                    Intent intent = new Intent(ConnectBluetoothActivity.this, CheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("BluetoothDevice", bluetoothDevice);
                    intent.putExtra("buletooth", bundle);
                    intent.putExtra("type", "bluetooth");
                    startActivity(intent);

                    break;
                default:
                    break;
            }
        }
    }

    //开始配对蓝牙
    private void createBond(final BluetoothDevice device) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any reflection failure is only printed, so no message is sent and the page
                    // never shows success.
                    Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                    Log.e(ConnectBluetoothActivity.this.getPackageName(), "开始配对");
                    Object bondStarted = createBondMethod.invoke(device);
                    // CONNSUCCEEDED is sent as soon as invoke returns true, or when the device is
                    // already bonded (createBond then returns false). It does not wait for
                    // bonding to finish.
                    if (Boolean.TRUE.equals(bondStarted) || device.getBondState() == BluetoothDevice.BOND_BONDED) {
                        Message msg = Message.obtain();
                        msg.what = CONNSUCCEEDED;
                        msg.obj = device;
                        // 交给主线程处理,connSucceeded 会更新界面
                        myHanlder.sendMessage(msg);
                    }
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

    private void connSucceeded(BluetoothDevice device) {
        tvBluetoothconnect.setText("连接成功...");
        Message msg = Message.obtain();
        msg.obj = device;
        msg.what = R.id.send_safety_hat;
        // Waits 2000 ms so the success text is visible before CheckActivity opens.
        myHanlder.sendMessageDelayed(msg, 2000);
    }

    @Override
    protected void onDestroy() {
        if (myHanlder != null) {
            // Passing null removes every pending message, including the delayed launch.
            myHanlder.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}
