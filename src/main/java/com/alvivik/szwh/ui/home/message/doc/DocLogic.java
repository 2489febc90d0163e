/*
 * Sends document-to-HTML conversion requests through the inherited request mechanism to a fixed
 * base address, tagging each reply with the caller's request code.
 */
package com.alvivik.szwh.ui.home.message.doc;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;

public class DocLogic extends BaseLogic {

    public DocLogic(Object tag, Context mContext) {
        super(tag, mContext);
    }

    @Override
    protected String getBaseUrl() {
        return "http://dcs.yozosoft.com:80/";
    }

    public void convertDocToHtml(String docUrl, int requestWhat) {
        sendRequest(szwhApi.convertToHtml(docUrl, 1, 0), requestWhat);
    }

}
