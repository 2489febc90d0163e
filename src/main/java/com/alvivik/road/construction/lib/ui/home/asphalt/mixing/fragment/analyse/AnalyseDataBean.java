/*
 * Serializable holder of three PointBean series exposed through getters only; no code in this
 * class assigns them, so they are filled by deserialization and any may be null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;

import java.io.Serializable;
import java.util.List;

public class AnalyseDataBean implements Serializable {
    private List<PointBean> lineDownList;
    private List<PointBean> lineRealList;
    private List<PointBean> lineUpList;

    public List<PointBean> getLineDownList() {
        return lineDownList;
    }

    public List<PointBean> getLineRealList() {
        return lineRealList;
    }

    public List<PointBean> getLineUpList() {
        return lineUpList;
    }
}
