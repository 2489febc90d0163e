package com.fenvotia.protocol.staticload;

/**
 * 设备状态实体
 *
 */
public class DeviceInfo {

    /**
     * 设备编号
     */
    public String devAddr;

    /**
     * 无设备连接状态/有设备连接状态，0-无设备连接，1-已连接STM32，2-已连接FPGA
     */
    public int status;

}
