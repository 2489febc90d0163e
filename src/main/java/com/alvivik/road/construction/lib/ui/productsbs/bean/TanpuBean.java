/*
 * Read-only record of six string fields, all null unless filled from outside these methods, since
 * there are no setters. cailiaoleixing and jiegouceng share their names with fields in
 * EventpostBean.
 */
package com.alvivik.road.construction.lib.ui.productsbs.bean;

import java.io.Serializable;

public class TanpuBean implements Serializable {
    private String biaoduanName;
    private String biaoduanid;
    private String cailiaoleixing;
    private String jiegouceng;
    private String lasttime;
    private String zhuanghao;

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public String getBiaoduanid() {
        return biaoduanid;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public String getLasttime() {
        return lasttime;
    }

    public String getZhuanghao() {
        return zhuanghao;
    }
}
