/*
 * Parsed or to-be-sent frame; tmpBuffer keeps received raw bytes, checkSum the received checksum.
 */
package com.fenvotia.protocol.packet;

public class Frame {
    public short len;
    public byte protocolVer;
    public byte control;
    public DeviceField device = new DeviceField();
    public AppLayerField appLayer = new AppLayerField();
    public byte []tmpBuffer;
    public byte checkSum;
}
