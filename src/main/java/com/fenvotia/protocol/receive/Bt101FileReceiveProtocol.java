/*
 * Handles BT101 frames: once the BtFileReceiveProtocol header read has seen two 0xFA start bytes,
 * procReceivedBuffer reads the rest of the frame, whose length sits in header bytes 2 to 4, and
 * checks that it ends with two 0xFE bytes. receivedBt101File then builds a file name from bytes 5
 * to 10 plus an extension chosen by bytes 11 and 12, passes the whole frame to the file listener,
 * and answers the device with CDATOK or CDATER. Each file arrives as a single frame, so no state
 * is kept between calls. The static helper only writes the login command for the stream manager.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.model.DataJson;
import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;
import com.fenvotia.protocol.util.CommonUtil;
import com.fenvotia.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 文件接收协议实现
 * 钢筋及回弹
 *
 */
public class Bt101FileReceiveProtocol extends BtFileReceiveProtocol {

    //开始字节
    private byte PROTOCOL_BYTE_START = (byte) 0xFA;

    //结束字节
    private byte PROTOCOL_BYTE_END = (byte) 0xFE;

    private DeviceTransProtocolType mDeviceTransProtocolType;

    /**
     * 构造
     *
     * @param mSocketInputStream
     * @param mSocketOutputStream
     * @param mFileReceiveListener     文件接收监听器
     * @param mOnDeviceConnectListener 设备登录监听器
     */
    public Bt101FileReceiveProtocol(InputStream mSocketInputStream, OutputStream mSocketOutputStream, OnFileReceiveListener mFileReceiveListener, OnDeviceConnectStatusListener mOnDeviceConnectListener) {
        super(mSocketInputStream, mSocketOutputStream, mFileReceiveListener, mOnDeviceConnectListener);
    }


    /**
     * The instance has no file listener and is discarded afterwards. Constructing it already
     * writes CCONTS0 through the BtFileReceiveProtocol constructor, and the explicit call writes
     * the command once more.
     */
    public static void sendConnectCmdForLogin(InputStream mSocketInputStream, OutputStream mSocketOutputStream, OnDeviceConnectStatusListener mOnDeviceConnectListener) {
        Bt101FileReceiveProtocol bt101FileReceiveProtocol = new Bt101FileReceiveProtocol(mSocketInputStream, mSocketOutputStream, null, mOnDeviceConnectListener);
        bt101FileReceiveProtocol.sendConnectCmd();
    }

    /**
     * The frame length is a 24-bit big-endian value from header bytes 2, 3 and 4, each masked so
     * that sign extension cannot leak in; e.g. 0x00, 0x01, 0x02 gives 258 bytes for the whole
     * frame, header and end bytes included.
     */
    @Override
    protected void procReceivedBuffer(byte[] extraHeaderBuffer) throws IOException {
        // get file len;
        int frameLen = (((extraHeaderBuffer[2] << 16) & 0x00FF0000) + ((extraHeaderBuffer[3] << 8) & 0x0000FF00) + (extraHeaderBuffer[4] & 0xFF));
        // 帧至少包含首部、文件名及类型字节
        if (frameLen < headByteLen || frameLen < 13) {
            // 13 bytes is the least that lets the name bytes 5 to 10 and the type bytes 11 and 12
            // be indexed; shorter frames are refused without reading their remaining bytes.
            writeString("CDATER");
            return;
        }

        byte[] allBuffer = new byte[frameLen];
        // 前面接收的headByteLen个字节存入all_buffer,最后两个字节是结束字符
        System.arraycopy(extraHeaderBuffer, 0, allBuffer, 0, headByteLen);

        byte[] remainContentBuf = new byte[frameLen - headByteLen];
        // Blocks until the rest of the frame is read. If the stream ends early, the tail stays
        // zero, the end-byte check below fails, and the device gets CDATER.
        fillBuffer(remainContentBuf);


        System.arraycopy(remainContentBuf, 0, allBuffer, headByteLen, remainContentBuf.length);
        byte frameLastByte1 = allBuffer[frameLen - 1];
        byte frameLastByte2 = allBuffer[frameLen - 2];
        // Both of the last two bytes must be 0xFE.
        if (!(frameLastByte1 == PROTOCOL_BYTE_END && frameLastByte2 == PROTOCOL_BYTE_END)) {
            // 结束字节不正确，数据错误
            writeString("CDATER");
            return;
        }

        // The complete frame is passed on, including header and end bytes, not just its payload.
        receivedBt101File(allBuffer, frameLen);
    }

    /**
     * Each of the six name bytes is mapped through CommonUtil.convertObjName and appended as a
     * character. The extension follows the mapped type bytes: 'R' then '2', '3', '5' or '6' gives
     * .r62, .r63, .r65 or .r66, 'R' then '4' gives .r80, any other 'R' gives .r6, 'S' gives .ht,
     * and anything else gives .temp. For example, mapped bytes 'R','4' after name ABC123 yield
     * ABC123.r80.
     */
    private void receivedBt101File(byte[] buffer, int len) throws UnsupportedEncodingException {

        // 将数组中转码，记录文件名
        String path = "";

        for (int i = 0; i < 6; i++) {
            path = path + String.format("%c", CommonUtil.convertObjName(buffer[i + 5]));
        }

        // 判断文件类型
        switch (CommonUtil.convertObjName(buffer[11])) {
            case 'R':
                switch (CommonUtil.convertObjName(buffer[12])) {
                    case '2':
                        path = path + ".r62";
                        break;
                    case '3':
                        path = path + ".r63";
                        break;
                    case '4':
                        path = path + ".r80";
                        break;
                    case '5':
                        path = path + ".r65";
                        break;
                    case '6':
                        path = path + ".r66";
                        break;
                    default:
                        // 回弹
                        path = path + ".r6";
                        break;

                }
                break;// 回弹强度数据
            case 'S':
                path = path + ".ht";
                break; // 后缀为HT的文件
            default:
                path = path + ".temp";
                break; // 默认为.temp临时数据
        }

        // The listener's boolean result alone decides the reply: true sends CDATOK, false sends
        // CDATER.
        DataJson dataJson = FileUtil.writeBytesToJson(path, buffer);
        if (mFileReceiveListener.onFileReceived(path, buffer, dataJson)) {
            writeString("CDATOK");
        } else {
            writeString("CDATER");
        }


    }


    /**
     * 获取协议类型
     *
     * @return 协议类型
     */
    @Override
    public DeviceTransProtocolType getDeviceTransProtocolType() {
        return DeviceTransProtocolType.BT101;
    }


}
