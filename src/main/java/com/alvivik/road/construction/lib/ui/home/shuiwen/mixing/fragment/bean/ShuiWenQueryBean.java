package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import java.io.Serializable;

public class ShuiWenQueryBean implements Serializable {
    private int count;
    private String endtime;
    private int startPos;
    private String starttime;

    public void setCount(int count) {
        this.count = count;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
    private String cailiaoleixing;
    private String id;
    private String jiegouceng;
    private String shebeiid;
    private String tenderid;

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    public void setTenderid(String tenderid) {
        this.tenderid = tenderid;
    }
}
