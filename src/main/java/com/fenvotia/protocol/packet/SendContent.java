/*
 * Describes one frame to send; SendFrameStructInit maps up, ack and addPasswordOrCount onto
 * control bits 0, 1 and 2, and addTime and needAck onto index bits 5 and 4.
 */
package com.fenvotia.protocol.packet;

public class SendContent {
    public byte functionCode;
    public byte type;
    public byte dataUnitidentify;
    public byte seq;
    public byte count = 0;
    public short len;
    /**
     * One byte shorter than the application buffer, which also holds the data unit identifier.
     */
    public byte []buffer = new byte[Config.APP_LAYER_DATA_MAX_BYTE_LEN-1];
    public byte []devAddr = new byte[6];
    public Boolean up = false;
    public Boolean ack = false;
    public Boolean needAck = true;
    public Boolean addPasswordOrCount = false;
    public Boolean addTime = false;

    public SendContent() {}

    public SendContent(boolean top, boolean ackFlag, boolean need_ack, boolean needPwdOrCount, boolean needTime) {
        up = top;
        ack = ackFlag;
        needAck = need_ack;
        addPasswordOrCount = needPwdOrCount;
        addTime = needTime;
    }
}
