/*
 * Wraps a picked local file as its absolute path, its name with the last extension cut off, and a
 * FileType given by the caller. getObjectName hands that same short name to BaseBean.
 */
package com.alvivik.szwh.ui.home.processsupervisie.filepicker.model;

import com.alvivik.baselib.base.BaseBean;

import java.io.File;

/**
 * 选中的文件：path 为本地路径，name 为不带扩展名的文件名，fileType 为类型
 */
public class FileEntity extends BaseBean {

    private String path;
    private String name;
    private FileType fileType;

    public FileEntity(File file, FileType fileType) {
        this.path = file.getAbsolutePath();
        String fileName = file.getName();
        // Only a dot after the first character cuts the name. "report.final.pdf" gives
        // "report.final", while ".hidden" (dot at 0) and "README" (-1) stay whole.
        int dot = fileName.lastIndexOf('.');
        this.name = dot > 0 ? fileName.substring(0, dot) : fileName;
        this.fileType = fileType;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public FileType getFileType() {
        return fileType;
    }

    @Override
    public String getObjectName() {
        return name;
    }
}
