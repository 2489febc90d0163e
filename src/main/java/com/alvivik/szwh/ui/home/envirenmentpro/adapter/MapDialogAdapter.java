/*
 * Fills a two-column list of weather readings, where each WeatherBean supplies a left and a right
 * name/value pair for one row. Rows alternate between a light grey and a white background by
 * position.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.WeatherBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * FileName: MapDialogAdapter
 */
public class MapDialogAdapter extends BaseAdapter<WeatherBean> {
    public MapDialogAdapter(Context context, List<WeatherBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.dialog_weather_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        super.convert(holder, o, position);
        TextView tvLeftTitle = holder.getView(R.id.tv_left_title);
        TextView tvLeftValue = holder.getView(R.id.tv_left_value);
        TextView tvRightTitle = holder.getView(R.id.tv_right_title);
        TextView tvRightValue = holder.getView(R.id.tv_right_value);
        LinearLayout linWeather = holder.getView(R.id.lin_dialog_weather_layout);
        WeatherBean weatherBean = dataList.get(position);
        // A null bean leaves the four texts as the recycled view last had them, but the row still
        // gets its stripe colour below.
        if (weatherBean != null) {
            tvLeftTitle.setText(weatherBean.getLeftName());
            tvLeftValue.setText(weatherBean.getLeftValue());
            tvRightTitle.setText(weatherBean.getRightName());
            tvRightValue.setText(weatherBean.getRightValue());
        }
        // Striping depends only on position: rows 0, 2 and 4 get the grey tint, rows 1, 3 and 5
        // get white. Both branches set a colour, so a recycled row never keeps the wrong stripe.
        if (position%2==0) {
            linWeather.setBackgroundColor(mContext.getResources().getColor(R.color.color_F6F6F6));
        } else {
            linWeather.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

    }
}
