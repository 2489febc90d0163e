/*
 * Holds module-wide configuration in static fields. An init call stores the application context, a
 * login activity class, the server address, the token, the project identifiers and the build
 * flavor. Static getters hand these values to the rest of the module, and each getter returns null
 * until init has run. BaseLogic reads the server address, and CommonLogic reads the token and the
 * project id every time it builds a request.
 */
package com.gallelor;

import android.content.Context;

public class ReboundDeviceInit {
    /**
     * Holds getApplicationContext() of the context passed to init rather than the context itself,
     * so this static field never keeps an Activity alive. A null context makes init throw
     * NullPointerException.
     */
    private static Context appContext;
    private static Class jumpLoginClazz;
    private static String serverAddr;
    private static String token;
    private static String mobile;
    private static String projectId;
    private static String projectName;
    private static String projectCode;
    private static String buildFlavor;
    /**
     * This overload leaves mobile untouched. getMobile therefore returns null unless the other
     * overload has run, and otherwise it keeps the value from the last call of that overload.
     */
    public static void init(Context context , Class clazz , String serverAddr  , String token  , String projectId , String projectName , String projectCode,String buildFlavor){
        appContext = context.getApplicationContext() ;
        ReboundDeviceInit.jumpLoginClazz = clazz ;
        ReboundDeviceInit.serverAddr = serverAddr ;
        ReboundDeviceInit.token = token ;
        ReboundDeviceInit.projectId = projectId ;
        ReboundDeviceInit.projectName = projectName ;
        ReboundDeviceInit.buildFlavor = buildFlavor;
        ReboundDeviceInit.projectCode = projectCode;
    }

    /**
     * The mobile argument is what getMobile later returns.
     */
    public static void init(Context context , String mobile ,   Class clazz , String serverAddr  , String token  , String projectId , String projectName , String projectCode, String buildFlavor){
        // This overload sets the same fields as the one above and also sets mobile.
        appContext = context.getApplicationContext() ;
        ReboundDeviceInit.jumpLoginClazz = clazz ;
        ReboundDeviceInit.serverAddr = serverAddr ;
        ReboundDeviceInit.token = token ;
        ReboundDeviceInit.projectId = projectId ;
        ReboundDeviceInit.projectName = projectName ;
        ReboundDeviceInit.buildFlavor = buildFlavor;
        ReboundDeviceInit.projectCode = projectCode;
        ReboundDeviceInit.mobile = mobile;
    }
    public static Context getAppContext() {
        return appContext;
    }

    public static Class getJumpLoginClazz() {
        return jumpLoginClazz;
    }

    public static String getServerAddr() {
        return serverAddr;
    }

    public static String getToken() {
        return token;
    }

    public static String getMobile() {
        return mobile;
    }

    public static String getProjectId() {
        return projectId;
    }
    public static String getProjectCode() {
        return projectCode;
    }
    public static String getProjectName() {
        return projectName;
    }

    public static String getBuildFlavor() {
        return buildFlavor;
    }
}
