/*
 * Renders one title tab for each DeviceListBean, showing tenderName in two views and colouring
 * them by the item's isCheck flag.
 */
package com.alvivik.szwh.ui.home.message.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.message.devicebean.DeviceListBean;

public class DeviceTitleAdapter extends BaseQuickAdapter<DeviceListBean, BaseViewHolder> {

    public DeviceTitleAdapter() {
        super(R.layout.layout_yjmsg_device_title, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListBean item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView iv_title = helper.getView(R.id.iv_title);
        title.setText(TextUtils.isEmpty(item.tenderName) ? "" : item.tenderName);
        iv_title.setText(!TextUtils.isEmpty(item.tenderName) ? item.tenderName : "");
        // Taps on tv_title go to the listener registered with setOnItemChildClickListener and are
        // not handled inside this adapter.
        helper.addOnClickListener(R.id.tv_title);
        // A checked item gets blue text and a blue bar. An unchecked one gets grey text and a
        // white bar, so each bind resets colours left on a recycled view.
        if (item.isCheck) {
            title.setTextColor(mContext.getResources().getColor(R.color.color_25A2FE));
            iv_title.setBackgroundColor(mContext.getResources().getColor(R.color.color_25A2FE));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.color_A5A5A5));
            iv_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

}
