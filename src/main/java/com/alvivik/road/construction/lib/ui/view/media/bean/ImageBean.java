/*
 * Holds one entry of the image grids: imgUrl is loaded as the picture, a localVideoUrl containing
 * mp4 shows the video label, and showPic true turns the entry into the add tile.
 */
package com.alvivik.road.construction.lib.ui.view.media.bean;

import java.io.Serializable;

/**
 * 图片（或视频）列表的一项：imgUrl 为图片地址（网络地址或 file://），localVideoUrl 为本地视频；
 * showPic 为 true 的一项是“添加图片”的按钮
 */
public class ImageBean implements Serializable {
    private String imgUrl;
    private boolean showPic;
    private String localVideoUrl;

    public ImageBean() {
    }

    /**
     * With showPic false this makes a picture cell, and localVideoUrl stays null.
     */
    public ImageBean(String imgUrl, boolean showPic) {
        this.imgUrl = imgUrl;
        this.showPic = showPic;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isShowPic() {
        return showPic;
    }

    public void setShowPic(boolean showPic) {
        this.showPic = showPic;
    }

    public String getLocalVideoUrl() {
        return localVideoUrl;
    }

    public void setLocalVideoUrl(String localVideoUrl) {
        this.localVideoUrl = localVideoUrl;
    }
}
