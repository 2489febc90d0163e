/*
 * Reads framed messages from a device over an input/output stream pair, parses them and answers
 * each one on the output stream. onAvailable reads one frame, and the dispatcher routes it by
 * function code and by Fn, the first application-layer byte, to handlers for heartbeat, login, SID
 * and test-code queries, four kinds of static-load record, and a chunked file transfer. The file
 * transfer depends on call order. A session-start frame fills mRxFileInfo and sizes mReceivedBuf.
 * Data frames fill slots by index and add to mRxCount. A session-end frame joins the slots, hands
 * the bytes to the file listener and clears mRxFileInfo. Static-load records go to the data
 * listener as parsed models.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.model.DataJson;
import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;
import com.fenvotia.protocol.packet.Afn;
import com.fenvotia.protocol.packet.DataUnitidentify;
import com.fenvotia.protocol.packet.Frame;
import com.fenvotia.protocol.packet.RxFileInfo;
import com.fenvotia.protocol.packet.RxResult;
import com.fenvotia.protocol.packet.SendContent;
import com.fenvotia.protocol.packet.ZblProtocol;
import com.fenvotia.protocol.staticload.StaticLoad;
import com.fenvotia.protocol.staticload.StaticLoadCustomParam;
import com.fenvotia.protocol.staticload.StaticLoadEnd;
import com.fenvotia.protocol.staticload.StaticLoadLog;
import com.fenvotia.protocol.staticload.StaticLoadTest;
import com.fenvotia.protocol.staticload.ZblStr;
import com.fenvotia.protocol.util.ByteUtil;
import com.fenvotia.protocol.util.LogUtil;
import com.fenvotia.util.FileUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 标准版数据交互协议
 * 
 */

public class StandardFileReceiveProtocol extends BaseFileReceiveProtocol {

	public static final String TAG = "StandardFileReceiveProtocol";

	/**
	 * Receives the parsed model from each of the four static-load handlers, before that handler
	 * sends its reply.
	 */
	private OnDataReceiveListener mOnDataReceiveListener;

	/** 正在接受的文件内存信息 **/
	private RxFileInfo mRxFileInfo;

	/** 接受的文件总长度 **/
	private int mRxCount = 0;

	/** 接受的数据包的内存暂存 **/
	private List<byte[]> mReceivedBuf = null;

	/** 接收到的最后一包数据包编号 **/
	private short mLastRxDataFileIndex;

	/** 接收到的数据包是否正确 **/
	private boolean mRxFileDataError;

	/** 是否需要对接收过程中的数据包进行回应 **/
	private boolean mNeedResDataReceived = true;
	
	/**
	 * Sent back for the plan-list query. An empty value is replaced with a default on first use,
	 * and the replacement stays in the field for later queries.
	 */
	private String mTestCode;

	/**
	 * 构造函数
	 * 
	 * @param in
	 * @param out
	 */
	public StandardFileReceiveProtocol(InputStream in, OutputStream out, OnFileReceiveListener onFileReceiveListener, OnDataReceiveListener onDataReceiveListener, 
			OnDeviceConnectStatusListener onDeviceConnectStatusListener, String testCode, boolean needResDataReceived) {

		// mSocketInputStream, mSocketOutputStream, mFileReceiveListener and
		// mOnDeviceConnectListener are used below but are not declared in this class, so they are
		// inherited.
		super(in, out, onFileReceiveListener, onDeviceConnectStatusListener);

		mTestCode = testCode;
		// When false, file data frames are still stored and counted, but no per-block
		// acknowledgement is sent.
		mNeedResDataReceived = needResDataReceived;
		mOnDataReceiveListener = onDataReceiveListener;
	}

	@Override
	public void onAvailable() throws IOException {

		// One-byte out-parameter for rxDataAnalysis; this method does not read it afterwards.
		byte[] mRxCommand = new byte[1];

		RxResult rxResult = ZblProtocol.rxDataAnalysis(mSocketInputStream, mRxCommand);

		final byte[] tmpBuffer = rxResult.getBuffer();
		LogUtil.i("ZBLPROTOCOL", "收到报文：" + ByteUtil.bytesToHexString(tmpBuffer));
		// A frame is parsed only when the analysis reports ack and returns a buffer; otherwise the
		// read ends after the log line.
		if (rxResult.getAck() && !(tmpBuffer == null)) {

			// Conversion can yield null for bytes it cannot parse; such input gets no reply.
			Frame frame = ZblProtocol.convertBytesToFrame(rxResult.getBuffer());
			if (!(frame == null)) {
				zblProtocolGetNewFrameHandler(frame, tmpBuffer);
			}
		}
	}

	/*
	 * 处理新的帧数据
	 */
	private void zblProtocolGetNewFrameHandler(Frame frame, final byte[] tmpBuffer) throws UnsupportedEncodingException {
		final byte[] recBuffer = frame.appLayer.buffer;
		// Fn is byte 0 of the application-layer buffer, which is why every parsing handler below
		// starts at offset 1.
		byte Fn = recBuffer[0];
		switch (frame.appLayer.functionCode) {
		case Afn.HEARTBEAT_AND_LOGIN:
			switch (Fn) {
			case DataUnitidentify.HEARTBEAT:
				LogUtil.v("bluetooth", "接收到心跳帧");
				this.onDeviceHeartBeatRequest(frame);
				break;
			case DataUnitidentify.LOGIN:
				LogUtil.v("bluetooth", "接收到登录帧");
				this.onDeviceLoginRequest(frame);
				break;
			default:
				LogUtil.v("bluetooth", "接收到无效的心跳和登录类帧, Fn = " + Byte.toString(Fn));
				break;
			}
			break;
		case Afn.GENERAL_DEVICE_DATA_INTERACTION:
			
			break;

		// Only unknown function codes return here. Heartbeat/login frames and general interaction
		// frames both continue into the Fn switch below.
		default:
			return;
		}
		switch (Fn) {
		// 获取SID
		case DataUnitidentify.GDDI_LOGIN:
			this.onReceiveGetSidRequest(frame);
			break;
		// 获取测试方案编号
		case DataUnitidentify.GDDI_GET_PLAN_LIST:
			this.onReceiveGetTestCodeRequest(frame);
			break;
		// 静载基础信息包
		case DataUnitidentify.GDDI_STATIC_LOAD_PARAM:
			LogUtil.v("bluetooth", "接收到静载基础信息帧");
			this.onStaticLoadJsonRequest(frame);
			break;
		// 静载测试数据包
		case DataUnitidentify.GDDI_STATIC_LOAD_TEST:
			LogUtil.v("bluetooth", "接收到静载测试数据帧");
			this.onStaticLoadTestJsonRequest(frame);
			break;
		// 静载日志信息包
		case DataUnitidentify.GDDI_STATIC_LOAD_LOG:
			LogUtil.v("bluetooth", "接收到静载日志信息帧");
			this.onStaticLoadLogJsonRequest(frame);
			break;
		// 静载结束包
		case DataUnitidentify.GDDI_STATIC_LOAD_END:
			LogUtil.v("bluetooth", "接收到静载结束帧");
			this.onStaticLoadEndJsonRequest(frame);
			break;
		// 启动会话
		case DataUnitidentify.GDDI_SESSION_START:
			LogUtil.v("bluetooth", "接收到启动会话帧");
			this.onStartSessionRequest(frame);
			break;
		// 文件传输
		case DataUnitidentify.GDDI_UPLOAD_DATA_FILE:
			LogUtil.v("bluetooth", "接收到传输文件数据帧");
			this.onFileTransRequest(frame);
			break;

		// 文件传输结果
		case DataUnitidentify.GDDI_REQUEST_FILE_TRANSFE_RESULT:
			this.onReceiveFileTransResult(frame);
			break;
		case DataUnitidentify.GDDI_SESSION_END:
			LogUtil.v("bluetooth", "接收到结束会话帧");
			this.onStopSessionRequest(frame);
			break;

		default:
			LogUtil.v("bluetooth", "接收到无效的常规仪器数据交互帧, Fn = " + Byte.toString(Fn));
			break;
		}

	}

	/**
	 * 接收到数据的回复
	 * @param frame
	 */
	private void onReceiveGetSidRequest(Frame frame) {
		// The reply is built from the request frame alone; no session state is read.
		this.sendDownPacket(StandardFileReceiveProtocolDownPacket.getLoginSidDownPacket(frame));
	}
	
	/**
	 * 接收到数据的回复
	 * @param frame
	 */
	private void onReceiveGetTestCodeRequest(Frame frame) {
		// An empty code falls back to the default, and the default is written into mTestCode.
		if (mTestCode.equalsIgnoreCase("")) {
			mTestCode = "ZBLAPPPLAN";
		}
		this.sendDownPacket(StandardFileReceiveProtocolDownPacket.getTestCodeDownPacket(frame, mTestCode));
	}
	
	/**
	 * 接收到数据的回复
	 * @param frame
	 */
	private void onReceiveFileTransResult(Frame frame) {
		// Collects the indexes of slots that are still null. For example, with 5 blocks where
		// slots 1 and 3 are empty, blocks becomes {1, 3}. This relies on a session start having
		// set mReceivedBuf and mRxFileInfo.
		List<Integer> errBlocks = new ArrayList<Integer>();
		for (int i = 0; i < mReceivedBuf.size(); i++) {
			if (mReceivedBuf.get(i) == null) {
				errBlocks.add(i);
			}
		}
		int[] blocks = new int[errBlocks.size()];
		for (int i = 0; i < errBlocks.size(); i++) {
			blocks[i] = errBlocks.get(i);
		}
		LogUtil.i("StandardFileReceiveProtocol", "未接收到的包：" + errBlocks);
		// Reports the last accepted index, the block size, the block count and the missing
		// indexes, so the device can learn which blocks to send again.
		this.sendDownPacket(StandardFileReceiveProtocolDownPacket.getFileTransResultDownPacket(frame, 
				mLastRxDataFileIndex, mRxFileInfo.dataBlockSize, mRxFileInfo.dataBlockNum, blocks));
	}

	/**
	 * 发送下行数据包
	 * @param content
	 */
	private void sendDownPacket(SendContent content) {
		// A null content sends nothing. An IOException is printed and not rethrown, so a failed
		// reply never propagates out of a handler.
		if (content != null) {
			try {
				ZblProtocol.SendFrame(mSocketOutputStream, content);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取设备登录请求，一般是给手机端app发送数据
	 * @param frame
	 */
	private void onDeviceLoginRequest(Frame frame) {
		
		// The listener is notified before the reply is written; heartbeat handling below uses the
		// same order.
		this.mOnDeviceConnectListener.onLogin();
		
		this.sendDownPacket(StandardFileReceiveProtocolDownPacket.getDeviceLoginDownPacket(frame));
		
	}

	private void onGetPlanCode() {
		
	}
	
	/**
	 * 获取设备心跳帧请求，一般是给手机端app发送数据
	 * @param frame
	 */
	private void onDeviceHeartBeatRequest(Frame frame) {
		
		this.mOnDeviceConnectListener.onHeartBeat();
		
		this.sendDownPacket(StandardFileReceiveProtocolDownPacket.getDeviceHeartBeatDownPacket(frame));
		
	}

	/**
	 * 启动会话，一般是给手机端app发送数据，接收到会话启动请求帧，发送数据准备的应答，告诉app相关参数，用于创建数据的存储文件
	 * 
	 * @param frame
	 * @throws UnsupportedEncodingException
	 */
	private void onStartSessionRequest(Frame frame) throws UnsupportedEncodingException {

		// 逐步解析发送过来的数据
		mRxFileInfo = new RxFileInfo();
		final byte[] recBuffer = frame.appLayer.buffer;
		short recOffset = 1; // 第一个字节是Fn
		byte[] tmp = new byte[32];
		// The 32 bytes after Fn are kept as md5, decoded with the platform charset. Data and
		// session-end frames must carry exactly this string to be accepted.
		System.arraycopy(frame.appLayer.buffer, recOffset, tmp, 0, tmp.length);
		recOffset += 32;
		mRxFileInfo.md5 = new String(tmp);
		// The SID, plan number, pile number and instrument id are length-prefixed and skipped, not
		// decoded; their string fields are set to "". For example, with sidLen 6 the SID occupies
		// offsets 34 to 39, and the next byte is read at 40.
		mRxFileInfo.sidLen = recBuffer[recOffset];
		recOffset += 1;
		mRxFileInfo.sid = "";
		recOffset += mRxFileInfo.sidLen;

		mRxFileInfo.fileType = recBuffer[recOffset];
		recOffset += 1;
		mRxFileInfo.transportMode = recBuffer[recOffset];
		recOffset += 1;
		mRxFileInfo.dataBlockSize = recBuffer[recOffset];
		recOffset += 1;
		// Two-byte block count; it sets how many slots mReceivedBuf gets.
		mRxFileInfo.dataBlockNum = ByteUtil.bytesToShort(recBuffer, recOffset, true);
		recOffset += 2;
		mRxFileInfo.testType = recBuffer[recOffset];
		recOffset += 1;
		mRxFileInfo.testMethod = recBuffer[recOffset];
		recOffset += 1;
		mRxFileInfo.fileType = recBuffer[recOffset];
		recOffset += 1;
		mRxFileInfo.planNoLen = recBuffer[recOffset];
		recOffset += 1;
		mRxFileInfo.planNo = "";
		recOffset += mRxFileInfo.planNoLen;
		mRxFileInfo.pileNoLen = recBuffer[recOffset];
		recOffset += 1;
		mRxFileInfo.pileNo = "";
		recOffset += mRxFileInfo.pileNoLen;
		// Four-byte declared file length; at session end it must equal mRxCount.
		mRxFileInfo.fileLen = ByteUtil.bytesToInt(recBuffer, recOffset, true);
		recOffset += 4;
		mRxFileInfo.fileNameLen = recBuffer[recOffset];
		recOffset += 1;

		// 只保留到终止符的中文
		tmp = new byte[mRxFileInfo.fileNameLen];
		// The name field is fixed at fileNameLen bytes, cut at the first zero byte and decoded as
		// GBK. For a 20-byte field holding "a.txt" then zeros, the name is "a.txt", but the offset
		// still advances by the full 20.
		System.arraycopy(recBuffer, recOffset, tmp, 0, mRxFileInfo.fileNameLen);
		int len = 0;
		
		for (len = 0; len < mRxFileInfo.fileNameLen; len++) {
			if (tmp[len] == 0) {
				break;
			}
		}

		byte[] tmp1 = new byte[len];
		System.arraycopy(tmp, 0, tmp1, 0, len);

		mRxFileInfo.fileName = new String(tmp1, "GBK");
		recOffset += mRxFileInfo.fileNameLen;
		mRxFileInfo.gpsTime = "";
		mRxFileInfo.gpsLongitude = 0;
		mRxFileInfo.gpsLatitude = 0;
		// Skips a fixed 23-byte block; the GPS fields stay at "" and 0.
		recOffset += 23;
		mRxFileInfo.instridLen = recBuffer[recOffset];
		recOffset += 1;
		mRxFileInfo.instrid = "";
		recOffset += mRxFileInfo.instridLen;
		// Unlike the other length prefixes, the additional-info length is two bytes.
		mRxFileInfo.additionalInfoLen = ByteUtil.bytesToShort(recBuffer, recOffset, true);
		recOffset += 2;
		mRxFileInfo.additionalInfo = "";
		recOffset += mRxFileInfo.additionalInfoLen;

		// 启动会话回调
		this.mFileReceiveListener.onFileReceiveStart(mRxFileInfo.fileName, mRxFileInfo.fileLen);

		// There is one slot per block, and null marks a block not yet received. The transfer
		// result, the completeness check and duplicate detection all depend on that.
		mReceivedBuf = new ArrayList<byte[]>();

		for (int i = 0; i < mRxFileInfo.dataBlockNum; i++) {
			mReceivedBuf.add(null);
		}

		// 接收计数
		mRxCount = 0;

		// 错误标志为正常
		mLastRxDataFileIndex = -1;
		// The count and flags are reset so a new session does not inherit the previous one's
		// progress or error state; index -1 means no block accepted yet.
		mRxFileDataError = false;

		// The reply is sent only after the buffers are ready, so data frames that follow it find
		// their slots.
		this.sendDownPacket(StandardFileReceiveProtocolDownPacket.getStartSessionDownPacket(frame));

	}

	
	/**
	 * Parses a static-load base-information record into a StaticLoad. Its 32-byte id is also
	 * copied into mRxFileInfo.md5, creating mRxFileInfo if needed, so later static-load replies
	 * can carry it. Strings are read through getstr, as one length byte followed by UTF-8 text.
	 */
	@SuppressWarnings("unchecked")
	/**
	 * 
	 * @param frame
	 */
	private void onStaticLoadJsonRequest(Frame frame) {

		StaticLoad retModel = new StaticLoad();
		// 逐步解析发送过来的数据
		final byte[] recBuffer = frame.appLayer.buffer;
		int recOffset = 1; // 第一个字节是Fn
		byte[] tmp = new byte[32];
		System.arraycopy(frame.appLayer.buffer, recOffset, tmp, 0, tmp.length);
		recOffset += tmp.length;
		retModel.baseInfoId = new String(tmp);

		if (mRxFileInfo == null) {
			mRxFileInfo = new RxFileInfo();
		}
		mRxFileInfo.md5 = new String(retModel.baseInfoId);
		// Moves the offset past a second 32-byte field that is not read.
		recOffset += tmp.length;

		ZblStr tmpStr = new ZblStr();
		Object obj[];
		
		// getstr returns {text, next offset} and also writes the text into tmpStr.retstr. Because
		// tmpStr is reused, each value must be copied out before the next getstr call.
		obj = getstr(recBuffer, recOffset, tmpStr, "");
		
		retModel.vendorId = tmpStr.retstr;
		recOffset = (int) obj[1];
		retModel.testType = recBuffer[recOffset];
		recOffset += 1;
		retModel.standard = ByteUtil.bytesToInt(recBuffer, recOffset, true);
		recOffset += 4;
		obj = getstr(recBuffer, recOffset, tmpStr, "");
		retModel.machineId = tmpStr.retstr;
		recOffset = (int) obj[1];
		
		obj = getstr(recBuffer, recOffset, tmpStr, "");
		retModel.serialNo = tmpStr.retstr;
		recOffset = (int) obj[1];
		
		obj = getstr(recBuffer, recOffset, tmpStr, "");
		retModel.pileNo = tmpStr.retstr;
		recOffset = (int) obj[1];
		
		obj = getstr(recBuffer, recOffset, tmpStr, "");
		retModel.fileName = tmpStr.retstr;
		recOffset = (int) obj[1];
		
		retModel.pileDiameter = ByteUtil.bytesToFloat(recBuffer, recOffset, true);
		recOffset += 4;
		retModel.pileLen = ByteUtil.bytesToFloat(recBuffer, recOffset, true);
		recOffset += 4;
		retModel.preSeries = ByteUtil.bytesToInt(recBuffer, recOffset, true);
		recOffset += 4;
		retModel.maxLoad = ByteUtil.bytesToFloat(recBuffer, recOffset, true);
		recOffset += 4;
		retModel.boardArea= ByteUtil.bytesToFloat(recBuffer, recOffset, true);
		recOffset += 4;
		// Fixed 19-byte time text, decoded with the platform charset.
		tmp = new byte[19];
		System.arraycopy(recBuffer, recOffset, tmp, 0, tmp.length);
		recOffset += tmp.length;
		retModel.startTime = new String(tmp);
		
		// These length bytes are read as signed values. Each is followed by that many raw bytes,
		// which are copied as they are.
		int len = recBuffer[recOffset];
		recOffset++;
		retModel.loadInterva = new byte[len];
		System.arraycopy(recBuffer, recOffset, retModel.loadInterva, 0, len);
		recOffset += len;
		
		len = recBuffer[recOffset];
		recOffset++;
		retModel.unloadInterval = new byte[len];
		System.arraycopy(recBuffer, recOffset, retModel.unloadInterval, 0, len);
		recOffset += len;
		
		obj = getstr(recBuffer, recOffset, tmpStr, "");
		retModel.sensorID = tmpStr.retstr;
		recOffset = (int) obj[1];
		
		// A count byte followed by 4-byte ints. For example, a count of 3 consumes 1 + 12 = 13
		// bytes.
		len = recBuffer[recOffset];
		recOffset++;
		retModel.sensorUsed = new int[len];
		for (int index = 0; index < len; index++) {
			retModel.sensorUsed[index] = ByteUtil.bytesToInt(recBuffer, recOffset, true);
			recOffset += 4;
		}
		
		retModel.pressType = recBuffer[recOffset];
		recOffset += 1;
		obj = getstr(recBuffer, recOffset, tmpStr, "");
		retModel.pressID = tmpStr.retstr;
		recOffset = (int) obj[1];
		retModel.fSensorAdjust = ByteUtil.bytesToFloat(recBuffer, recOffset, true);
		recOffset += 4;
		retModel.fSensorMax = ByteUtil.bytesToFloat(recBuffer, recOffset, true);
		recOffset += 4;
		// The last string is a JSON array that Gson parses into the list of custom parameters.
		obj = getstr(recBuffer, recOffset, tmpStr, "");
		recOffset = (int) obj[1];
		
		Gson gson = new Gson();
		ArrayList<StaticLoadCustomParam> customParams = gson.fromJson(tmpStr.retstr, new TypeToken<ArrayList<StaticLoadCustomParam>>(){}.getType());
		retModel.customParam = customParams;
		
		// The model also carries the raw frame bytes alongside the parsed fields.
		retModel.buffer = frame.tmpBuffer;
		
		this.mOnDataReceiveListener.onDataReceived(retModel);
		
		// The reply echoes the id that was just stored in mRxFileInfo.md5.
		this.sendDownPacket(StandardFileReceiveProtocolDownPacket.getStaticLoadJsonPacket(frame, mRxFileInfo.md5));

	}

	/**
	 * 
	 * @param frame
	 */
	private void onStaticLoadTestJsonRequest(Frame frame) {

		// Parses one static-load sample record, with the same id and uuid prefix as the log
		// record, and replies with its uuid.
		StaticLoadTest retModel = new StaticLoadTest();
		// 逐步解析发送过来的数据
		final byte[] recBuffer = frame.appLayer.buffer;
		int recOffset = 1; // 第一个字节是Fn
		byte[] tmp = new byte[32];
		System.arraycopy(frame.appLayer.buffer, recOffset, tmp, 0, tmp.length);
		recOffset += tmp.length;
		retModel.baseInfoId = new String(tmp);

		ZblStr tmpStr = new ZblStr();
		Object obj[];
		
		obj = getstr(recBuffer, recOffset, tmpStr, "");
		
		retModel.uuid = tmpStr.retstr;
		recOffset = (int) obj[1];
		retModel.seq = ByteUtil.bytesToInt(recBuffer, recOffset, true);
		recOffset += 4;
		tmp = new byte[19];
		System.arraycopy(recBuffer, recOffset, tmp, 0, tmp.length);
		recOffset += tmp.length;
		retModel.sampleTime = new String(tmp);
		
		retModel.dataType = recBuffer[recOffset];
		recOffset += 1;
		retModel.loadDirect = ByteUtil.bytesToInt(recBuffer, recOffset, true);
		recOffset += 4;
		retModel.grade = ByteUtil.bytesToInt(recBuffer, recOffset, true);
		recOffset += 4;
		retModel.sampleCount = ByteUtil.bytesToInt(recBuffer, recOffset, true);
		recOffset += 4;
		retModel.timeCount = ByteUtil.bytesToInt(recBuffer, recOffset, true);
		recOffset += 4;
		retModel.loading = ByteUtil.bytesToFloat(recBuffer, recOffset, true);
		recOffset += 4;
		retModel.realLoading = ByteUtil.bytesToFloat(recBuffer, recOffset, true);
		recOffset += 4;
		retModel.realPress = ByteUtil.bytesToFloat(recBuffer, recOffset, true);
		recOffset += 4;
		
		// A count byte followed by 4-byte floats, then one more float for saverage. For example, 2
		// sensor values occupy 9 bytes before saverage.
		int len = recBuffer[recOffset];
		recOffset++;
		retModel.sensorValue = new float[len];
		for (int index = 0; index < len; index++) {
			retModel.sensorValue[index] = ByteUtil.bytesToFloat(recBuffer, recOffset, true);
			recOffset += 4;
		}

		retModel.saverage = ByteUtil.bytesToFloat(recBuffer, recOffset, true);
		recOffset += 4;
		
		retModel.buffer = frame.tmpBuffer;
		
		this.mOnDataReceiveListener.onDataReceived(retModel);
		
		// When no base-information record or session has set mRxFileInfo, the reply is built with
		// a null md5.
		this.sendDownPacket(StandardFileReceiveProtocolDownPacket.getStaticLoadTestJsonPacket(frame, mRxFileInfo == null ? null : mRxFileInfo.md5, retModel.uuid));

	}

	/**
	 * 
	 * @param frame
	 */
	private void onStaticLoadLogJsonRequest(Frame frame) {

		// Parses one static-load log record: id, uuid, sequence, a 19-byte event time, then the
		// event text and remark as length-prefixed strings.
		StaticLoadLog retModel = new StaticLoadLog();
		// 逐步解析发送过来的数据
		final byte[] recBuffer = frame.appLayer.buffer;
		int recOffset = 1; // 第一个字节是Fn
		byte[] tmp = new byte[32];
		System.arraycopy(frame.appLayer.buffer, recOffset, tmp, 0, tmp.length);
		recOffset += tmp.length;
		retModel.baseInfoId = new String(tmp);

		ZblStr tmpStr = new ZblStr();
		Object obj[];
		
		obj = getstr(recBuffer, recOffset, tmpStr, "");
		
		retModel.uuid = tmpStr.retstr;
		recOffset = (int) obj[1];
		retModel.seq = ByteUtil.bytesToInt(recBuffer, recOffset, true);
		recOffset += 4;
		tmp = new byte[19];
		System.arraycopy(recBuffer, recOffset, tmp, 0, tmp.length);
		recOffset += tmp.length;
		retModel.eventTime = new String(tmp);

		obj = getstr(recBuffer, recOffset, tmpStr, "");
		retModel.eventInfo = tmpStr.retstr;
		recOffset = (int) obj[1];
		obj = getstr(recBuffer, recOffset, tmpStr, "");
		retModel.remark = tmpStr.retstr;
		recOffset = (int) obj[1];
		
		retModel.buffer = frame.tmpBuffer;
		
		this.mOnDataReceiveListener.onDataReceived(retModel);
		
		this.sendDownPacket(StandardFileReceiveProtocolDownPacket.getStaticLoadLogJsonPacket(frame, mRxFileInfo == null ? null : mRxFileInfo.md5, retModel.uuid));

	}

	/**
	 * 
	 * @param frame
	 */
	private void onStaticLoadEndJsonRequest(Frame frame) {

		StaticLoadEnd retModel = new StaticLoadEnd();
		// 逐步解析发送过来的数据
		final byte[] recBuffer = frame.appLayer.buffer;
		int recOffset = 1; // 第一个字节是Fn
		byte[] tmp = new byte[32];
		System.arraycopy(frame.appLayer.buffer, recOffset, tmp, 0, tmp.length);
		recOffset += tmp.length;
		String uuid = new String(tmp);
		
		// Two 4-byte counts are stored in the model and echoed unchanged in the reply.
		int count = ByteUtil.bytesToInt(recBuffer, recOffset, true);
		retModel.validDataCount = count;
		recOffset += 4;
		
		int countlog = ByteUtil.bytesToInt(recBuffer, recOffset, true);
		retModel.validLogCount = countlog;
		recOffset += 4;
		
		retModel.buffer = frame.tmpBuffer;
		
		this.mOnDataReceiveListener.onDataReceived(retModel);
		
		this.sendDownPacket(StandardFileReceiveProtocolDownPacket.getStaticLoadEndJsonPacket(frame, mRxFileInfo == null ? null : mRxFileInfo.md5, count, countlog));

	}

	/**
	 * 上传文件数据帧处理
	 * 
	 * @param frame
	 */
	private void onFileTransRequest(Frame frame) {
		byte[] tmp;
		String md5;
		short dataIndex = 0;
		short nowRxFileDataSize;

		if (mRxFileInfo != null) {
			short recOffset = 1; // 第一个字节是Fn
			tmp = new byte[32];
			System.arraycopy(frame.appLayer.buffer, recOffset, tmp, 0, tmp.length);
			recOffset += tmp.length;
			md5 = new String(tmp);
			// 跳过一个字节
			recOffset += 1;

			// The layout is Fn, a 32-byte id, one skipped byte, a 2-byte index, a 2-byte size,
			// then the payload. So the index is at offset 34, the size at 36 and the payload at
			// 38.
			dataIndex = ByteUtil.bytesToShort(frame.appLayer.buffer, recOffset, true);
			recOffset += 2;

			nowRxFileDataSize = ByteUtil.bytesToShort(frame.appLayer.buffer, recOffset, true);
			recOffset += 2;

			// A block is accepted only when the id matches, the index is a valid slot and the size
			// fits in what remains of the frame. For example, a 138-byte buffer allows a size of
			// up to 100 with the payload at 38.
			if (md5.equals(mRxFileInfo.md5) && dataIndex >= 0 && dataIndex < mReceivedBuf.size()
					&& nowRxFileDataSize >= 0 && nowRxFileDataSize <= frame.appLayer.buffer.length - recOffset) {

				tmp = new byte[nowRxFileDataSize];
				System.arraycopy(frame.appLayer.buffer, recOffset, tmp, 0, nowRxFileDataSize);

				// 一包正确计数一次
				if (mReceivedBuf.get(dataIndex) == null) {
					mRxCount += nowRxFileDataSize;
				}
				
				// 接收缓存中添加一包数据
				mReceivedBuf.set(dataIndex, tmp);

				mFileReceiveListener.onFileReceiving(mRxFileInfo.fileName, mRxFileInfo.fileLen, mRxCount);

				mLastRxDataFileIndex = dataIndex;
				mRxFileDataError = false;
			} else if (md5.equals(mRxFileInfo.md5)) {
				mRxFileDataError = true;
				mFileReceiveListener.onFileReceiveError(mRxFileInfo.fileName, "发送接收到蓝牙上传文件出错消息(数据包错误)");
				LogUtil.e("bluetooth", "无效的数据包，数据包序号或长度错误！");
			} else {
				mRxFileDataError = true;
				mFileReceiveListener.onFileReceiveError(mRxFileInfo.fileName, "发送接收到蓝牙上传文件出错消息(MD5出错)");

			}
			LogUtil.i("bluetooth", "总的帧数：" + Integer.toString(mRxFileInfo.dataBlockNum) + "，当前帧序号：" + Integer.toString(dataIndex));
			

		} else {
			mRxFileDataError = true;
			mFileReceiveListener.onFileReceiveError("", "发送接收到蓝牙上传文件出错消息(未启动会话)");
			LogUtil.e("bluetooth", "无效的数据包，未启动会话，无法进行数据传输！");
		}		
		// Without a session, dataIndex stays 0 and the reply carries the error flag.
		if (mNeedResDataReceived) {
			this.sendDownPacket(StandardFileReceiveProtocolDownPacket.getFileTransDownPacket(frame, dataIndex, mRxFileDataError));
		}

	}

	/**
	 * 停止会话请求处理
	 * 
	 * @param frame
	 */
	private void onStopSessionRequest(Frame frame) {

		byte[] tmp;
		String md5;

		if (mRxFileInfo != null) {
			// 逐步解析发送过来的数据
			short recOffset = 1; // 第一个字节是Fn
			tmp = new byte[32];
			System.arraycopy(frame.appLayer.buffer, recOffset, tmp, 0, tmp.length);
			recOffset += tmp.length;
			md5 = new String(tmp);

			if (md5.equals(mRxFileInfo.md5)) {
				// Both checks must pass: the running count equals the declared length, and every
				// slot is filled with lengths that sum to that count.
				if (mRxCount == mRxFileInfo.fileLen && isReceivedBufComplete()) {

					// Slots are concatenated in index order into one buffer of mRxCount bytes.
					byte[] buffer = new byte[mRxCount];

					int index = 0;
					for (int i = 0; i < mReceivedBuf.size(); i++) {
						byte[] result = mReceivedBuf.get(i);

						System.arraycopy(result, 0, buffer, index, result.length);
						index += result.length;

					}

					System.arraycopy(tmp, 16, new byte[4], 0, 4);
					//获取接收数据的对象，包括了整个数据表的数据
					DataJson dataJson = FileUtil.writeBytesToJson(mRxFileInfo.fileName, buffer);
					if (mFileReceiveListener.onFileReceived(mRxFileInfo.fileName, buffer, dataJson)) {
						mRxFileDataError = false;
					} else {
						mRxFileDataError = true;
					}

				} else {
					mRxFileDataError = true;
					mFileReceiveListener.onFileReceiveError(mRxFileInfo.fileName, "发送接收到蓝牙上传文件出错消息(数据丢失");
				}
			} else {
				mRxFileDataError = true;
				mFileReceiveListener.onFileReceiveError(mRxFileInfo.fileName, "发送接收到蓝牙上传文件出错广播消息(MD5出错)");

			}
		} else {
			// 错误
			mRxFileDataError = true;
			mFileReceiveListener.onFileReceiveError("", "未启动开始会话");
		}

		// The reply is built from md5 before mRxFileInfo is cleared. After clearing, data and
		// session-end frames are treated as having no session until a new start arrives.
		this.sendDownPacket(StandardFileReceiveProtocolDownPacket.getStopSessionDownPacket(frame, mRxFileInfo == null ? null : mRxFileInfo.md5, mRxFileDataError));
		mRxFileInfo = null;
	}

	/**
	 * 检查所有数据包均已接收且总长度与接收计数一致
	 */
	private boolean isReceivedBufComplete() {
		// Sums the slot lengths, returning false at the first empty slot. For example, slots of
		// 100, 100 and 40 bytes give 240, which must equal mRxCount.
		long total = 0;
		for (int i = 0; i < mReceivedBuf.size(); i++) {
			byte[] result = mReceivedBuf.get(i);
			if (result == null) {
				return false;
			}
			total += result.length;
		}
		return total == mRxCount;
	}

	@Override
	public boolean isLogin(byte[] rxData) {
		// A cheap check on the raw bytes comes before parsing: at least 3 bytes, first byte 'H'
		// and last byte 'T'. Only a login frame with the control bit clear is handled, and it
		// returns true.
		if (rxData.length > 2 && rxData[0] == 'H' && rxData[rxData.length - 1] == 'T') {
			
			Frame frame = ZblProtocol.convertBytesToFrame(rxData);// 处理协议

			if (frame != null && frame.appLayer != null && frame.appLayer.buffer != null) {
				byte dataUnitId = frame.appLayer.buffer[0];
				// 只处理控制字第2位为0的数据包
				if ((frame.control & 0x02) == 0) {
					if (frame.appLayer.functionCode == Afn.HEARTBEAT_AND_LOGIN && dataUnitId == DataUnitidentify.LOGIN) {
						this.onDeviceLoginRequest(frame);
						return true;
					}
				}
				return false;
			}

			return false;
		}
		return false;
	}

	@Override
	public BaseFileReceiveProtocol.DeviceTransProtocolType getDeviceTransProtocolType() {
		return BaseFileReceiveProtocol.DeviceTransProtocolType.STANDARD;
	}

	/**
	 * Reads one string as an unsigned length byte (0 to 255) followed by that many bytes. For
	 * example, bytes 3, 'a', 'b', 'c' at offset 10 give "abc", next offset 14 and zblStr.len 4. If
	 * the encoding is unsupported, retstr keeps its previous value.
	 */
	public static Object[] getstr(byte[] recBuffer, Integer recOffset, ZblStr zblStr, String encoding) {
		// Every call in this class passes "", so decoding is always UTF-8.
		if (encoding == null || encoding == "") {
			encoding = "UTF-8";
		}
		Integer nextOffset = recOffset + 1;
		int len = (recBuffer[recOffset] & 0x000000FF);
		byte[] tmp = new byte[len];
		System.arraycopy(recBuffer, nextOffset, tmp, 0, tmp.length);
		try {
			zblStr.retstr = new String(tmp, encoding);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		nextOffset += len;
		zblStr.len = len + 1;
		Object obj[] = { zblStr.retstr, nextOffset };
		return obj;
	}
	
}
