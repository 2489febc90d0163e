/*
 * Bridge object that lets a page ask for a share. wechatShare reads title, message and url from a
 * JSON string and shows a ShareDialog on the main thread. Choosing an option calls back into the
 * page's named JavaScript function through AgentWeb and starts a share through WxShareHelper, with
 * 0 as the last argument for type 1 and 1 for any other type.
 */
package com.alvivik.szwh.ui.web;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.ui.util.WxShareHelper;
import com.alvivik.szwh.util.dialoghelper.ShareDialog;

import org.json.JSONObject;

public class JavaScriptInstance {
    private Context mContext;

    private AgentWeb agent;
    /**
     * Holds the listener from the most recent wechatShare call; the dialog reads this field when
     * an option is clicked.
     */
    private String toWebFunction;

    public JavaScriptInstance(AgentWeb agent, Context context) {
        this.agent = agent;
        this.mContext = context;
    }

    @JavascriptInterface
    public void wechatShare(String share, String listener) {
        String url = "";
        String title = "";
        String content = "";
        this.toWebFunction = listener;
        try {
            JSONObject jsonObject = new JSONObject(share);

            //获取到分享的标题
            title = jsonObject.getString("title");
            //内容
            content = jsonObject.getString("message");

            url = jsonObject.getString("url");

            Log.i("webdebug", "标题==" + title + "，内容==" + content + "，地址==" + url);

            final String finalUrl = url;
            final String finalTitle = title;
            final String finalContent = content;
            // The bridge runs on the WebView's JavaScript thread; the dialog must be built and shown on the main thread.
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new ShareDialog(mContext).setOnClickListener(new ShareDialog.OnClickListener() {
                        @Override
                        public void onSureClick(int type) {
                            if (type == 1) {
                                AppUtil.toast(mContext, "正在打开微信..");
                                // The page function runs with no arguments, before WxShareHelper
                                // starts the share.
                                agent.getJsAccessEntrace().quickCallJs(toWebFunction);
                                WxShareHelper.getInstnce().shareWebToWX(mContext, finalUrl, finalTitle, finalContent, "year_report", 0);
                            } else {
                                AppUtil.toast(mContext, "正在打开微信..");
                                agent.getJsAccessEntrace().quickCallJs(toWebFunction);
                                WxShareHelper.getInstnce().shareWebToWX(mContext, finalUrl, finalTitle, finalContent, "year_report", 1);
                            }

                        }
                    }).show();
                }
            });


        } catch (Exception e) {
            // Bad JSON, a missing key or a context that is not an Activity only produce a printed
            // stack trace.
            e.printStackTrace();
        }
    }


}
