/*
 * Wraps the list of material-type names returned for one module; the field stays null unless set,
 * so check it before iterating.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 模块下的材料类型（app/zongliangJindu/getAllCailiaoleixingByPid）
 */
public class ReturnMaterialTypeBean extends BaseBean {

    private List<String> cailiaoleixingList;

    public List<String> getCailiaoleixingList() {
        return cailiaoleixingList;
    }

    public void setCailiaoleixingList(List<String> cailiaoleixingList) {
        this.cailiaoleixingList = cailiaoleixingList;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
