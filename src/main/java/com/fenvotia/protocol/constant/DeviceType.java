/*
 * Maps a device type number to a communication mode. Only the three WIFI numbers give
 * COMM_MODE_WIFI; a null or any other value gives Bluetooth.
 */
package com.fenvotia.protocol.constant;

/**
 * 设备类型编号对应的通讯方式
 */
public class DeviceType {
    /** 通讯方式：WIFI **/
    public static final int COMM_MODE_WIFI = 1;
    /** 通讯方式：蓝牙(每个数据包都需应答) **/
    public static final int COMM_MODE_BLUETOOTH = 2;

    /**
     * WIFI 设备(50000、50001、60000)返回 COMM_MODE_WIFI，其余(如蓝牙钢筋 20004、PIT 60005)返回 COMM_MODE_BLUETOOTH
     */
    public static int getDeviceCommMode(Integer deviceType) {
        if (deviceType != null && (deviceType == 50000 || deviceType == 50001 || deviceType == 60000)) {
            return COMM_MODE_WIFI;
        }
        return COMM_MODE_BLUETOOTH;
    }
}
