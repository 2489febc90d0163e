package com.alvivik.szwh;

import android.app.Application;
import android.content.Context;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局 Context，以及人脸识别的活体检测设置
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
    }

    public static Context getContext() {
        return context;
    }
}
