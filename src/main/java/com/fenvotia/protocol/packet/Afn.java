/*
 * Function code values carried in a frame's function-code byte; ZblProtocol's password check uses
 * CONTROL, WRITE and FIRMWARE_UPGRADE to require a password on downstream frames.
 */
package com.fenvotia.protocol.packet;

public class Afn {
    public static final byte CONFIRM_OR_NOT = 0x00;
    public static final byte HEARTBEAT_AND_LOGIN = 0x01;
    public static final byte CONTROL = 0x02;
    public static final byte WRITE = 0x03;
    public static final byte READ = 0x04;
    public static final byte FIRMWARE_UPGRADE = 0x20;
    public static final byte GENERAL_DEVICE_DATA_INTERACTION = (byte)0xFE;
    public static final byte RELAY = (byte)0x70;
}
