/*
 * Binds each DeviceListBean as one collapsible card for its outElectronicEquipmentList. The title
 * shows that list's size, and a nested RecyclerView lists the entries through the inner child
 * adapter. When type is "0", tapping the title switches the nested list between VISIBLE and GONE,
 * swaps the arrow icon and stores the new state in the shared num flag. Callers set type, and num
 * if needed, before rows are bound, because convert reads both during binding.
 */
package com.alvivik.szwh.ui.home.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.message.devicebean.DeviceElectronicBean;
import com.alvivik.szwh.ui.home.message.devicebean.DeviceListBean;

public class DeviceElectronicAdapter extends BaseQuickAdapter<DeviceListBean, BaseViewHolder> {

    /**
     * One flag for the whole adapter, not one per row. 0 means expanded and 1 means collapsed.
     * Every title click sets it to the tapped row's new state, and rows bound afterwards read it.
     */
    private int num = 0;

    /**
     * Selects how the title behaves. Only "0" adds the expand and collapse toggle, so the default
     * empty string leaves the title without a click handler.
     */
    private String type = "";

    public DeviceElectronicAdapter() {
        super(R.layout.layout_yjmsg_device_content, null);
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListBean item) {
        SuperTextView title = helper.getView(R.id.stv_title_num);
        title.setLeftString("超电子围栏施工：" + item.outElectronicEquipmentList.size() + "台");
        title.setLeftIcon(R.mipmap.icon_yjmsg_device_dzwl);
        RecyclerView childRecycleView = helper.getView(R.id.rc_content);
        // A new child adapter and layout manager are created on each bind, so a recycled row never
        // keeps the list of the item it showed before.
        DeviceContentChildAdapter deviceContentAdapter = new DeviceContentChildAdapter();
        childRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        childRecycleView.setAdapter(deviceContentAdapter);
        deviceContentAdapter.setNewData(item.outElectronicEquipmentList);
        if (type.equals("0")) {
            // When num is 1 the visibility is not set here, so the nested list keeps whatever
            // state the layout or an earlier click gave this view.
            if (getNum() == 0) {
                childRecycleView.setVisibility(RecyclerView.VISIBLE);
                title.setRightIcon(R.mipmap.icon_yjmsg_device_down);
            }
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's current visibility, not num, decides the direction, so each tap
                    // flips only this row and then writes its new state into the shared flag.
                    if (childRecycleView.getVisibility() == RecyclerView.VISIBLE) {
                        num = 1;
                        childRecycleView.setVisibility(RecyclerView.GONE);
                        title.setRightIcon(R.mipmap.icon_yjmsg_device_up);
                    } else {
                        num = 0;
                        childRecycleView.setVisibility(RecyclerView.VISIBLE);
                        title.setRightIcon(R.mipmap.icon_yjmsg_device_down);
                    }
                }
            });
        } else {
            title.setRightIcon(com.alvivik.szwh.R.color.white);
        }
    }

    class DeviceContentChildAdapter extends BaseQuickAdapter<DeviceElectronicBean, BaseViewHolder> {
        public DeviceContentChildAdapter() {
            super(R.layout.layout_yjmsg_device_child, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeviceElectronicBean item) {
            helper.setText(R.id.tv_class, TextUtils.isEmpty(item.jobName) ? "-" : item.jobName)
                    .setText(R.id.tv_name, TextUtils.isEmpty(item.userName) ? "-" : item.userName)
                    .setText(R.id.tv_mobile, TextUtils.isEmpty(item.phone) ? "-" : item.phone);
            TextView device = helper.getView(R.id.tv_device);
            // Device text joins both parts when present, so name "Pump" and SN "A1" give
            // "Pump（A1）" with full-width parentheses. With one part only that part is shown. With
            // neither, the text is set to empty so a recycled view shows nothing from an earlier
            // item.
            if (!TextUtils.isEmpty(item.equipmentName)) {
                if (!TextUtils.isEmpty(item.equipmentSnNumber)) {
                    device.setText(item.equipmentName + "（" + item.equipmentSnNumber + "）");
                } else {
                    device.setText(item.equipmentName);
                }
            } else {
                if (!TextUtils.isEmpty(item.equipmentSnNumber)) {
                    device.setText(item.equipmentSnNumber);
                } else {
                    device.setText("");
                }
            }
        }
    }

}
