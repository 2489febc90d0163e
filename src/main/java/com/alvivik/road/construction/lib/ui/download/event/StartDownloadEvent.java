/*
 * Carries only the package URL to download, and the URL is fixed when the event is built.
 */
package com.alvivik.road.construction.lib.ui.download.event;

/**
 * EventBus 事件：开始下载安装包（在后台线程处理）
 */
public class StartDownloadEvent {

    private String url;

    public StartDownloadEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
