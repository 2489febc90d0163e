package com.alvivik.road.construction.lib.ui.warning.bean;

import java.io.Serializable;
import java.util.List;

public class WarnDealBean implements Serializable {
    private String content;
    private List<ProcessPicListBean> processPicList;
    private String userName;

    public String getContent() {
        return content;
    }

    public List<ProcessPicListBean> getProcessPicList() {
        return processPicList;
    }

    public String getUserName() {
        return userName;
    }

    public static class ProcessPicListBean implements Serializable {
    }
}
