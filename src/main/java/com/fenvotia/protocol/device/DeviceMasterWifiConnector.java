/*
 * Binds a server socket on mPort on a new thread and waits for one device to connect. That single
 * accepted socket supplies the streams, and every outcome goes to the listener from that thread.
 * The listening socket stays open after the accept until closeConnect, and the stream getters
 * return null until a device connects.
 */
package com.fenvotia.protocol.device;

import com.fenvotia.protocol.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * WIFI 主站连接：手机作为主站在端口上监听，设备(从站)接入后提供输入输出流
 */
public class DeviceMasterWifiConnector {

    private final int mPort;
    private final OnDeviceConnectStatusListener mListener;
    private ServerSocket mServerSocket;
    private Socket mSocket;
    private InputStream mInputStream;
    private OutputStream mOutputStream;

    public DeviceMasterWifiConnector(int port, OnDeviceConnectStatusListener listener) {
        mPort = port;
        mListener = listener;
    }

    /**
     * 在后台线程监听端口，等待设备接入；接入后通知 onConnect 和 onReConnectSuc
     */
    public void startConnect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mServerSocket = new ServerSocket();
                    // SO_REUSEADDR has to be set before bind. It lets the port be bound again soon
                    // after a previous listener closed.
                    mServerSocket.setReuseAddress(true);
                    mServerSocket.bind(new InetSocketAddress(mPort));
                    LogUtil.i("DeviceMasterWifiConnector", "等待设备连接，端口：" + mPort);
                    // Blocks until a device connects or the server socket is closed.
                    mSocket = mServerSocket.accept();
                    mInputStream = mSocket.getInputStream();
                    mOutputStream = mSocket.getOutputStream();
                    mListener.onConnect(true);
                    mListener.onReConnectSuc();
                } catch (IOException e) {
                    // closeConnect closes the server socket, which makes the blocked accept throw.
                    // The isClosed check keeps that intended close from being reported as a
                    // failure; other errors are reported.
                    if (mServerSocket != null && !mServerSocket.isClosed()) {
                        mListener.onConnectException("WIFI连接失败:" + e.getMessage());
                    }
                }
            }
        }).start();
    }

    /**
     * 关闭设备连接和监听
     */
    public void closeConnect() {
        // The listener is closed first so a pending accept ends. If closing it throws, the device
        // socket is left open, yet onConnect(false) is still reported.
        try {
            if (mServerSocket != null) {
                mServerSocket.close();
            }
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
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
