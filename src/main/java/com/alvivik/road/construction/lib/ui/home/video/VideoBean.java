/*
 * Getter-only description of one video feed: live stream address, cover image and name. As
 * IPickerViewData it offers videoName as its picker text, so two feeds with the same name look
 * alike in a picker.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 一路视频：名称、封面、直播地址；选择器里显示名称
 */
public class VideoBean implements Serializable, IPickerViewData {
    private String liveUrl;
    private String videoImg;
    private String videoName;

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoName() {
        return videoName;
    }

    @Override
    public String getPickerViewText() {
        return videoName;
    }
}
