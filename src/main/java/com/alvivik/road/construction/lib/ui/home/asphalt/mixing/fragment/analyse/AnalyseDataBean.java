package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import java.io.Serializable;

public class AnalyseDataBean implements Serializable {
    private String lineDownList;
    private String lineRealList;
    private String lineUpList;

    public String getLineDownList() {
        return lineDownList;
    }

    public String getLineRealList() {
        return lineRealList;
    }

    public String getLineUpList() {
        return lineUpList;
    }
}
