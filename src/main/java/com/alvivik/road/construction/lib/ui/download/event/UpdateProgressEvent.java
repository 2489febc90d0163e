/*
 * Status and progress are fixed at construction. filePath stays null unless the three-argument
 * constructor is used, which only the completed status needs.
 */
package com.alvivik.road.construction.lib.ui.download.event;

/**
 * EventBus 事件：下载状态。status 0 完成（filePath 为文件），1 下载中（progress 为百分比），2 失败
 */
public class UpdateProgressEvent {

    private int status;
    private int progress;
    private String filePath;

    public UpdateProgressEvent(int status, int progress) {
        this.status = status;
        this.progress = progress;
    }

    public UpdateProgressEvent(int status, int progress, String filePath) {
        // Delegates to the two-argument constructor so status and progress are assigned in one
        // place.
        this(status, progress);
        this.filePath = filePath;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public String getFilePath() {
        return filePath;
    }
}
