/*
 * Getter-only Serializable wrapper around a list of PointBean, the point type from the asphalt
 * mixing package. With no setter or constructor here, the list stays null unless set from outside.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;

import java.io.Serializable;
import java.util.List;

public class ShuiNiBean implements Serializable {
    private List<PointBean> lineVoList;

    public List<PointBean> getLineVoList() {
        return lineVoList;
    }
}
