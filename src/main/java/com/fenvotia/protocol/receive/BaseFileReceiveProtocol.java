/*
 * Holds the socket streams and listeners that every device file-receive protocol shares, and gives
 * subclasses blocking helpers to write replies and to read chunks of an exact length. Subclasses
 * decide from the device's first reply whether login succeeded (isLogin), process each batch of
 * incoming bytes (onAvailable) and report their kind through DeviceTransProtocolType. The streams
 * can be replaced with reConn after a reconnect, and the helpers always use whichever streams are
 * current at the time of the call.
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
public abstract class BaseFileReceiveProtocol {

    /**
     * 与设备通信的输出流
     */
    protected OutputStream mSocketOutputStream = null;
    /**
     * 与设备通信的输入流
     */
    protected InputStream mSocketInputStream = null;

    /**
     * 文件接收监听器
     */
    protected OnFileReceiveListener mFileReceiveListener = null;
    /**
     * 登录监听器
     */
    protected OnDeviceConnectStatusListener mOnDeviceConnectListener = null;

    /**
     * 有参构造
     * @param mSocketInputStream
     * @param mSocketOutputStream
     * @param mFileReceiveListener
     * @param mOnDeviceConnectListener
     */
    public BaseFileReceiveProtocol(InputStream mSocketInputStream, OutputStream mSocketOutputStream, OnFileReceiveListener mFileReceiveListener, OnDeviceConnectStatusListener mOnDeviceConnectListener) {
        // The listeners are fixed for the object's lifetime; only the streams can be swapped
        // later.
        this.mSocketInputStream = mSocketInputStream;
        this.mSocketOutputStream = mSocketOutputStream;
        this.mFileReceiveListener = mFileReceiveListener;
        this.mOnDeviceConnectListener = mOnDeviceConnectListener;
    }


    /**
     * 重新链接设置IO流
     * @param mSocketInputStream
     * @param mSocketOutputStream
     */
    public void reConn(InputStream mSocketInputStream, OutputStream mSocketOutputStream) {
        // Only the two streams are replaced; listeners and any state kept by a subclass carry over
        // to the new connection.
        this.mSocketInputStream = mSocketInputStream;
        this.mSocketOutputStream = mSocketOutputStream;
    }

    /**
     * 判断是否登录成功
     * @param firstContentBuffer 第一次接收的数据
     */
    public abstract boolean isLogin(byte[] firstContentBuffer);


    /**
     * 协议的逻辑处理
     */
    public abstract void onAvailable() throws IOException;

    /**
     * 获取协议类型
     */
    public abstract DeviceTransProtocolType getDeviceTransProtocolType();

    /**
     * 发送字节数组
     * @param buffer 待发送的数组
     */
    protected void writeBytes(byte[] buffer) {
        // With no output stream the write is skipped, and an IOException is printed and swallowed,
        // so callers never learn that a reply failed to go out.
        if (mSocketOutputStream != null) {
            try {
                mSocketOutputStream.write(buffer);
                mSocketOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 填满数组
     * @param buffer
     */
    protected void fillBuffer(byte[] buffer) throws IOException {
        // Loops until buffer.length bytes have arrived, asking each read for the remaining count
        // at the current offset; e.g. for 10 bytes, a read of 4 leaves 6 to request at offset 4.
        // On end of stream it returns early and the unfilled tail keeps its previous contents
        // (zeros for a new array).
        int bufferLeftLen = buffer.length;
        int hasReadLen = 0;
        do {
            int availableLen = mSocketInputStream.read(buffer, hasReadLen, bufferLeftLen);
            if (availableLen == -1) {
                return;
            }
            if (availableLen != -1) {
                bufferLeftLen -= availableLen;
                hasReadLen += availableLen;
            } else {
                return;
            }
        } while (bufferLeftLen != 0);
    }

    /**
     * 发送字符串
     * @param str
     */
    protected void writeString(String str) {
        // Uses the platform default charset; the reply strings here are plain ASCII.
        writeBytes(str.getBytes());
    }

    /**
     * 蓝牙设备传输类型的枚举
     */
    public enum DeviceTransProtocolType {
        /**
         * 钢筋及回弹设备使用的蓝牙传输协议
         */
        BT101("钢筋及回弹设备使用的蓝牙传输协议"),
        /**
         * PIT设备使用的协议
         */
        BT201("PIT设备使用的协议"),
        /**
         * 标准的通讯协议，U520A蓝牙，U5700WIFI
         */
        STANDARD("标准的通讯协议，U520A蓝牙U5700WIFI");

        /**
         * The description argument is not stored, so constants carry no readable text at runtime.
         */
        DeviceTransProtocolType(String description) {
        }
    }
}
