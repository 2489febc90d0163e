/*
 * Byte codes for the data unit identifier, the first user-data byte of a frame:
 * SendFrameStructInit writes SendContent.dataUnitidentify to appLayer.buffer[0], and a parsed
 * frame carries the received identifier in the same place. The codes fall into groups for
 * heartbeat and login, general device data exchange, device parameters, confirm or deny, and one
 * write setting.
 */
package com.fenvotia.protocol.packet;

/**
 * Values are not unique across groups: 0x01 is named LOGIN, GDDI_GET_PLAN_LIST, CONFIRM_ALL and
 * WRITE_BLUETOOTH_CONFIG, and 0x00 both HEARTBEAT and GDDI_LOGIN, so a received byte alone cannot
 * be mapped back to one name.
 */
public class DataUnitidentify {
    /**************************************************************************************************
     *                                                                                                *
     *                                      心跳及登录数据单元                                             *
     *                                                                                                *
     **************************************************************************************************/

    public static final byte HEARTBEAT = 0x00;
    public static final byte LOGIN =0x01;
    /**
     * The same byte as DENIAL_ALL below.
     */
    public static final byte LOGOUT = 0x02;


    /**************************************************************************************************
     *                                                                                               *
     *                                      通用设备数据交互单元                                        *
     *                                                                                               *
     *************************************************************************************************/

    // 设备请求登录
    public static final byte GDDI_LOGIN = 0x00;
    // 获取取样检测信息
    public static final byte GDDI_GET_PLAN_LIST = 0x01;
    // 上传文件结果反馈
    public static final byte GDDI_UPLOAD_FILE_RESULT_FEEDBACK = 0x26;
    // 向服务器请求文件发送信息
    public static final byte GDDI_REQUEST_FILE_TRANSFE_RESULT = 0x24;
    // 上传数据文件
    public static final byte GDDI_UPLOAD_DATA_FILE = 0x23;
    // 会话结束
    public static final byte GDDI_SESSION_END = 0x25;
    // 会话开始
    public static final byte GDDI_SESSION_START = 0x22;
    //上传仿真后的结果数据
    public static final byte GDDI_UPLOAD_FABRICATED_RESULT_DATA = (byte)0X82;
    // 获取GPS信息
    public static final byte GDDI_REQUEST_GPS_INFO = (byte)0x88;


    /**************************************************************************************************
     *                                                                                               *
     *                                      通用设备参数及其他信息                                        *
     *                                                                                               *
     *************************************************************************************************/

    // 请求静态加载编码结束
    public static final byte GDDI_STATIC_LOAD_END = (byte)0xB3;
    // 静态加载日志
    public static final byte GDDI_STATIC_LOAD_LOG = (byte)0xB2;
    // 测试主机静态加载参数
    public static final byte GDDI_STATIC_LOAD_PARAM = (byte)0xB0;
    // 静态加载测试
    public static final byte GDDI_STATIC_LOAD_TEST = (byte)0xB1;

    /**
     * Confirm or deny codes run from 0x01 to 0x03, overlapping the heartbeat and login values
     * LOGIN and LOGOUT.
     */
    public static final byte CONFIRM_ALL = 0x01;
    public static final byte DENIAL_ALL = 0x02;
    public static final byte CONFIRM_OR_NOT_BY_UNIT = 0x03;

    /**
     * Also 0x01, the same byte as CONFIRM_ALL and LOGIN.
     */
    public static final byte WRITE_BLUETOOTH_CONFIG = 0x01;

}
