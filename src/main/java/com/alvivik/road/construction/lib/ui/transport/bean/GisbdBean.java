/*
 * Pairs a biaoduanid with its list of GisBdListBean points; the list getter returns null when
 * nothing was filled in.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import java.io.Serializable;
import java.util.List;

public class GisbdBean implements Serializable {
    private String biaoduanid;
    private List<GisBdListBean> gisBdList;

    public String getBiaoduanid() {
        return biaoduanid;
    }

    public List<GisBdListBean> getGisBdList() {
        return gisBdList;
    }
}
