/*
 * Binds each DeviceListBean as one collapsible card for its offLineOverWeekEquipmentList. The
 * title shows that list's size, and a nested RecyclerView lists the entries through the inner
 * child adapter. The child rows also show a last-work date line. When type is "0", a title tap
 * switches the nested list between VISIBLE and GONE, swaps the arrow icon and records the new
 * state in the shared num flag. Both type and num are read during binding, so they must be set
 * before data arrives.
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
import com.alvivik.szwh.ui.home.message.devicebean.DeviceListBean;
import com.alvivik.szwh.ui.home.message.devicebean.DeviceOffLineBean;

public class DeviceOffLineAdapter extends BaseQuickAdapter<DeviceListBean, BaseViewHolder> {

    /**
     * One flag shared by every row: 0 expanded, 1 collapsed. Any title click sets it to that row's new state, and rows
     * bound later use the new value.
     */
    private int num = 0;
    /**
     * Only the value "0" turns on the title toggle. The default empty string, or any other value,
     * gives the title a fixed right icon and no click handler.
     */
    private String type = "";

    public DeviceOffLineAdapter() {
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
        title.setLeftString("离线超过一周：" + item.offLineOverWeekEquipmentList.size() + "台");
        title.setLeftIcon(R.mipmap.icon_daily_off_line);
        RecyclerView childRecycleView = helper.getView(R.id.rc_content);
        // The child adapter is rebuilt on every bind, so a recycled card always shows the current
        // item's entries.
        DeviceContentChildAdapter deviceContentAdapter = new DeviceContentChildAdapter();
        childRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        childRecycleView.setAdapter(deviceContentAdapter);
        deviceContentAdapter.setNewData(item.offLineOverWeekEquipmentList);
        if (type.equals("0")) {
            if (getNum() == 0) {
                childRecycleView.setVisibility(RecyclerView.VISIBLE);
                title.setRightIcon(R.mipmap.icon_yjmsg_device_down);
            }
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Visibility, not num, decides whether this tap collapses or expands, and the
                    // resulting state is then stored in num for rows bound later.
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

    class DeviceContentChildAdapter extends BaseQuickAdapter<DeviceOffLineBean, BaseViewHolder> {
        public DeviceContentChildAdapter() {
            super(R.layout.layout_yjmsg_device_child, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeviceOffLineBean item) {
            // The date row is made visible for every off-line entry. The same child layout is used
            // by the electronic-fence adapter, which leaves this row as the layout sets it.
            helper.getView(R.id.lin_Date).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_class, TextUtils.isEmpty(item.jobName) ? "-" : item.jobName)
                    .setText(R.id.tv_name, TextUtils.isEmpty(item.userName) ? "-" : item.userName)
                    .setText(R.id.tv_mobile, TextUtils.isEmpty(item.phone) ? "-" : item.phone)
                    .setText(R.id.tv_date, TextUtils.isEmpty(item.lastTime) ? "最后施工日期：-" : "最后施工日期：" + item.lastTime);
            TextView device = helper.getView(R.id.tv_device);
            // With both name and SN present, name "Pump" and SN "A1" give "Pump（A1）". With one
            // part only that part is shown, and with neither the text is cleared so stale text
            // does not remain.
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
