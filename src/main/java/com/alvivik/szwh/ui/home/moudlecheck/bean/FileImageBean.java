/*
 * Serializable pair of a file id and its url, both strings.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import java.io.Serializable;

/**
 * 检测记录上传的图片：文件 id 和地址。
 */
public class FileImageBean implements Serializable {

    /**
     * Kept apart from url; this class never derives one from the other.
     */
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
