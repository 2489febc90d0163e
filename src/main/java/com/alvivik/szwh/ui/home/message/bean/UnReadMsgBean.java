/*
 * Holds one unread-state record made of three strings, type, status and yujingType, with plain
 * accessors.
 */
package com.alvivik.szwh.ui.home.message.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 各类消息的未读状态：type 为消息类型（totalUnread、projectCircle 或预警类型），status "1" 为有未读
 */
public class UnReadMsgBean extends BaseBean {

    private String type;
    private String status;
    /**
     * A field separate from type; this class neither fills it from type nor reads type to set it.
     */
    private String yujingType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getYujingType() {
        return yujingType;
    }

    public void setYujingType(String yujingType) {
        this.yujingType = yujingType;
    }

    /**
     * Returns null, unlike the picker beans here that return their display value, so this bean has
     * no name to show.
     */
    @Override
    public String getObjectName() {
        return null;
    }

}
