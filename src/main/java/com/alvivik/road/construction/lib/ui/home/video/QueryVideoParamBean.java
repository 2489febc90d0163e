/*
 * Holds the query fields for one page of the video list; VideoLogic.getVideoList overwrites
 * projectId and sends each field as a request parameter.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import com.alvivik.baselib.base.BaseBean;

/**
 * key 命名驼峰
 */
public class QueryVideoParamBean extends BaseBean {
    public String projectId;
    public int current;
    public int size;
    public String tenderId;//标段id
    public String videoDeptId;//区域id
    public String videoName;//视频名称
    public String videoType;//视频类型

    @Override
    public String getObjectName() {
        return null;
    }
}
