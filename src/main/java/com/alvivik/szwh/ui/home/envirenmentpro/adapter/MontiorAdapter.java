/*
 * Binds each MonitorBean.AdrListBean to a card that shows a site's name, PM10, PM2.5, noise,
 * temperature and humidity readings, together with a graded status badge. A status code from 0 to
 * 3 chooses an icon, a text label and a colour, and that colour tints both the badge background
 * and the PM2.5 figure. The timestamp of the first entry in the bean's data list is cut into two
 * shorter strings. When the list holds two or more items, the last card gets extra margins.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.MonitorBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * FileName: MontiorAdapter
 */
public class MontiorAdapter extends BaseAdapter<MonitorBean.AdrListBean> {
    public MontiorAdapter(Context context, List<MonitorBean.AdrListBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.monitor_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        super.convert(holder, o, position);
        // Registered again on every bind, so a recycled view always carries the child-click
        // listener on the detail view.
        holder.setOnClickListener(R.id.tv_monitor_detail, new SuperBaseAdapter.OnItemChildClickListener());

        TextView tvWaterPM = holder.getView(R.id.text_weather_name);
        TextView tvPm10 = holder.getView(R.id.text_weather_pm10);
        TextView tvNoise = holder.getView(R.id.text_weather_noise);
        TextView tvCreateTime = holder.getView(R.id.text_weather_date);
        TextView tvCreateTime2 = holder.getView(R.id.text_weather_shif);
        TextView tvTemp = holder.getView(R.id.text_weather_temp);
        TextView tvShidu = holder.getView(R.id.text_weather_shidu);
        TextView tvHchc = holder.getView(R.id.text_weather_hchc);
        TextView tvTVOC = holder.getView(R.id.text_weather_tvoc);


        TextView tvTempValue = holder.getView(R.id.tv_temp_value);
        ImageView ivStatusPic = holder.getView(R.id.iv_status_pic);
        TextView tvStatusName = holder.getView(R.id.tv_status_name);
        LinearLayout linearLayout = holder.getView(R.id.lin_status_name);
        LinearLayout linItems = holder.getView(R.id.lin_items_monitor);
        MonitorBean.AdrListBean adrListBean = dataList.get(position);
        if (adrListBean != null) {
            tvWaterPM.setText(adrListBean.getName());
            tvPm10.setText(adrListBean.getPmValue10());
            // PM2.5 goes into tvTempValue, the figure that is later coloured by status.
            tvTempValue.setText(adrListBean.getPmValue25());
            tvNoise.setText(adrListBean.getNoiseValue());

            // Both time strings read element 0 of getDataList, so that list must be non-empty
            // whenever the bean is non-null. substring(5, 10) takes characters 5 to 9, and
            // substring(11, 16) takes characters 11 to 15. For a timestamp laid out as yyyy-MM-dd
            // HH:mm:ss these give MM-dd and HH:mm. A non-empty string shorter than 16 characters
            // throws.
            tvCreateTime.setText(TextUtils.isEmpty(adrListBean.getDataList().get(0).getCreateTime()) ? "" : adrListBean.getDataList().get(0).getCreateTime().substring(5, 10));
            tvCreateTime2.setText(TextUtils.isEmpty(adrListBean.getDataList().get(0).getCreateTime()) ? "" : adrListBean.getDataList().get(0).getCreateTime().substring(11, 16));
            // A unit is appended only to a non-empty value, so a missing reading shows blank
            // rather than a bare unit.
            tvTemp.setText(TextUtils.isEmpty(adrListBean.getTemperatureValue()) ? "" : adrListBean.getTemperatureValue() + "°C");
            tvShidu.setText(TextUtils.isEmpty(adrListBean.getHumidityValue()) ? "" : adrListBean.getHumidityValue() + "%");
            tvHchc.setText(adrListBean.getTemp());
            tvTVOC.setText(adrListBean.getTemp());
            // Default label, kept for status 0 and for any code outside 0 to 3; cases 1 to 3
            // overwrite it.
            tvStatusName.setText("优");

            // If the status is outside 0 to 3, these stay 0 and null: colour int 0 is fully
            // transparent, and a null drawable clears the icon.
            int colorSet = 0;
            Drawable dawable = null;
            switch (adrListBean.getStatus()) { // 判断状态
                case 0:
                    dawable = mContext.getResources().getDrawable(R.mipmap.icon_fy_you);
                    colorSet = mContext.getResources().getColor(R.color.color_green_you);//绿
                    break;
                case 1:
                    dawable = mContext.getResources().getDrawable(R.mipmap.icon_fy_liang);
                    tvStatusName.setText("良");
                    colorSet = mContext.getResources().getColor(R.color.color_blue_liang);//蓝
                    break;
                case 2:
                    dawable = mContext.getResources().getDrawable(R.mipmap.icon_fy_zhong);
                    tvStatusName.setText("中");
                    colorSet = mContext.getResources().getColor(R.color.color_orange_zhong);//橙
                    break;
                case 3:
                    dawable = mContext.getResources().getDrawable(R.mipmap.icon_fy_cha);
                    tvStatusName.setText("差");
                    colorSet = mContext.getResources().getColor(R.color.color_red_cha);//红
                    break;
                default:
                    break;
            }
            // One colour drives the badge background and the PM2.5 text.
            linearLayout.setBackgroundColor(colorSet);
            ivStatusPic.setImageDrawable(dawable);
            tvTempValue.setTextColor(colorSet);
            tvStatusName.setTextColor(colorSet);
            tvStatusName.setTextColor(mContext.getResources().getColor(R.color.white));

        }

        // Only the final row of a list with at least two rows gets 10 dp margins on all four
        // sides; a single-item list keeps the layout's own margins.
        if (position == dataList.size()-1&&dataList.size()>1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linItems.getLayoutParams();
            lp.setMargins(DisplayUtil.dpTopx(10),DisplayUtil.dpTopx(10),DisplayUtil.dpTopx(10),DisplayUtil.dpTopx(10));
            linItems.setLayoutParams(lp);
        }

    }


}
