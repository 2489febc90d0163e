/*
 * String-only holder read by CurrentProduceAdapter; every field has a getter and none has a
 * setter. Whether dos, mixTemp or shuini is shown depends on the adapter's isAsphalt flag, not on
 * which fields are filled.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean;

import java.io.Serializable;

/**
 * 拌和站最近的一盘生产：时间、材料类型、产量；沥青另有油石比与出料温度，水稳另有水泥用量
 */
public class CurrentProduceBean implements Serializable {
    private String dTime;
    private String typeName;
    private String total;
    private String dos;
    private String mixTemp;
    private String shuini;

    public String getDTime() {
        return dTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTotal() {
        return total;
    }

    public String getDos() {
        return dos;
    }

    public String getMixTemp() {
        return mixTemp;
    }

    public String getShuini() {
        return shuini;
    }
}
