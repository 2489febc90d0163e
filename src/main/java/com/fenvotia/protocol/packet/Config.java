/*
 * Protocol constants: frame start and end marks, protocol version, address defaults and size
 * limits; the application buffer size is 40 bytes below MAX_BYTE_LEN.
 */
package com.fenvotia.protocol.packet;

public class Config {
    public static final byte BEGIN_BYTE_MARK = 0x48;
    public static final byte END_BYTE_MARK = 0x54;
    public static final byte OLD_PROTOCOL_BEGIN_BYTE_MARK = (byte)0xFA;
    public static final byte OLD_PROTOCOL_END_BYTE_MARK = (byte)0xFE;
    public static final byte MAIN_STATION_NUM = 0x02;
    public static final byte PROTOCOL_VER = (byte)0x81;
    public static final byte DEVICE_TYPE = (byte)0x40;
    public static final int  DEVICE_ADD = 0x01;
    public static final byte COMPANY_CODE = 0x00;
    /**
     * Upper bound rxDataAnalysis accepts for a received length field.
     */
    public static final short MAX_BYTE_LEN = 4174;

    // 应用层使用最大字节数
    public static final short APP_LAYER_DATA_MAX_BYTE_LEN = MAX_BYTE_LEN - 40;
}
