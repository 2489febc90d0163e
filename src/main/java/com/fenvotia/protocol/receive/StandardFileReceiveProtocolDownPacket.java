/*
 * Builds the reply packets (SendContent) sent back to a device in answer to a received Frame.
 * Every public builder except int2FourBytes first calls createDefaultDownPacket. That call accepts
 * only frames whose app-layer index has bit 0x10 set, and otherwise returns null, which each
 * builder passes straight back to its caller. On success a builder writes its own payload into
 * sendContent.buffer and copies the sequence number from frame.tmpBuffer[16]. It copies the
 * six-byte device address from frame.tmpBuffer[8..13], then sets len to the payload size.
 * int2FourBytes is the shared little-endian length encoder.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.protocol.packet.Frame;
import com.fenvotia.protocol.packet.SendContent;
import com.fenvotia.protocol.util.ByteUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class StandardFileReceiveProtocolDownPacket {
    /**
     * Makes the reply shell, echoing the frame's function code and first app-layer byte as the
     * data unit identifier. For example, index 0x13 has bit 0x10 set, so count becomes 3 from the
     * low nibble. Index 0x05 lacks the bit and yields null, so no reply is built.
     */
    private static SendContent createDefaultDownPacket(Frame frame) {
        SendContent sendContent = null;
        if ((frame.appLayer.index & 0x10)!=0) {
            // 文件传输
            sendContent = new SendContent(false, true, false, false, false);
            sendContent.count = (byte) (frame.appLayer.index&0xf);
            sendContent.type = 0;
            sendContent.functionCode = frame.appLayer.functionCode;
            sendContent.dataUnitidentify = frame.appLayer.buffer[0];
        }else {
            return null;
        }
        return sendContent;
    }

    /**
     * Payload is the result byte followed by two or more status bytes. errCode -1 takes priority
     * and always sends 0xff 0xff. A null or empty error array sends 0x00 0x00. An array as long as
     * packetCount also sends 0xff 0xff. Otherwise the method sends a two-byte count and then two
     * bytes per code. For example, two codes with packetCount 5 give 1 + 2 + 4 = 7 bytes.
     */
    public static SendContent getFileTransResultDownPacket(Frame frame, int errCode, byte result, int packetCount, int[]errCodeArry) {
        SendContent sendContent = createDefaultDownPacket(frame);
        if (sendContent != null) {
            List<Byte> dataList = new ArrayList<>();
            dataList.add(result);
            if (errCode == -1) {
                dataList.add((byte) 0xff);
                dataList.add((byte) 0xff);
            } 
            else if (errCodeArry != null && errCodeArry.length > 0) {
				// Codes are narrowed to short by the casts below, so only their low 16 bits reach
				// the packet.
				if (packetCount == errCodeArry.length) {
                    dataList.add((byte) 0xff);
                    dataList.add((byte) 0xff);
                } 
                else {
                    byte[] err_len_buf = ByteUtil.shortToBytes((short) errCodeArry.length, true);
                    for (int i = 0; i < err_len_buf.length; i++) {
                        dataList.add(err_len_buf[i]);
                    }

                    for (int i = 0; i < errCodeArry.length; i++) {
                        byte[] err_trans_buf = ByteUtil.shortToBytes((short) errCodeArry[i], true);
                        for (int j = 0; j < err_trans_buf.length; j++) {
                            dataList.add(err_trans_buf[j]);
                        }
                    }
                }
            } 
            else {
                dataList.add((byte) 0x00);
                dataList.add((byte) 0x00);
            }

            // dataList to sendcontent
            sendContent.seq = frame.tmpBuffer[16];
            System.arraycopy(frame.tmpBuffer, 8, sendContent.devAddr, 0, 6);

            sendContent.len = (short) dataList.size();;
            sendContent.buffer = new byte[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                sendContent.buffer[i] = dataList.get(i);
            }

        }
        
        return sendContent;
    }

    /**
     * Payload layout is a 0x00 byte, a four-byte little-endian byte length, then the UTF-8 JSON
     * plan text. testCode is spliced unescaped into three string fields, so any quote it contains
     * ends up inside the JSON as is. Any exception while encoding or copying turns the result into
     * null instead of a partial packet.
     */
    public static SendContent getTestCodeDownPacket(Frame frame, String testCode) {
        SendContent sendContent = createDefaultDownPacket(frame);
        if (sendContent != null) {
            List<Byte> bytes = new ArrayList<Byte>(); 
            bytes.add((byte) 0x00);

            String jsonStr = "[{\"projectName\":\"" + testCode + "\",\"SchemeName\":\"" + testCode + "\",\"planCode\":\"" + testCode + "\",\"planID\":0,"
                    + "\"planInfoList\":[{\"testType\":\"1\",\"testMethod\":\"1\"},{\"testType\":\"1\",\"testMethod\":\"2\"}"
                    + ",{\"testType\":\"1\",\"testMethod\":\"9\"},{\"testType\":\"2\",\"testMethod\":\"4\"},{\"testType\":\"3\",\"testMethod\":\"5\"}"
                    + ",{\"testType\":\"3\",\"testMethod\":\"5\"},{\"testType\":\"4\",\"testMethod\":\"6\"}]}]";

            // 添加长度
            bytes.addAll(int2FourBytes(jsonStr.getBytes(StandardCharsets.UTF_8).length));

            try {

                // 添加jsonStr
                byte[] jsonByte = jsonStr.getBytes("UTF-8");
                for (byte tmp : jsonByte)
                {
                    bytes.add(tmp);
                }


                // dataList to sendcontent
                sendContent.len = (short) bytes.size();
                sendContent.buffer = new byte[bytes.size()];
                for (int i = 0; i < bytes.size(); i++)
                {
                    sendContent.buffer[i] = bytes.get(i);
                }
                sendContent.seq = frame.tmpBuffer[16];
                System.arraycopy(frame.tmpBuffer, 8, sendContent.devAddr, 0, 6);
            }
            catch (Exception ex) {
                sendContent = null;
            }
            
            
        }
        return sendContent;
    }

    /**
     * The reply payload is the 32-character lowercase hex MD5 of "<sum>_<type>". The sum is add[0]
     * + add[1]<<8 + add[2]<<16 + add[3]<<24, written in decimal. For example, add {1,2,0,0} with
     * type 3 gives "513_3". Its digest text is sent as UTF-8, so len is 32.
     */
    public static SendContent getLoginSidDownPacket(Frame frame) {
        SendContent sendContent = createDefaultDownPacket(frame);
        if (sendContent != null) {
            String sumStr = (frame.device.add[0] + (frame.device.add[1] << 8) +
                    (frame.device.add[2] << 16) + (frame.device.add[3] << 24)) +
                    "_" + (int) frame.device.type;
            String md5Str = getMD5(sumStr);

            try {
                sendContent.buffer = md5Str.getBytes("UTF-8");
                sendContent.len = (byte) sendContent.buffer.length;
                sendContent.seq = frame.tmpBuffer[16];
                System.arraycopy(frame.tmpBuffer, 8, sendContent.devAddr, 0, 6);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // On encoding failure the caller receives null, just as for a rejected frame.
                sendContent = null;
            }
        }

        return sendContent;
    }

    /**
     * The input string is encoded with the platform default charset before hashing. Its result is
     * therefore stable only for text that encodes the same in every charset, such as the ASCII
     * digits and underscore that getLoginSidDownPacket passes.
     */
    private static String getMD5(String str) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        messageDigest.reset();

        messageDigest.update(str.getBytes());
        byte[] byteArray = messageDigest.digest();

        StringBuffer md5StrBuff = new StringBuffer();

        for (byte b : byteArray) {
            // %02x applied to a Byte prints its unsigned value, so (byte)-1 becomes "ff" and every
            // digest byte yields exactly two characters.
            md5StrBuff.append(String.format("%02x", b));
        }
        return md5StrBuff.toString();
    }

    /**
     * Acknowledges a login with a one-byte payload of 0. It writes into the buffer that
     * SendContent already holds rather than allocating one.
     */
    public static SendContent getDeviceLoginDownPacket(Frame frame) {
        SendContent sendContent = createDefaultDownPacket(frame);
        if (sendContent != null) {
            sendContent.len = 1;
            sendContent.buffer[0] = 0;
            sendContent.seq = frame.tmpBuffer[16];
            System.arraycopy(frame.tmpBuffer, 8, sendContent.devAddr, 0, 6);
        }

        return sendContent;
    }

    /**
     * Heartbeat replies use the same one-byte zero payload as login replies.
     */
    public static SendContent getDeviceHeartBeatDownPacket(Frame frame) {
        SendContent sendContent = createDefaultDownPacket(frame);
        if (sendContent != null) {
            sendContent.len = 1;
            sendContent.buffer[0] = 0;
            sendContent.seq = frame.tmpBuffer[16];
            System.arraycopy(frame.tmpBuffer, 8, sendContent.devAddr, 0, 6);
        }

        return sendContent;
    }

    /**
     * The payload is sixteen zero bytes. The loop leaves i at 16, which becomes len.
     */
    public static SendContent getStartSessionDownPacket(Frame frame) {
        SendContent sendContent = createDefaultDownPacket(frame);
        if (sendContent != null) {
            sendContent.seq = frame.tmpBuffer[16];
            System.arraycopy(frame.tmpBuffer, 8, sendContent.devAddr, 0, 6);

            int i = 0;
            for (i = 0; i < 16; i++) {
                sendContent.buffer[i] = 0;
            }
            sendContent.len = (byte) i;
        }

        return sendContent;
    }

    /**
     * Layout is a 32-byte name field, a one-byte JSON length, the JSON bytes, then a trailing 0.
     * For example, a 10-byte JSON gives i = 43 after the copy, a terminator at 43, and len 44. The
     * name and the JSON both use the platform default charset.
     */
    public static SendContent getStaticLoadTestJsonPacket(Frame frame, String testCode, String testJSONStrArry) {
        SendContent sendContent = createDefaultDownPacket(frame);
        if (sendContent != null) {
            int i = 0;

            // addr 文件名
            if (testCode != null) {
                // Exactly the first 32 encoded bytes of the name are copied. The name therefore
                // needs at least 32 bytes, and anything past byte 32 is dropped. A null name sends
                // 32 zero bytes instead.
                byte[] testCodeByte = testCode.getBytes();
                for (i = 0; i < 32; i++) {
                    sendContent.buffer[i] = testCodeByte[i];
                }
            } else {
                for (i = 0; i < 32; i++) {
                    sendContent.buffer[i] = 0;
                }
            }


            byte[] testJSONStrArryByte = testJSONStrArry.getBytes();
            // Only the low 8 bits of the length are sent, so a 300-byte JSON is announced as 44
            // while all 300 bytes are still copied.
            sendContent.buffer[i++] = (byte)(testJSONStrArryByte.length);


            for (int k = 0; k < testJSONStrArryByte.length; k++) {
                sendContent.buffer[i++] = testJSONStrArryByte[k];
            }

            sendContent.seq = frame.tmpBuffer[16];
            System.arraycopy(frame.tmpBuffer, 8, sendContent.devAddr, 0, 6);


            // The terminator is written at index i but not counted by i, so len adds one.
            sendContent.buffer[i] = 0;
            sendContent.len = (short)(i+1);
        }

        return sendContent;
    }

    /**
     * Layout is a 32-byte name, a 0x00 byte, the CRC, then the file length, with both numbers four
     * bytes little-endian. That totals 41 bytes. For example, CRC 0x12345678 is written as 78 56
     * 34 12.
     */
    public static SendContent getStaticLoadEndJsonPacket(Frame frame, String testCode, int jsonFileCRC, int jsonFileLen) {
        SendContent sendContent = createDefaultDownPacket(frame);
        if (sendContent != null) {
            int i = 0;

            // addr 文件名
            if (testCode != null)
            {
                byte[] testCodeByte = testCode.getBytes();
                for (i = 0; i < 32; i++)
                {
                    sendContent.buffer[i] = testCodeByte[i];
                }
            }
            else
            {
                for (i = 0; i < 32; i++)
                {
                    sendContent.buffer[i] = 0;
                }
            }

            sendContent.seq = frame.tmpBuffer[16];
            System.arraycopy(frame.tmpBuffer, 8, sendContent.devAddr, 0, 6);

            sendContent.buffer[i++] = 0x00;

            // crc
            sendContent.buffer[i++] = (byte)(jsonFileCRC & 0xFF);
            sendContent.buffer[i++] = (byte)((jsonFileCRC >> 8 ) & 0xFF);
            sendContent.buffer[i++] = (byte)((jsonFileCRC >> 16) & 0xFF);
            sendContent.buffer[i++] = (byte)((jsonFileCRC >> 24) & 0xFF);

            // len
            sendContent.buffer[i++] = (byte)(jsonFileLen  & 0xFF);
            sendContent.buffer[i++] = (byte)((jsonFileLen >> 8 ) & 0xFF);
            sendContent.buffer[i++] = (byte)((jsonFileLen >> 16) & 0xFF);
            sendContent.buffer[i++] = (byte)((jsonFileLen >> 24) & 0xFF);

            sendContent.len = (byte)i;
        }

        return sendContent;
    }

    /**
     * Builds the same layout as getStaticLoadTestJsonPacket: 32-byte name, one-byte length, JSON
     * bytes and a trailing 0 counted in len.
     */
    public static SendContent getStaticLoadLogJsonPacket(Frame frame, String testCode, String testJSONStrArry) {
        SendContent sendContent = createDefaultDownPacket(frame);
        if (sendContent != null) {
            int i = 0;
            // addr 文件名
            if (testCode != null) {
                byte[] testCodeByte = testCode.getBytes();
                for (i = 0; i < 32; i++) {
                    sendContent.buffer[i] = testCodeByte[i];
                }
            } else {
                for (i = 0; i < 32; i++) {
                    sendContent.buffer[i] = 0;
                }
            }

            byte[] testJSONStrArryByte = testJSONStrArry.getBytes();
            sendContent.buffer[i++] = (byte)(testJSONStrArryByte.length);

            for (int k = 0; k < testJSONStrArryByte.length; k++) {
                sendContent.buffer[i++] = testJSONStrArryByte[k];
            }

            sendContent.seq = frame.tmpBuffer[16];
            System.arraycopy(frame.tmpBuffer, 8, sendContent.devAddr, 0, 6);

            sendContent.buffer[i] = 0;

            sendContent.len = (short)(i+1);
        }

        return sendContent;
    }

    /**
     * Payload is only the 32-byte name field followed by a single 0x00, so len is 33.
     */
    public static SendContent getStaticLoadJsonPacket(Frame frame, String testCode) {
        SendContent sendContent = createDefaultDownPacket(frame);
        if (sendContent != null) {
            int i = 0;
            // addr 文件名
            if (testCode != null) {
                byte[] testCodeByte = testCode.getBytes();
                for (i = 0; i < 32; i++) {
                    sendContent.buffer[i] = testCodeByte[i];
                }
            } else {
                for (i = 0; i < 32; i++) {
                    sendContent.buffer[i] = 0;
                }
            }

            sendContent.seq = frame.tmpBuffer[16];
            System.arraycopy(frame.tmpBuffer, 8, sendContent.devAddr, 0, 6);

            sendContent.buffer[i++] = 0x00;

            sendContent.len = (byte)(i);
        }

        return sendContent;
    }

    /**
     * Payload is the two bytes produced by ByteUtil.shortToBytes for the packet index, then 1 for
     * success or 0 for failure, giving len 3.
     */
    public static SendContent getFileTransDownPacket(Frame frame, short pack_index, boolean isSuccess) {
        SendContent sendContent = createDefaultDownPacket(frame);
        if (sendContent != null) {
            int i = 0;

            // pack_index
            byte[] pack_index_byte = ByteUtil.shortToBytes(pack_index, true);
            sendContent.buffer[i++] = pack_index_byte[0];
            sendContent.buffer[i++] = pack_index_byte[1];

            if (isSuccess) {
                sendContent.buffer[i++] = 1;
            }
            else {
                sendContent.buffer[i++] = 0;
            }

            sendContent.seq = frame.tmpBuffer[16];
            System.arraycopy(frame.tmpBuffer, 8, sendContent.devAddr, 0, 6);

            sendContent.len = (byte)i;
        }
        
        return sendContent;
    }

    /**
     * Payload is the 32-byte name field plus one success flag byte, so len is 33. The same 32-byte
     * name rules as the other builders apply.
     */
    public static SendContent getStopSessionDownPacket(Frame frame, String testCode, boolean isSuccess) {
        SendContent sendContent = createDefaultDownPacket(frame);
        if (sendContent != null) {
            int i = 0;
            // addr 文件名
            if (testCode != null) {
                byte[] testCodeByte = testCode.getBytes();
                for (i = 0; i < 32; i++) {
                    sendContent.buffer[i] = testCodeByte[i];
                }
            } else {
                for (i = 0; i < 32; i++) {
                    sendContent.buffer[i] = 0;
                }
            }

            if (isSuccess) {
                sendContent.buffer[i++] = 1;
            }
            else {
                sendContent.buffer[i++] = 0;
            }

            sendContent.seq = frame.tmpBuffer[16];
            System.arraycopy(frame.tmpBuffer, 8, sendContent.devAddr, 0, 6);

            sendContent.len = (byte)i;
        }
        
        return sendContent;
    }


    /**
     * Encodes an int least-significant byte first. For example, 300 (0x012C) becomes 2C 01 00 00.
     * Negative values keep their two's complement bytes.
     */
    public static List<Byte> int2FourBytes(int length) {
        List<Byte> bytes = new ArrayList<Byte>(); 
        bytes.add((byte) (length & 0xff));
        bytes.add((byte) ((length >> 8) & 0xff));
        bytes.add((byte) ((length >> 16) & 0xff));
        bytes.add((byte) ((length >> 24) & 0xff));

        return bytes;
    }
}
