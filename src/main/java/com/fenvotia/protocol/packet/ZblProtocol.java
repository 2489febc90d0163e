/*
 * Frames and unframes the serial protocol's packets: SendFrame turns a SendContent into a Frame
 * (SendFrameStructInit), then into bytes (convertFrameToBytes) and writes them, while
 * rxDataAnalysis pulls one length-delimited frame off an InputStream and convertBytesToFrame
 * parses such bytes back into a Frame. On the wire a frame is a start mark, the length written
 * twice, a second start mark, protocol version, control, device type, four address bytes, main
 * station number, function code, index, user data, optional password or counter and time tag, a
 * checksum and an end mark. Builder, serializer, parser and length calculator must agree on the
 * control and index bits.
 */
package com.fenvotia.protocol.packet;

import android.util.Log;

import com.fenvotia.protocol.util.ByteUtil;
import com.fenvotia.protocol.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

// 通用串口协议
public class ZblProtocol {

    /**
     * Accepts every upstream frame (control bit 0 set). A downstream frame with control bit 2 must
     * carry a password equal byte for byte to Password's current 16 bytes; without bit 2 it is
     * rejected when its function code is CONTROL, WRITE or FIRMWARE_UPGRADE and accepted
     * otherwise.
     */
    private static boolean checkPassword(Frame frame) {
        int i;

        /** 上行报文直接返回通过检查 **/
        if ((frame.control & 0x01) == 0) {

            /** 含有密码字段 **/
            if ((frame.control & 0x04) == 0x04) {

                byte []pwd = Password.getValue();

                for (i = 0; i < 16; i++) {
                    if (pwd[i] != frame.appLayer.addInfo.password[i]) {
                        return false;
                    }
                }
            } else if (frame.appLayer.functionCode == Afn.CONTROL ||
                    frame.appLayer.functionCode == Afn.WRITE ||
                    frame.appLayer.functionCode == Afn.FIRMWARE_UPGRADE){  // 这些功能码需要用到密码字段, 于密码字段无关报文直接返回不通过检查
                return false;
            }
        }
        return true;
    }

    // 函数: 发送报文至发送缓存结构体
    public static Frame SendFrameStructInit(SendContent sDatalist) {

        // Builds an unserialized Frame; its len is filled later by convertFrameToBytes, and the
        // checksum is computed only while writing bytes.
        Frame sendFrame = new Frame();

        // 协议版本
        sendFrame.protocolVer = Config.PROTOCOL_VER;

        // 控制域: 下行报文, 不含有密码字段, 主站向从站发出
        sendFrame.control = 0x00;
        sendFrame.control += (0x00<<7);

        // Bit 2 announces the password/counter field. Only downstream frames get Password's array,
        // which the frame refers to rather than copies; upstream frames send addInfo.count as
        // left, zeros in a new Frame.
        if (sDatalist.addPasswordOrCount) {
            sendFrame.control |= (1<<2);

            if (!sDatalist.up) { // 下行报文采用密码字段
                sendFrame.appLayer.addInfo.password = Password.getValue();
            }
        }

        if (sDatalist.ack) {
            sendFrame.control |= (1<<1);
        }

        // Bit 0 marks upstream; it decides whether bit 2 means a 2-byte counter or a 16-byte
        // password when serializing and parsing.
        if (sDatalist.up) {
            sendFrame.control |= 0x01;
        }

        // 地址域: 地站地址
        sendFrame.device.type = sDatalist.devAddr[0];
        // devAddr holds the device type at 0, the four address bytes at 1 to 4 and the main
        // station number at 5.
        sendFrame.device.add[0] = sDatalist.devAddr[1];
        sendFrame.device.add[1] = sDatalist.devAddr[2];
        sendFrame.device.add[2] = sDatalist.devAddr[3];
        sendFrame.device.add[3] = sDatalist.devAddr[4];
        // 地址域: 主站地址
        sendFrame.device.mainStationNo = sDatalist.devAddr[5];

        // 控制码: 功能码
        sendFrame.appLayer.functionCode = sDatalist.functionCode;

        // 控制码: 索引
        sendFrame.appLayer.index = sDatalist.seq;

        // 控制码: 索引: 帧序号NO.7, 用以指示组帧顺序
        switch (sDatalist.type) {
            // Type sets the two top index bits: 0x01 bit 7, 0x03 bit 6, 0x02 neither, and any
            // other value, including the 0 of a new SendContent, both.
            case 0x01:  // 类型单元: 单帧第一帧
                sendFrame.appLayer.index |= (1<<7);
                break;
            case 0x03:  // 类型单元: 单帧末尾帧
                sendFrame.appLayer.index |=(1<<6);
                break;
            case 0x02:  // 类型单元: 多帧中间帧
                sendFrame.appLayer.index |= 0x00;
                break;
            default:    // 其它情况表明该帧只有这一帧(单帧报文)
                sendFrame.appLayer.index |= ((1<<6) | (1<<7));
                break;
        }

        // Bit 5 requests the 7-byte time tag, which convertFrameToBytes fills from the current
        // clock and which both length calculations add.
        if (sDatalist.addTime) {
            sendFrame.appLayer.index |= (1 << 5);
        }

        if (sDatalist.needAck) {
            sendFrame.appLayer.index |= (1 << 4);
        }

        // The count's low four bits are added last. Example: seq 0x00, type 0, needAck true,
        // addTime false and count 3 give 0xC0, then 0xD0, then 0xD3.
        sendFrame.appLayer.index += (sDatalist.count & 0xF);

        int i, j;

        /** 应用层数据单元数据 **/
        // 数据单元标识
        sendFrame.appLayer.buffer[0] = sDatalist.dataUnitidentify;
        // User data is the data unit identifier followed by len bytes of sDatalist.buffer, so
        // appLayer.len ends as len + 1; 4 payload bytes give 5.
        for (i = 0, j = 1; i < sDatalist.len; i++, j++) {
            sendFrame.appLayer.buffer[j] = sDatalist.buffer[i];
        }

        sendFrame.appLayer.len = (short)j;

        return sendFrame;
    }

    // 函数: 接收字节流缓存转为Frame结构体
    public static Frame convertBytesToFrame(byte []rd) {

        Log.e("length", "" + rd.length);

        // 17 bytes is the smallest frame this parser reads: 16 bytes from the first start mark
        // through the index, plus the checksum.
        if (rd.length < 17) {
            return null;
        }

        Frame rxFrame = new Frame();

        rxFrame.tmpBuffer = new byte[rd.length];

        System.arraycopy(rd, 0, rxFrame.tmpBuffer, 0, rd.length);

        int i, j;

        i = 1;
        // 长度--D7~D0
        j = i;
        // The length is read at offset 1 with the same flag shortToBytes uses when sending; the
        // repeated copy at offsets 3 and 4 and the second start mark are skipped, leaving i at 6.
        rxFrame.len = ByteUtil.bytesToShort(rd, j, true);

        /** 跳过帧长度--D7~14 **/
        i += 4;

        /** 跳过开始符--D15 **/
        i++;

        // 协议版本
        rxFrame.protocolVer = rd[i++];

        // 控制域
        rxFrame.control = rd[i++];

        // 地站地址
        rxFrame.device.type = rd[i++];
        rxFrame.device.add[0] = rd[i++];
        rxFrame.device.add[1] = rd[i++];
        rxFrame.device.add[2] = rd[i++];
        rxFrame.device.add[3] = rd[i++];

        // 主站地址
        rxFrame.device.mainStationNo =  rd[i++];

        // AFN
        rxFrame.appLayer.functionCode = rd[i++];

        // SEQ
        rxFrame.appLayer.index = rd[i++];

        // 用户数据
        rxFrame.appLayer.len = calculateFrameValidDataLen(rxFrame.len, rxFrame.appLayer.index, rxFrame.control);

        // Rejects a length that comes out negative, because the frame length is too small for its
        // flagged fields, or that would overflow appLayer.buffer.
        if (rxFrame.appLayer.len < 0 || rxFrame.appLayer.len > rxFrame.appLayer.buffer.length) {
            return null;
        }

        // Bytes needed: the position after the index (16), the user data, the checksum, plus 2 or
        // 16 for counter or password and 7 for the time tag; a shorter array is rejected before
        // any read runs past its end. Example: frame length 13 with no flags gives 3 bytes of user
        // data and needed 16 + 3 + 1 = 20.
        int needed = i + rxFrame.appLayer.len + 1;
        if ((rxFrame.control & (1 << 2)) == (1 << 2)) {
            needed += ((rxFrame.control & 0x01) == 0x01) ? 2 : 16;
        }
        if ((rxFrame.appLayer.index & (1 << 5)) == (1 << 5)) {
            needed += 7;
        }
        if (needed > rd.length) {
            return null;
        }

        if (rxFrame.appLayer.len > 0) {
            for (j = 0; j < rxFrame.appLayer.len; j++) {
                rxFrame.appLayer.buffer[j] = rd[i++];
            }
        }

        // 密码--W
        if ((rxFrame.control & (1 << 2)) == (1 << 2)) {
            // Direction picks the field: upstream carries a 2-byte counter, downstream a 16-byte
            // password.
            if ((rxFrame.control & 0x01) == 0x01) { // 上行报文中要包含计数器字段
                rxFrame.appLayer.addInfo.count[0] = rd[i++];
                rxFrame.appLayer.addInfo.count[1] = rd[i++];
            } else { // 下行报文中要包含密码字段
                for (j = 0; j < 16; j++) {
                    rxFrame.appLayer.addInfo.password[j] = rd[i++];
                }
            }
        }

        // 时标
        if ((rxFrame.appLayer.index & (1 << 5)) == (1 << 5)) {
            for (j = 0; j < 7; j++) {
                rxFrame.appLayer.addInfo.time[j] = rd[i++];
            }
        }

        // 校验和
        rxFrame.checkSum = rd[i++];
        // The sum covers offset 6 up to the byte before the checksum: copyOf to i + 1 and
        // calculateSum stopping two short of the end make it end at i - 2, while i - 1 holds the
        // checksum. If the end mark is absent, copyOf pads with a zero and the range stays the
        // same.
        if (rxFrame.checkSum != calculateSum(java.util.Arrays.copyOf(rd, i + 1)))
            return null;

        // Runs only after the checksum passes; both failures return null, so callers cannot tell
        // them apart.
        if (!checkPassword(rxFrame))
            return null;

        return rxFrame;
    }

    // 函数: 发送Frame结构体转为字节流缓存
    public static byte []convertFrameToBytes(Frame sendFrame) {
        int i, j;
        byte sum = 0;

        // len counts from the protocol version up to the checksum: 10 bytes for version through
        // index plus user data and optional fields. The array adds 8 for the six bytes before the
        // version, the checksum and the end mark. Example: 3 bytes of user data with a password
        // give len 29 and a 37-byte array.
        sendFrame.len = (short)(sendFrame.appLayer.len + 8 + 2);

        if ((sendFrame.control & 0x04) == 0x04)  {    // 包含密码或计数器字段
            sendFrame.len += ((sendFrame.control & 0x01) == 0x01) ? 2 : 16;
        }

        if ((sendFrame.appLayer.index & 0x20) == 0x20) {    // 包含时标
            sendFrame.len += 7;
        }

        byte []buffer = new byte[sendFrame.len + 8];

        i = 0;

        // 起始码
        buffer[i++] = Config.BEGIN_BYTE_MARK;

        byte []tmp;
        // Both length copies are identical, as FindFrameStart requires.
        tmp = ByteUtil.shortToBytes(sendFrame.len, true);

        // 长度
        buffer[i++] = tmp[0];
        buffer[i++] = tmp[1];
        buffer[i++] = tmp[0];
        buffer[i++] = tmp[1];

        // 起始码
        buffer[i++] = Config.BEGIN_BYTE_MARK;

        // 协议版本
        buffer[i++] = sendFrame.protocolVer;

        // 控制域
        buffer[i++] = sendFrame.control;

        // 地站地址
        buffer[i++] = sendFrame.device.type;
        buffer[i++] = sendFrame.device.add[0];
        buffer[i++] = sendFrame.device.add[1];
        buffer[i++] = sendFrame.device.add[2];
        buffer[i++] = sendFrame.device.add[3];

        // 主站地址
        buffer[i++] = sendFrame.device.mainStationNo;

        // AFN--D0
        buffer[i++] = sendFrame.appLayer.functionCode;

        // SEQ
        buffer[i++] = sendFrame.appLayer.index;

        // 用户数据
        for (j = 0; j < sendFrame.appLayer.len; j++) {
            buffer[i++] = sendFrame.appLayer.buffer[j];
        }

        // 密码--W
        if ((sendFrame.control & (1 << 2)) == (1 << 2)) {
            if ((sendFrame.control & 0x01) == 0x01) { // 上行报文中要包含计数器字段
                buffer[i++] = sendFrame.appLayer.addInfo.count[0];
                buffer[i++] = sendFrame.appLayer.addInfo.count[1];
            } else { // 下行报文中要包含密码字段
                for (j = 0; j < 16; j++) {
                    buffer[i++] = sendFrame.appLayer.addInfo.password[j];
                }
            }
        }

        // 时标
        if ((sendFrame.appLayer.index & 0x20) == 0x20) {
            // Time tag is the current local time as second, minute, hour, day and month, with
            // Calendar's 0-based month plus 1, then the year as two bytes, low byte first.
            Calendar calendar = Calendar.getInstance();

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            buffer[i++] = (byte)second;
            buffer[i++] = (byte)minute;
            buffer[i++] = (byte)hour;
            buffer[i++] = (byte)day;
            buffer[i++] = (byte)month;
            buffer[i++] = (byte)year;
            buffer[i++] = (byte)(year >> 8);
        }

        // 计算sum
        for (j = 6; j < i; j++) {
            sum += buffer[j];
        }

        buffer[i++] =(byte) sum;

        // 结束码
        buffer[i++] = Config.END_BYTE_MARK;

        return buffer;
    }

    /**
     * Returns the offset of the first start mark that has another start mark five bytes later with
     * the two 2-byte length copies between them equal, or -1 if there is none. The pattern M a b a
     * b M at offset 0 returns 0.
     */
    public static int FindFrameStart(byte []buffer, int bufsize) {

        for(int i=5; i<bufsize; i++){
            if( buffer[i-5]==Config.BEGIN_BYTE_MARK &&
                    buffer[i]==Config.BEGIN_BYTE_MARK &&
                    //两个长度必须分隔满足4字节，不满足则该指针+1
                    (buffer[i-4]==buffer[i-2]) &&
                    (buffer[i-3]==buffer[i-1]) )
                return i-5;
        }

        return -1;
    }

    // 函数: 读取一帧字节流(数据长度配置为MAX_BYTE_LEN)
    public static RxResult rxDataAnalysis(InputStream inStream, byte []buffer) throws IOException {

    	// Only a fully read frame gets setAck(true) and its bytes; every early return hands back
    	// the RxResult as constructed.
    	RxResult rxResult = new RxResult();

    	//帧头读17个字节，读17个字节找报文头位置
    	int readsize = 17;
        // The first 17 bytes, the minimum convertBytesToFrame accepts, are read in full before
        // searching for the frame head; a read returning -1 ends with no frame.
        byte []rbuffer = new byte[readsize];
        int total_size = 0;

        if ((total_size = inStream.read(rbuffer, 0, readsize)) == -1)
        	return rxResult;   // 读取自节流错误, 直接返回

        int read_pos = total_size;
        readsize -= total_size;

        // Loops because read may return fewer bytes than asked.
        while (readsize > 0) {  // 从位置(读进来的字符数)开始读(还需要读的字符数)
            byte pTmp[] = new byte[readsize];

            if ((total_size = inStream.read(pTmp, 0, readsize )) == -1)
            	return rxResult;
            System.arraycopy(pTmp, 0, rbuffer, read_pos, total_size);
            read_pos += total_size;

            readsize -= total_size;
        }

        int frameStart=FindFrameStart(rbuffer, rbuffer.length);
        if(frameStart==-1)   //没找到帧头
            return rxResult;    // 读取自节流错误, 直接返回

        // 读取长度
        int frameLen = ByteUtil.bytesToShort(rbuffer, frameStart + 1, true);
        // frameLen counts from protocol version to checksum as in convertFrameToBytes, so the
        // whole frame is frameLen + 8 bytes. Lengths above MAX_BYTE_LEN are refused, and so is a
        // frame shorter than the bytes already read past its start.
        if (frameLen < 0 || frameLen > Config.MAX_BYTE_LEN)
            return rxResult;
        int len = frameLen + 8;
        if (len < rbuffer.length - frameStart)
            return rxResult;

        readsize = len;
        byte []rbuffer2 = new byte[readsize];

        // readsize becomes what remains after the bytes already read from frameStart on. Example:
        // frameStart 2 and frameLen 13 give a 21-byte frame, with 15 bytes copied and 6 still to
        // read.
        readsize = readsize-rbuffer.length+frameStart;
        int count_tmp = rbuffer.length-frameStart;
        System.arraycopy(rbuffer, frameStart, rbuffer2, 0, count_tmp);// 从帧头开始复制已读到的数据

        while (readsize > 0) {  // 从位置(读进来的字符数)开始读(还需要读的字符数)
            byte pTmp[] = new byte[readsize];

            if ((total_size = inStream.read(pTmp, 0, readsize)) ==-1)
            	return rxResult;
            for(int k=0; k<total_size;k++)
                rbuffer2[k+count_tmp] = pTmp[k];
            readsize -= total_size;
            count_tmp += total_size;
        }

        // The buffer runs from the start mark to the end mark's position and is not checksummed
        // here; convertBytesToFrame does that.
        rxResult.setAck(true);

        rxResult.setBuffer(rbuffer2);
        return rxResult;
    }

    // 函数: 发送一帧报文(最大不能超过MAX_BYTE_LEN)
    public static void SendFrame(OutputStream outStream, SendContent sDatalist) throws IOException {

    	// A null stream sends nothing and raises no error.
    	if (outStream != null) {
    		
	        Frame sFrameStruct = SendFrameStructInit(sDatalist);
	        byte []wbuffer = convertFrameToBytes(sFrameStruct);
            LogUtil.i("ZBLPROTOCOL", "應答報文：" + ByteUtil.bytesToHexString(wbuffer));
	        outStream.write(wbuffer);
	        outStream.flush();
    	}
    }

    /**
     * Sums from offset 6 up to, but not including, the last two bytes, wrapping at 256 through
     * byte addition; convertBytesToFrame passes an array ending one past the checksum.
     */
    private static byte calculateSum(byte[] buffer) {
        byte sum = 0;
        for (int i = 6; i < buffer.length - 2; ++i) {
            sum += buffer[i];
        }
        return sum;
    }

    /**
     * Subtracts from the frame length the 10 header bytes and any time tag (7) and password (16)
     * or counter (2) that the index and control bits announce, leaving the user-data length.
     * Example: length 33, control 0x04 (downstream password) and index bit 5 set give 33 - 10 - 7
     * - 16 = 0.
     */
    private static short calculateFrameValidDataLen(short frameTotalLen, byte seq, byte ctrl) {
        int validDataLen;

        validDataLen = (frameTotalLen - 10);

        /** 扣除帧序号中是否包含时标的影响--D5 **/
        if ((seq & (1 << 5)) == (1 << 5)) {
            validDataLen = (short)(validDataLen - 7);
        }

        /** 扣除控制域中是否包含密码或计数器字段的影响--D2 **/
        if ((ctrl & (1 << 2)) == (1 << 2)) {
            /** 扣除计数器字段的影响 **/
            if ((ctrl & 0x01) == 0x01) { // 上行报文中包含计数器字段
                validDataLen = (short)(validDataLen - 2);
            } else { // 下行报文中包含密码字段
                validDataLen = (short)(validDataLen - 16);
            }
        }

        return (short)validDataLen;
    }

}
