/*
 * Sends a document URL to a remote conversion endpoint through the shared szwhApi, using a base
 * URL fixed in this class. BrowserActivity receives the reply tagged with the request id passed
 * in.
 */
package com.alvivik.szwh.ui.home.message.doc;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;

public class BrowserLogic extends BaseLogic {

    public BrowserLogic(Object controller, Context mContext) {
        super(controller, mContext);
    }

    @Override
    protected String getBaseUrl() {
        // Overrides the base URL so that requests from this logic go to the conversion endpoint.
        return "http://dcs.yozosoft.com:80/";
    }

    public void convertDocToHtml(String url,int requsetId){
        sendRequest(szwhApi.convertToHtml(url,1,0),requsetId);
    }
}
