/*
 * Holds one frame-read outcome; ack starts false and buffer null until the setters fill them.
 */
package com.fenvotia.protocol.packet;

/**
 * 读取一帧的结果：ack 为 true 时 buffer 为从帧头开始的完整一帧
 */
public class RxResult {
    private boolean ack = false;
    private byte[] buffer;

    public boolean getAck() {
        return ack;
    }

    public void setAck(boolean ack) {
        this.ack = ack;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }
}
