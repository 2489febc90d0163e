/*
 * Binds alarm records (WarnDataBean.ListBean) to rows that show the reading, its type name,
 * standard range, unit, location and time. The level badge background is coloured by severity.
 * Type "1" grades the numeric data value into four bands, and every other non-empty type is shown
 * green.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.WarnDataBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * FileName: WarningAdapter
 * 报警信息
 */
public class WarningAdapter extends BaseAdapter<WarnDataBean.ListBean> {

    public WarningAdapter(Context activity, List<WarnDataBean.ListBean> arrayList) {
        super(activity,arrayList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.warning_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        super.convert(holder, o, position);
        LinearLayout linearLayout = holder.getView(R.id.lin_warn_level);
        TextView textView = holder.getView(R.id.text_type_item);
        TextView tvLevel = holder.getView(R.id.tv_level_value);
        TextView textViewRang = holder.getView(R.id.text_type_range);
        TextView textViewUtil = holder.getView(R.id.text_type_util);
        TextView textViewAddr = holder.getView(R.id.text_type_address);
        TextView textViewTime = holder.getView(R.id.text_type_time);
        WarnDataBean.ListBean bean = dataList.get(position);
        if (bean != null) {
            String type = bean.getType();
            // Green is the starting value, but only the switch below paints the badge, so an empty
            // type leaves the background as the recycled view had it.
            int colorSet = mContext.getResources().getColor(R.color.color_green_you);//绿
            if (!TextUtils.isEmpty(type)) {
                // The switch compares strings exactly, so values such as "01" or " 1" go to the
                // default branch.
                switch (type) {
                    // 按数值分级着色
                    case "1":
                        // With empty data the badge is not repainted for type "1".
                        if (!TextUtils.isEmpty(bean.getData())) {
                            // parseInt throws NumberFormatException for anything that is not a
                            // plain integer, such as a decimal reading.
                            int dataVl=Integer.parseInt(bean.getData());
                            // The bands are 0 to 35 green, 36 to 75 blue, 76 to 150 orange, and
                            // red for values above 150 or below 0. For data "80", the first two
                            // tests fail and the third matches, which gives orange.
                            if (dataVl<=35&&dataVl>=0) {
                                colorSet = mContext.getResources().getColor(R.color.color_green_you);//绿
                            } else if(dataVl>35&&dataVl<=75){
                                colorSet = mContext.getResources().getColor(R.color.color_blue_liang);//蓝
                            } else if(dataVl>75&&dataVl<=150){
                                colorSet = mContext.getResources().getColor(R.color.color_orange_zhong);//橙
                            } else {
                                colorSet = mContext.getResources().getColor(R.color.color_red_cha);//红
                            }
                            linearLayout.setBackgroundColor(colorSet);
                        }
                        break;
                    default:
                        colorSet = mContext.getResources().getColor(R.color.color_green_you);//绿
                        linearLayout.setBackgroundColor(colorSet);
                        break;
                }
            }


            // The value is always drawn in white over the coloured badge.
            tvLevel.setTextColor(mContext.getResources().getColor(R.color.white));
            tvLevel.setText(bean.getData());

            textView.setText(bean.getTypeName());
            textViewRang.setText(bean.getStandardRange());
            textViewUtil.setText(bean.getUnitName());

            // Each part is added only if it is non-empty. "--" goes before the name and before the
            // id, and the id gets a 号监测点 suffix. Stake "K1", name "East" and id "3" give
            // "K1--East--3号监测点"; with only the id set, the text starts with "--".
            textViewAddr.setText((TextUtils.isEmpty(bean.getStakeNum())?"":bean.getStakeNum())+(TextUtils.isEmpty(bean.getMonitorAdrName())?"":"--"+bean.getMonitorAdrName())+
                    (TextUtils.isEmpty(bean.getMonitorAdrId())?"":"--"+bean.getMonitorAdrId()+"号监测点"));
            textViewTime.setText(bean.getShowTime());
        }
    }
}
