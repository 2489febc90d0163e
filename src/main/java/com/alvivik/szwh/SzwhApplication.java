/*
 * Application class that keeps the process-wide context reachable statically and, in onCreate,
 * configures the road module and the push-notification click handler. getContext returns null
 * until onCreate has run.
 */
package com.alvivik.szwh;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.szwh.api.ServerIP;
import com.alvivik.szwh.push.PushHelper;
import com.alvivik.szwh.ui.login.LoginActivity;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.umeng.message.PushAgent;
import com.umeng.message.UMessage;
import com.umeng.message.UmengNotificationClickHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局 Context，以及人脸识别的活体检测设置；设置路面施工模块（与本应用同一服务器，
 * 登录失效时回到本应用的登录页）；登记推送通知的点击处理
 */
public class SzwhApplication extends Application {

    private static Context context;

    /** 活体检测要做的动作，由人脸页面设置后交给人脸 SDK */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    /** 是否做动作活体检测 */
    public static boolean isActionLive = true;
    /** 动作是否随机顺序 */
    public static boolean isLivenessRandom = false;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 路面施工模块的接口在同一服务器的 /alvivik-api/ 下
        Uri server = Uri.parse(ServerIP.getBaseUrl());
        // Only scheme and authority are passed, so for a base URL with a path, host and port are
        // kept and the path is dropped.
        RoadModuleInit.init(this, LoginActivity.class, server.getScheme() + "://" + server.getEncodedAuthority(), false, true);
        // 应用运行时点开推送通知：按消息的 extra 打开首页再跳转（离线时厂商通道的通知由 HuaWeiPushActivity 打开）
        PushAgent.getInstance(this).setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                // Only the extra field of the raw message reaches PushHelper; the rest of the
                // payload is not read here.
                PushHelper.toPushHomeActivity(context, msg.getRaw().optString("extra"));
            }
        });
    }

    public static Context getContext() {
        return context;
    }
}
