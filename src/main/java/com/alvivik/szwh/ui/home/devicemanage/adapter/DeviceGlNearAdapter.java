/*
 * Renders each DeviceGlNearBean as a single text view whose colours show whether the item is
 * selected. The adapter only reads isSelect, so the caller must change the beans and refresh the
 * list to move the highlight.
 */
package com.alvivik.szwh.ui.home.devicemanage.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlNearBean;

/**
 * 搜索设备附近Adapter
 */
public class DeviceGlNearAdapter extends BaseQuickAdapter<DeviceGlNearBean, BaseViewHolder> {

    public DeviceGlNearAdapter() {
        super(R.layout.item_device_gl_near, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeviceGlNearBean deviceGlNearBean) {
        TextView tv = baseViewHolder.getView(R.id.tv);
        // A selected item shows white text on color_25A2FE. An unselected item shows color_999999
        // text on white, so the two states swap the white between text and background.
        if (deviceGlNearBean.isSelect) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.color_25A2FE));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        }
        tv.setText(deviceGlNearBean.title);
    }
}
