package com.fenvotia.protocol.device;

/**
 * 设备连接状态监听
 */
public interface OnDeviceConnectStatusListener {
    /** 连接是否打开 **/
    void onConnect(boolean isOpened);

    /** 收到设备心跳 **/
    void onHeartBeat();

    /** 设备登录 **/
    void onLogin();

    /** 连接异常 **/
    void onConnectException(String msg);

    /** 连接(重连)成功，可以开始接收 **/
    void onReConnectSuc();
}
