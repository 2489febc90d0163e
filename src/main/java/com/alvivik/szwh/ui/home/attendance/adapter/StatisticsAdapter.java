/*
 * Binds each PersonSignBean to a row of the attendance statistics list: date, start time, end time
 * and, depending on staffType, health status and temperature. setStaffType must be called before
 * rows bind. Rows already on screen keep their old column visibility until they are bound again.
 */
package com.alvivik.szwh.ui.home.attendance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.attendance.bean.PersonSignBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Describ: 出勤统计的Adapter
 **/
public class StatisticsAdapter extends BaseAdapter<PersonSignBean> {

    /**
     * Defaults to empty, which counts like "kqqd", so the health and temperature columns show
     * until another type is set.
     */
    private String staffType = "";

    public StatisticsAdapter(Context context, List<PersonSignBean> dataList) {
        super(context, dataList);
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.item_statistisc_attendance;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        super.convert(helper, item, position);
        TextView textStaticDate = (TextView) helper.getView(R.id.text_static_date);
        TextView textStartAtten = (TextView) helper.getView(R.id.text_start_atten);
        TextView textEndAtten = (TextView) helper.getView(R.id.text_end_atten);
        TextView textBodyStatus = (TextView) helper.getView(R.id.text_body_status);
        TextView textCheckTemp = (TextView) helper.getView(R.id.text_check_temp);
        // The bean comes from dataList by position, not from the item argument.
        PersonSignBean bean = dataList.get(position);
        if (bean != null) {
            textStaticDate.setText(TextUtils.isEmpty(bean.getSignDateStr()) ? "" : bean.getSignDateStr());
            textStartAtten.setText(TextUtils.isEmpty(bean.getStartTimeStr()) ? "" : bean.getStartTimeStr());
            textEndAtten.setText(!TextUtils.isEmpty(bean.getEndTimeStr()) ? bean.getEndTimeStr() : "");
            // The two columns hide only when staffType is non-empty and not "kqqd"; empty, null or
            // "kqqd" show them.
            if (!TextUtils.isEmpty(staffType) && !staffType.equals("kqqd")) {
                textBodyStatus.setVisibility(View.GONE);
                textCheckTemp.setVisibility(View.GONE);
            } else {
                textBodyStatus.setVisibility(View.VISIBLE);
                textCheckTemp.setVisibility(View.VISIBLE);
                // isHealthy false prints 其它 rather than a specific state.
                textBodyStatus.setText(bean.isHealthy() ? "健康" : "其它");
                textCheckTemp.setText(bean.getTemperature());
                if (!TextUtils.isEmpty(bean.getTemperature())) {
                    // Strictly greater than 37.3: "37.5" turns red_dark, while "37.3" stays
                    // 4A4A4A. A non-numeric string throws NumberFormatException. An empty one
                    // leaves the colour the recycled view had.
                    if (Float.parseFloat(bean.getTemperature()) > 37.3) {
                        textCheckTemp.setTextColor(mContext.getResources().getColor(R.color.red_dark));
                    } else {
                        textCheckTemp.setTextColor(mContext.getResources().getColor(R.color.color_4A4A4A));
                    }
                }
            }
        }
    }
}
