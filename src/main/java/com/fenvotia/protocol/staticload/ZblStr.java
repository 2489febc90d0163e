package com.fenvotia.protocol.staticload;

/**
 * 返回字符串长度的实体
 *
 */
public class ZblStr {

    /**
     * 字符串长度
     */
    public int len;

    /**
     * 返回的字符串
     */
    public String retstr;

}
