/*
 * Gets ZBLDeviceConnector's parsed messages in order, and its error texts.
 */
package com.fenvotia.protocol.device;

import com.fenvotia.parser.ZBLMsg;

public interface ZBLRecvDevMsgListener {
	/**解析好的json**/
	void onFileJson(ZBLMsg mdzMsg);
     /** 解析错误 **/
     void onEorre(String message);
}
