/*
 * Carries one uploaded file URL. CircleCommentBean, CircleDataBean and ProjectCircleVO use it for
 * their attachment lists.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 圈子等上传后的文件地址
 */
public class FileDealBean extends BaseBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getObjectName() {
        // Returns null; no object name.
        return null;
    }

}
