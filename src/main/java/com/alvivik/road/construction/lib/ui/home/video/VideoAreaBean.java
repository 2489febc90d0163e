/*
 * Getter-only video area holding an id and menuName. As IPickerViewData its picker text is
 * menuName, so a picker lists areas by that name.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 视频区域：选择器里显示区域名称
 */
public class VideoAreaBean implements Serializable, IPickerViewData {
    private String id;
    private String menuName;

    public String getId() {
        return id;
    }

    public String getMenuName() {
        return menuName;
    }

    @Override
    public String getPickerViewText() {
        return menuName;
    }
}
