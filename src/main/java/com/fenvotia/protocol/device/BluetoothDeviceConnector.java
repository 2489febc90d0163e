/*
 * Opens an RFCOMM socket to the device on a new thread, and every outcome is reported to the
 * listener from that thread. The stream getters return null until a connection succeeds. Each
 * startConnect call starts another thread, which overwrites the socket and stream fields.
 */
package com.fenvotia.protocol.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙(SPP 串口)连接：连上设备后提供输入输出流
 */
public class BluetoothDeviceConnector {

    /** SPP 串口服务 UUID **/
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothDevice mDevice;
    private final OnDeviceConnectStatusListener mListener;
    private BluetoothSocket mSocket;
    private InputStream mInputStream;
    private OutputStream mOutputStream;

    public BluetoothDeviceConnector(BluetoothDevice device, OnDeviceConnectStatusListener listener) {
        mDevice = device;
        mListener = listener;
    }

    /**
     * 在后台线程连接设备；连上后通知 onConnect 和 onReConnectSuc
     */
    public void startConnect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mSocket = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                    mSocket.connect();
                    mInputStream = mSocket.getInputStream();
                    mOutputStream = mSocket.getOutputStream();
                    // The listener hears onConnect(true) before onReConnectSuc, so the connection
                    // is marked open before reading starts.
                    mListener.onConnect(true);
                    mListener.onReConnectSuc();
                } catch (IOException e) {
                    // The socket exists if creation worked but connect failed. Closing it releases
                    // the half-opened link before the failure is reported.
                    if (mSocket != null) {
                        try {
                            mSocket.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }
                    mListener.onConnectException("蓝牙连接失败:" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Runs on the caller's thread. It reports onConnect(false) even when no socket was ever
     * created.
     */
    public void closeConnect() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mListener.onConnect(false);
    }

    public InputStream getmInputStream() {
        return mInputStream;
    }

    public OutputStream getmOutputStream() {
        return mOutputStream;
    }
}
