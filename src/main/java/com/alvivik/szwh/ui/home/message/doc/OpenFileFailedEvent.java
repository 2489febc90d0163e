/*
 * Immutable event carrying the url of the document that failed; the final field is set once in the
 * constructor.
 */
package com.alvivik.szwh.ui.home.message.doc;

/**
 * EventBus 事件：某个文档打不开（预览转换失败）。
 */
public class OpenFileFailedEvent {

    private final String url;

    public OpenFileFailedEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
