package com.alvivik.szwh.api;

/**
 * 智慧工地主服务的地址。运行时系统属性 szwh.server 可把协议、主机和端口指向别处（见 OKHttpLogic）。
 */
public class ServerIP {

    private static final String BASE_URL = "https://szwh.example/szwh/";

    private ServerIP() {
    }

    /**
     * 基础地址，以 / 结尾，接口路径（如 app/login）接在后面
     */
    public static String getBaseUrl() {
        return BASE_URL;
    }
}
