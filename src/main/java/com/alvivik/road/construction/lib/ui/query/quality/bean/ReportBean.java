/*
 * One daily report row: eight string fields and the work flag, each with a getter and setter. The
 * class only holds values and derives nothing. work is a primitive boolean, so when it is never
 * set it reads false and the row counts as a day without construction.
 */
package com.alvivik.road.construction.lib.ui.query.quality.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * 日报一条（app/ShuiwenRibao/getRibaoList）
 */
public class ReportBean extends BaseWithEmptyBean {

    private String module;  // 模块名称，含“水稳”为水稳
    private String date;
    private String biaoduanId;
    private String biaoduanname;
    private String zhuanghao;
    private String jiegouceng;
    private String cailiaoleixing;
    /**
     * Kept as a String and passed through as-is; no numeric range is enforced here.
     */
    private String score;
    private boolean work;  // 当天有施工，可查看施工云图

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBiaoduanId() {
        return biaoduanId;
    }

    public void setBiaoduanId(String biaoduanId) {
        this.biaoduanId = biaoduanId;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
    }

    public String getZhuanghao() {
        return zhuanghao;
    }

    public void setZhuanghao(String zhuanghao) {
        this.zhuanghao = zhuanghao;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isWork() {
        return work;
    }

    public void setWork(boolean work) {
        this.work = work;
    }
}
