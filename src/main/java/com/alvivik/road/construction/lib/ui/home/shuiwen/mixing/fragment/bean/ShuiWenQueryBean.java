/*
 * Mutable Serializable holder in which every field has a plain getter and setter with no checks.
 * Callers fill it field by field and pass it on. Strings left unset stay null, and the two ints
 * stay 0.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import java.io.Serializable;

/**
 * 水稳拌和历史的查询条件：拌和站、标段、结构层、材料类型、起止日期、分页（startPos 从 1 开始，count 条），
 * id 为查看级配曲线的那条记录
 */
public class ShuiWenQueryBean implements Serializable {
    private String shebeiid;
    private String tenderid;
    private String jiegouceng;
    private String cailiaoleixing;
    /**
     * Start and end times are strings, and no format is checked here.
     */
    private String starttime;
    private String endtime;
    /**
     * startPos and count default to 0, which is below the documented start of 1, so the caller
     * must set both before the bean is used.
     */
    private int startPos;
    private int count;
    private String id;

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    public String getTenderid() {
        return tenderid;
    }

    public void setTenderid(String tenderid) {
        this.tenderid = tenderid;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
