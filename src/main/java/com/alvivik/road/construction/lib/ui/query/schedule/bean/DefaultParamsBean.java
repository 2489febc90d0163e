/*
 * Holds a project's default schedule-query conditions (module, material type, and start and end
 * time) as strings. It seeds a new QueryScheduleParamBean, which copies all four values.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 进度查询默认条件（app/zongliangJindu/getParams）
 */
public class DefaultParamsBean extends BaseBean {

    private String type;  // 模块：沥青混合料 / 水稳
    /**
     * Material type within the module; QueryScheduleParamBean copies it under the same name.
     */
    private String cailiaoleixing;
    private String starttime;
    private String endtime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    /**
     * Returns null; FilterBean and StructuralLayerBean return their display text here instead.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
