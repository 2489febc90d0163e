/*
 * Gives the BT101 and BT201 protocols their shared framing and login handling. Every construction
 * immediately writes the connect command CCONTS0. Each onAvailable call reads exactly 6 bytes: if
 * they begin with two 0xFA bytes they are a frame header and go to the subclass's
 * procReceivedBuffer, which reads the rest of the frame. Otherwise the 6 bytes are compared as
 * text with CCONOK (login reply) and CKPALV (heartbeat) and reported to the device listener.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件接收协议抽象类
 *
 */
public abstract class BtFileReceiveProtocol extends BaseFileReceiveProtocol {



    /**
     * 首部长度
     */
    protected Integer headByteLen = 6;

    /**
     * 开始字节
     */
    protected byte PROTOCOL_BYTE_START = (byte) 0xFA;

    /**
     * 结束字节
     */
    protected byte PROTOCOL_BYTE_END = (byte) 0xFE;
    /**
     * 构造
     * @param mSocketInputStream
     * @param mSocketOutputStream
     * @param mFileReceiveListener 文件接收监听器
     * @param mOnDeviceConnectListener 设备登录监听器
     */
    public BtFileReceiveProtocol(InputStream mSocketInputStream, OutputStream mSocketOutputStream, OnFileReceiveListener mFileReceiveListener, OnDeviceConnectStatusListener mOnDeviceConnectListener) {
        super(mSocketInputStream,mSocketOutputStream,mFileReceiveListener,mOnDeviceConnectListener);

        // Because the command is sent here, merely creating a subclass instance writes a login
        // request to the device.
        sendConnectCmd();

    }
    /**
     * 协议蓝牙数据处理
     */
    @Override
    public void onAvailable() throws IOException {
        // Six bytes is both the frame header size and the length of the CCONOK and CKPALV replies,
        // so one read covers both cases.
        byte[] bytes = new byte[headByteLen];
        fillBuffer(bytes);

        //首部不合法(前2个都是0xFA)
        if (!(bytes[0] == PROTOCOL_BYTE_START && bytes[1] == PROTOCOL_BYTE_START)) {


            // A 6-byte block that is neither a header nor one of these replies is dropped without
            // any answer.
            if (isConnOkResponse(bytes)) {
                mOnDeviceConnectListener.onLogin();
            } else if (isHeartBeat(bytes)) {
                mOnDeviceConnectListener.onHeartBeat();
            }

            return;
        }

        procReceivedBuffer(bytes);

    }

    /**
     * 判断是否是心跳
     */
    private boolean isHeartBeat(byte[] buffer) {
        String s = new String(buffer);
        return "CKPALV".equals(s);
    }

    /**
     * 判断是否是连接成功的回复
     */
    private boolean isConnOkResponse(byte[] buffer) {
        String s = new String(buffer);
        return "CCONOK".equals(s);
    }


    /**
     * 发送登录请求
     */
    protected void sendConnectCmd() {
        writeString("CCONTS0");
    }

    /**
     * 判断是否登录成功
     *
     * @param firstContentBuffer 第一次接收的数据
     */
    @Override
    public boolean isLogin(byte[] firstContentBuffer) {
        // startsWith lets the first reply carry extra bytes after CCONOK.
        String str = new String(firstContentBuffer);
        return str.startsWith("CCONOK");
    }


    /**
     * 文件数据的解析与设备回复
     *
     * @param allBuffer 设备发送的数据
     */
    protected abstract void procReceivedBuffer(byte[] allBuffer) throws IOException;

}
