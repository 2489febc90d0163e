/*
 * Two-field response holder with plain accessors; subtypes such as DocHtmlResult inherit both
 * fields unchanged.
 */
package com.alvivik.szwh.ui.home.message.doc;

/**
 * 文档转换服务的应答：result 为 0 表示转换成功，data 为转换出的页面地址列表。
 */
public class ConvertHtmlResult {

    private int result;
    /**
     * Typed as Object, so a caller must check and cast it before treating it as a list of
     * addresses.
     */
    private Object data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
