/*
 * Address part of a frame: device type, four address bytes, main station number.
 */
package com.fenvotia.protocol.packet;

public class DeviceField {
    public byte type;
    public byte []add = new byte[4];
    public byte mainStationNo;
}
