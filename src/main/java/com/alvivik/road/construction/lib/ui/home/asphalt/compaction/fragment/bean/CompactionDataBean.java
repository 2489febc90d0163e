/*
 * Plain string holder with getters only. Any field may be null, which is why CompactionListAdapter
 * wraps each getter it uses in convertEmptyIfNull; being Serializable, an instance can travel in
 * an Intent or Bundle.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean;

import java.io.Serializable;

/**
 * 在场的一台压实机械：标段、设备名称、结构层、材料类型、施工桩号、最后刷新时间（空为没有可回放的作业）
 */
public class CompactionDataBean implements Serializable {
    /**
     * bid is the only field that CompactionListAdapter does not display.
     */
    private String bid;
    private String cailiaoleixing;
    private String jiegouceng;
    private String lasttime;
    private String biaoduanname;
    private String shebeiname;
    private String zhuanghao;

    public String getBid() {
        return bid;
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

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public String getZhuanghao() {
        return zhuanghao;
    }
}
