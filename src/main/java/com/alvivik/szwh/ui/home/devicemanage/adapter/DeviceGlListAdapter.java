/*
 * Binds each DeviceGlListBean to one row of the item_device_gl layout by filling five text views
 * from the bean. The adapter starts with no data, so the list must be supplied to it later.
 */
package com.alvivik.szwh.ui.home.devicemanage.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlListBean;

/**
 * 全部设备Adapter
 */
public class DeviceGlListAdapter extends BaseQuickAdapter<DeviceGlListBean, BaseViewHolder> {

    public DeviceGlListAdapter() {
        // Passing null for the data means the adapter starts with an empty list until data is set.
        super(R.layout.item_device_gl, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeviceGlListBean deviceGlListBean) {
        LinearLayout lin_total = baseViewHolder.getView(R.id.lin_total);
        // Each field that is null or empty shows as a blank string. The title shows only when
        // equipmentName is present: a name "Crane" with serial "A1" gives "Crane(A1)". The setText
        // calls chain because each one returns the holder.
        baseViewHolder.setText(R.id.tv_title, TextUtils.isEmpty(deviceGlListBean.equipmentName) ? "" : deviceGlListBean.equipmentName + "(" + deviceGlListBean.equipmentSnNumber + ")")
                .setText(R.id.tv_status, TextUtils.isEmpty(deviceGlListBean.status) ? "" : deviceGlListBean.status)
                .setText(R.id.tv_time, TextUtils.isEmpty(deviceGlListBean.totalWorkTime) ? "" : deviceGlListBean.totalWorkTime)
                .setText(R.id.tv_guige, TextUtils.isEmpty(deviceGlListBean.equipmentTypeName) ? "" : deviceGlListBean.equipmentTypeName)
                .setText(R.id.tv_tender, TextUtils.isEmpty(deviceGlListBean.tenderName) ? "" : deviceGlListBean.tenderName);
    }
}
