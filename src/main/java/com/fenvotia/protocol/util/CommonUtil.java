/*
 * Wraps the byte in a one-element array and returns the first char that HtParser decodes.
 */
package com.fenvotia.protocol.util;

import com.fenvotia.parser.ht.HtParser;

public class CommonUtil {

    /**
     * 设备的名称字节(BCD 编码的字符序号)转为字符，与 HtParser.getComponentName 同一编码
     */
    public static char convertObjName(byte b) {
        return HtParser.getComponentName(new byte[]{b}).charAt(0);
    }
}
