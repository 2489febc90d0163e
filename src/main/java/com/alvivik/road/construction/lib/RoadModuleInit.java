/*
 * Holds the module's configuration in static fields that init fills from the host app, plus a
 * pending notification flag and payload set through setters. Each getter only returns its field,
 * so before init the context, login class and server address are null, and ServerIP then yields a
 * null base URL. reloginIntent builds the intent that the activity and fragment base classes start
 * when a token is rejected.
 */
package com.alvivik.road.construction.lib;

import android.content.Context;
import android.content.Intent;

/**
 * 路面施工模块的设置：宿主应用启动时调用 init，交给模块应用上下文、登录页、服务器地址和显示方式。
 * 另保存从通知进入时待处理的推送内容（HomeFragmentActivity 回到前台时处理）。
 */
public class RoadModuleInit {
    /**
     * Holds the application context, so the static field keeps no Activity alive.
     */
    private static Context appContext;
    private static Class jumpLoginClazz;
    private static String serverAddr;
    private static boolean isExternal;
    /**
     * Defaults to true, so the personal tab shows until init sets otherwise.
     */
    private static boolean isShowPersonalModule = true;
    /**
     * This flag and notiExtra are changed only through their setters; init leaves them untouched.
     */
    private static boolean fromNotification;
    private static String notiExtra;

    /**
     * @param context              保存其应用上下文
     * @param clazz                token 失效或退出登录时打开的登录页
     * @param serverAddr           服务器地址（协议、主机和端口，不以 / 结尾），接口地址为它加 /alvivik-api/
     * @param isExternal           外部使用：只看第一个项目，不切换项目，返回即关闭模块
     * @param isShowPersonalModule 是否显示“我的”选项卡
     */
    public static void init(Context context, Class clazz, String serverAddr, boolean isExternal, boolean isShowPersonalModule) {
        // context must be non-null, because getApplicationContext is called on it at once.
        appContext = context.getApplicationContext();
        RoadModuleInit.jumpLoginClazz = clazz;
        RoadModuleInit.serverAddr = serverAddr;
        RoadModuleInit.isExternal = isExternal;
        RoadModuleInit.isShowPersonalModule = isShowPersonalModule;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Class getJumpLoginClazz() {
        return jumpLoginClazz;
    }

    /**
     * 重新登录的页面（is_relogin，已打开时提到前台），由基类以请求码 99 打开；没有设置登录页时为 null
     */
    public static Intent reloginIntent(Context context) {
        // Returns null when init has not run or was given no login class; callers check for null
        // before starting the intent.
        if (jumpLoginClazz == null) {
            return null;
        }
        Intent intent = new Intent(context, jumpLoginClazz);
        intent.putExtra("is_relogin", true);
        // setFlags replaces any existing flags with SINGLE_TOP, and REORDER_TO_FRONT is then added
        // on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    public static String getServerAddr() {
        return serverAddr;
    }

    public static boolean isIsExternal() {
        return isExternal;
    }

    public static boolean isIsShowPersonalModule() {
        return isShowPersonalModule;
    }

    /**
     * 是否从推送通知进入（有待处理的 notiExtra）
     */
    public static boolean isFromNotification() {
        return fromNotification;
    }

    public static void setFromNotification(boolean fromNotification) {
        RoadModuleInit.fromNotification = fromNotification;
    }

    public static String getNotiExtra() {
        return notiExtra;
    }

    public static void setNotiExtra(String notiExtra) {
        RoadModuleInit.notiExtra = notiExtra;
    }
}
