/*
 * Response payload for a machine list: the online count and the total count, both kept as strings,
 * plus the list of per-machine entries. The getters return the stored references directly.
 */
package com.alvivik.road.construction.lib.ui.query.efficiency.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class BicycleReturnData extends BaseBean {

    /**
     * Both counts are strings, so callers must parse them before comparing or adding them.
     */
    private String jixieOnlineNum;

    private String jixieNum;


    private List<BicycleInfoBean> jixieVoList;

    public String getJixieOnlineNum() {
        return jixieOnlineNum;
    }


    public void setJixieOnlineNum(String jixieOnlineNum) {
        this.jixieOnlineNum = jixieOnlineNum;
    }

    public String getJixieNum() {
        return jixieNum;
    }

    public void setJixieNum(String jixieNum) {
        this.jixieNum = jixieNum;
    }

    public List<BicycleInfoBean> getJixieVoList() {
        return jixieVoList;
    }

    public void setJixieVoList(List<BicycleInfoBean> jixieVoList) {
        this.jixieVoList = jixieVoList;
    }

    @Override
    public String getObjectName() {
        // Returns null, like the chart bean.
        return null;
    }
}
