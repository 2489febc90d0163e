/*
 * Builds the module's API base URL from the configured server address, and returns null when init
 * has not supplied one.
 */
package com.alvivik.road.construction.lib.api;

import com.alvivik.road.construction.lib.RoadModuleInit;

/**
 * 路面施工接口的基础地址：RoadModuleInit 设置的服务器地址加 /alvivik-api/
 */
public class ServerIP {

    public static String getBaseUrl() {
        String server = RoadModuleInit.getServerAddr();
        if (server == null) {
            return null;
        }
        return server + "/alvivik-api/";
    }
}
