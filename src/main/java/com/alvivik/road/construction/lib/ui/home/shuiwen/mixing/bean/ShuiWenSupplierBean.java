/*
 * Getter-only Serializable holder read by ShuiWenMixturePopAdapter, which shows each field or "-"
 * in its place.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean;

import java.io.Serializable;

/**
 * 水稳拌和站最近的生产信息：标段、设备、材料类型、产量、水泥用量
 */
public class ShuiWenSupplierBean implements Serializable {
    private String projectName;
    private String shebeiname;
    private String typeName;
    /**
     * total and shuini are strings, so the popup prints them exactly as received, with no number
     * formatting.
     */
    private String total;
    private String shuini;

    public String getProjectName() {
        return projectName;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTotal() {
        return total;
    }

    public String getShuini() {
        return shuini;
    }
}
