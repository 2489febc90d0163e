/*
 * Shares a web page link to WeChat through its open SDK, using one instance made the first time it
 * is requested. Each call creates an API object with the app id from Constants and registers it.
 * It then wraps the url, title and description in a web page message and sends it.
 */
package com.alvivik.szwh.ui.util;

import android.content.Context;

import com.alvivik.szwh.constant.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享网页到微信
 */
public class WxShareHelper {

    private static WxShareHelper instance;

    private WxShareHelper() {
    }

    public static synchronized WxShareHelper getInstnce() {
        if (instance == null) {
            instance = new WxShareHelper();
        }
        return instance;
    }

    /**
     * @param scene 0 发给好友，1 发到朋友圈
     * @return 是否已交给微信
     */
    public boolean shareWebToWX(Context context, String url, String title, String content, String transaction, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID, false);
        api.registerApp(Constants.WX_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Adding the current time to the caller's prefix makes each request's transaction
        // different; for example, "web" becomes "web" followed by the millis.
        req.transaction = transaction + System.currentTimeMillis();
        req.message = message;
        // Only 1 sends to the moments timeline; 0 and any other value send to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Returns whatever sendReq reports, without changes.
        return api.sendReq(req);
    }
}
