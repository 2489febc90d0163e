package com.alvivik.road.construction.lib.ui.transport.bean;

import java.io.Serializable;
import java.util.List;

public class TanpuRealBean implements Serializable {
    private List<YalujilistBean> yalujilist;

    public List<YalujilistBean> getYalujilist() {
        return yalujilist;
    }

    public static class YalujilistBean implements Serializable {
    }
}
