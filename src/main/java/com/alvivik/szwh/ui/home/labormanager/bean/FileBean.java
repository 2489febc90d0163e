/*
 * Describes one attachment with two name fields, a type code and a url, all kept as strings.
 */
package com.alvivik.szwh.ui.home.labormanager.bean;

import java.io.Serializable;

/**
 * 附件：名称、地址；fileType 为 "1" 是图片，其它按 PDF 打开。
 */
public class FileBean implements Serializable {

    private String baseName;
    private String filename;
    /**
     * The type code is text, so checks compare strings with equals; "1".equals(fileType) also
     * stays false rather than throwing when fileType is null.
     */
    private String fileType;
    private String url;

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
