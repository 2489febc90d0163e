/*
 * Carries one setting for a tender as plain strings: id, tenderid, jiegouceng, cailiaoleixing,
 * startzhuanghao and endzhuanghao. Nothing is parsed or validated, so null and empty values pass
 * through unchanged.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 标段的结构层材料设置
 */
public class JiegoucBean extends BaseBean {

    private String id;
    /**
     * Links the row to a tender by id string only; no tender object is held.
     */
    private String tenderid;
    private String jiegouceng;
    private String cailiaoleixing;
    /**
     * Stored as text; nothing here checks that it comes before endzhuanghao.
     */
    private String startzhuanghao;
    private String endzhuanghao;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getStartzhuanghao() {
        return startzhuanghao;
    }

    public void setStartzhuanghao(String startzhuanghao) {
        this.startzhuanghao = startzhuanghao;
    }

    public String getEndzhuanghao() {
        return endzhuanghao;
    }

    public void setEndzhuanghao(String endzhuanghao) {
        this.endzhuanghao = endzhuanghao;
    }

    @Override
    public String getObjectName() {
        // Returns null, so no display name is offered.
        return null;
    }
}
