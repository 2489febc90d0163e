/*
 * One album item, a photo or a video, with an int id, a media URL, a cover URL, a creation time, a
 * title and text. PhotoMonthBean groups these by month.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 相册里的一张照片或一段视频
 */
public class PhotoAlbumBean extends BaseBean {

    /**
     * A primitive int, so an item without an id reads 0. This clashes with a real id 0 if one
     * exists.
     */
    private int id;
    private String url;
    /**
     * Kept separate from url, so an item can show a different image from the media it opens.
     */
    private String coverUrl;
    /**
     * Raw string. Nothing here parses it or uses it for grouping; the month grouping comes from
     * PhotoMonthBean.
     */
    private String createTime;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getObjectName() {
        // Returns null; no object name.
        return null;
    }

}
