/*
 * Receives PIT files that the device splits across numbered frames and joins them into one file.
 * Each frame holds two start bytes, a 16-bit length at offset 2, the page count at offset 4, the
 * frame index at offset 6, a 12-byte zero-padded GBK name at offset 8, four bytes at 20 to 23 that
 * are not read here, content from offset 24, a checksum byte and two 0xFE end bytes.
 * procReceivedBuffer reads and validates one frame, and receivedBt201File appends its content to
 * mReceivedBuffer strictly in index order. It replies CDATOK to each accepted frame and gives the
 * finished file to the listener when the last index arrives. Assembly state lives in fields, so
 * every frame of a file must reach the same instance.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.model.DataJson;
import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;
import com.fenvotia.protocol.util.ByteUtil;
import com.fenvotia.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * PIT文件接收协议实现
 *
 */
public class Bt201FileReceiveProtocol extends BtFileReceiveProtocol {
    /**
     * 构造
     *
     * @param mSocketInputStream
     * @param mSocketOutputStream
     * @param mFileReceiveListener     文件接收监听器
     * @param mOnDeviceConnectListener 设备登录监听器
     */
    public Bt201FileReceiveProtocol(InputStream mSocketInputStream, OutputStream mSocketOutputStream, OnFileReceiveListener mFileReceiveListener, OnDeviceConnectStatusListener mOnDeviceConnectListener) {
        super(mSocketInputStream, mSocketOutputStream, mFileReceiveListener, mOnDeviceConnectListener);
    }

    /**
     * Capacity buffer for the current file; it is allocated when frame 1 arrives and is null
     * before any file starts.
     */
    private byte[] mReceivedBuffer = null;
    /**
     * Bytes of content stored so far, which is also the write offset for the next frame.
     */
    private int mReceivedByteCount = 0;
    /**
     * Index of the last accepted frame; 0 means no frame of the current file has been taken yet.
     */
    private short mLastReceivedFrameIndex = 0;

    @Override
    protected void procReceivedBuffer(byte[] extraHeaderBuffer) throws IOException {

        // The length is read as a signed short, so a value above 32767 comes out negative and is
        // refused by the check below.
        short receivedFrameLen = ByteUtil.bytesToShort(extraHeaderBuffer, 2, false);
        // 27 is the size of every fixed field with no content; anything shorter cannot hold the
        // header, checksum and end bytes that are indexed later.
        if (receivedFrameLen < headByteLen || receivedFrameLen < 2 + 2 + 2 + 2 + 12 + 4 + 1 + 2) {
            writeString("CDATER");
            return;
        }

        byte[] receivedBuffer = new byte[receivedFrameLen];
        System.arraycopy(extraHeaderBuffer, 0, receivedBuffer, 0, headByteLen);

        byte[] remainContentBuffer = new byte[receivedFrameLen - headByteLen];
        // Blocks until the remaining bytes arrive; on early end of stream the zero tail fails the
        // end-byte check.
        fillBuffer(remainContentBuffer);
        System.arraycopy(remainContentBuffer, 0, receivedBuffer, headByteLen, remainContentBuffer.length);

        byte frameLastByte1 = receivedBuffer[receivedFrameLen - 1];
        byte frameLastByte2 = receivedBuffer[receivedFrameLen - 2];
        // The checksum byte sits just before the two end bytes and must equal calFrameCheckSum
        // over everything before it.
        byte frameCheckSum = receivedBuffer[receivedFrameLen - 3];
        // 结束包与校验
        if (!((frameLastByte1 == PROTOCOL_BYTE_END && frameLastByte2 == PROTOCOL_BYTE_END)
                && (frameCheckSum == calFrameCheckSum(receivedBuffer)))) {
            writeString("CDATER");
            return;
        }

        receivedBt201File(receivedBuffer, receivedFrameLen);
    }

    private void receivedBt201File(byte[] buffer, int receivedFrameLen) throws UnsupportedEncodingException {
        // These 27 bytes include the trailing checksum and end bytes, so content runs from offset
        // 24 up to the checksum; e.g. a 1051-byte frame carries 1024 content bytes.
        int frameHeaderLen = 2 + 2 + 2 + 2 + 12 + 4 + 1 + 2;
        int filePageContentLen = receivedFrameLen - frameHeaderLen;

        // 总共页数（1为初次解析，N为最大解析尺寸）		2
        short filePageCount = ByteUtil.bytesToShort(buffer, 4, false);

        // 当前第几帧数包（编号，范围在1到N）		2
        short frameIndex = ByteUtil.bytesToShort(buffer, 6, false);

        // 对应文件名ASCII格式，没用的字节	值为  0x00  12

        int fileNameLen = 12;
        // The name ends at the first zero byte; if all 12 bytes are non-zero the full 12 are used.
        for (int i = 0; i < 12; i++) {
            if (buffer[i + 8] == 0) {
                fileNameLen = i;
                break;
            }
        }

        byte[] bytes = new byte[fileNameLen];
        System.arraycopy(buffer, 8, bytes, 0, bytes.length);
        String fileName = new String(bytes, "GBK");


        // 文件大小（BYTE）总大小是4k*N 大小
        int fileSizeTotal = filePageCount * 4 * 1024;
        // Capacity is pages × 4096, e.g. 3 pages give 12288 bytes. It is computed before this
        // check but only used after it, so a negative count never reaches the allocation.
        if (filePageCount < 0) {
            writeString("CDATER");
            return;
        }
        // Frame 1 always starts a new file and discards any partial one, even in the middle of a
        // transfer.
        if (frameIndex == 1) {
            mFileReceiveListener.onFileReceiveStart(fileName, fileSizeTotal);
            mReceivedBuffer = new byte[fileSizeTotal];
            mLastReceivedFrameIndex = 0;
            mReceivedByteCount = 0;
        }

        // Only the next index is accepted, and only if its content fits in the capacity left. A
        // repeat of the last accepted index is acknowledged with CDATOK without being stored
        // again, so a resent frame is not copied twice. The index > 0 test refuses index 0 before
        // any frame has been taken. Any other index gets CDATER and leaves the state unchanged.
        if (mLastReceivedFrameIndex + 1 == frameIndex) {
            if (mReceivedBuffer == null || filePageContentLen > mReceivedBuffer.length - mReceivedByteCount) {
                writeString("CDATER");
                return;
            }
            mLastReceivedFrameIndex = frameIndex;
        } else if (mLastReceivedFrameIndex == frameIndex && frameIndex > 0) {
            // 重复发包
            /* 重发问题*/
            writeString("CDATOK");
            return;
        } else {
            writeString("CDATER");
            return;
        }
        // Content starts right after the 24 bytes of fixed leading fields.
        System.arraycopy(buffer, 24, mReceivedBuffer, mReceivedByteCount, filePageContentLen);

        mReceivedByteCount += filePageContentLen;

        // The last frame is the one whose index equals the page count. Only the bytes actually
        // received are copied, e.g. frames of 4096 and 1000 bytes in an 8192-byte buffer produce a
        // 5096-byte file.
        if (frameIndex == filePageCount) {
            byte[] fileBuffer = new byte[mReceivedByteCount];
            System.arraycopy(mReceivedBuffer, 0, fileBuffer, 0, fileBuffer.length);


            DataJson dataJson = FileUtil.writeBytesToJson(fileName, fileBuffer);
            if (mFileReceiveListener.onFileReceived(fileName, fileBuffer, dataJson)) {
                writeString("CDATOK");
            } else {
                writeString("CDATER");
            }
        } else {
            // An intermediate frame reports progress and is acknowledged so the device sends the
            // next one.
            mFileReceiveListener.onFileReceiving(fileName, fileSizeTotal, mReceivedByteCount);

            writeString("CDATOK");

        }
    }

    /**
     * Adds every byte except the last three (checksum and two end bytes) into a byte, so the sum
     * wraps modulo 256; e.g. a running total of 0x1F0 yields 0xF0. The start and length bytes are
     * included.
     */
    public static byte calFrameCheckSum(byte[] receivedBuffer) {
        byte result = 0;
        int calCount = receivedBuffer.length - 2 - 1;

        for (int i = 0; i < calCount; i++) {
            result += receivedBuffer[i];
        }

        return result;
    }


    /**
     * 获取协议类型
     *
     * @return 协议类型
     */
    @Override
    public DeviceTransProtocolType getDeviceTransProtocolType() {
        return DeviceTransProtocolType.BT201;
    }
}
