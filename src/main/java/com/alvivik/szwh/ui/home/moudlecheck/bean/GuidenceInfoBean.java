/*
 * Two strings per document: filename for display and url for the file.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 操作指南文档：文件名和 PDF 地址。
 */
public class GuidenceInfoBean extends BaseWithEmptyPageBean {

    private String filename;
    /**
     * Nothing here checks that the url is non-empty or points to a PDF.
     */
    private String url;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
