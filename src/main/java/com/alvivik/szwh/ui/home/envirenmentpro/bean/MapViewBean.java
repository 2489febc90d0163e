/*
 * Serializable holder for the status code of one monitoring point.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.bean;

import java.io.Serializable;

/**
 * 监测点列表的一项：状态（0 在线，其它离线）。
 */
public class MapViewBean implements Serializable {

    /**
     * 0 until set, which reads as online under the mapping above.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
