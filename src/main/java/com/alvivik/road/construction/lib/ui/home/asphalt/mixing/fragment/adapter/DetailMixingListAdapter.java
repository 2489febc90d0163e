/*
 * Shows one asphalt mixing record per row in a detail table. The base adapter supplies the row
 * layout and calls convertData for each position, and convertData copies the record's date,
 * project, station, type, material ratios and asphalt values into the row's text views. Rows
 * alternate between two background colours by position.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MixingDataBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Holds MixingDataBean rows and relies on BaseWithEmptyAdapter for the dataList field and the
 * row-binding flow.
 */
public class DetailMixingListAdapter extends BaseWithEmptyAdapter<MixingDataBean> {

    public DetailMixingListAdapter(Context context, List<MixingDataBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType,Object object) {
        return R.layout.road_item_landscape_detail_list;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object object, int position) {

        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_tender_name = holder.getView(R.id.tv_tender_name);
        TextView tv_mixture_station = holder.getView(R.id.tv_mixture_station);
        TextView tv_cl_type = holder.getView(R.id.tv_cl_type);
        TextView tv_ysb = holder.getView(R.id.tv_ysb);
        TextView tv_fenliao1 = holder.getView(R.id.tv_fenliao1);
        TextView tv_fenliao2 = holder.getView(R.id.tv_fenliao2);
        TextView tv_fenliao3 = holder.getView(R.id.tv_fenliao3);
        TextView tv_guliao1 = holder.getView(R.id.tv_guliao1);
        TextView tv_guliao2 = holder.getView(R.id.tv_guliao2);
        TextView tv_guliao3 = holder.getView(R.id.tv_guliao3);
        TextView tv_guliao4 = holder.getView(R.id.tv_guliao4);
        TextView tv_guliao5 = holder.getView(R.id.tv_guliao5);
        TextView tv_guliao6 = holder.getView(R.id.tv_guliao6);
        TextView tv_guliao7 = holder.getView(R.id.tv_guliao7);
        TextView tv_guliao8 = holder.getView(R.id.tv_guliao8);
        TextView tv_asphalt_weight = holder.getView(R.id.tv_asphalt_weight);

        // The record is read from dataList by position, not from the object argument. If the entry
        // is null, all text updates are skipped and the row's text views are left as they are.
        MixingDataBean mixingDataBean = dataList.get(position);
        if (mixingDataBean != null){
            tv_date.setText(mixingDataBean.getDTime());
            tv_tender_name.setText(mixingDataBean.getProjectName());
            tv_mixture_station.setText(mixingDataBean.getShebeiname());
            tv_fenliao1.setText(mixingDataBean.getDPower1Bili());
            tv_fenliao2.setText(mixingDataBean.getDPower2Bili());
            tv_fenliao3.setText(mixingDataBean.getdPower3Bili());
            tv_guliao1.setText(mixingDataBean.getDStone1Bili());
            tv_guliao2.setText(mixingDataBean.getDStone2Bili());
            tv_guliao3.setText(mixingDataBean.getDStone3Bili());
            tv_guliao4.setText(mixingDataBean.getDStone4Bili());
            tv_guliao5.setText(mixingDataBean.getDStone5Bili());
            tv_guliao6.setText(mixingDataBean.getDStone6Bili());
            tv_guliao7.setText(mixingDataBean.getDStone7Bili());
            tv_guliao8.setText(mixingDataBean.getDStone8Bili());

            // The asphalt weight view gets getDAsphalt, and tv_ysb gets getDOs.
            tv_asphalt_weight.setText(mixingDataBean.getDAsphalt());
            tv_cl_type.setText(mixingDataBean.getTypeName());
            tv_ysb.setText(mixingDataBean.getDOs());
        }

        // The background is set outside the null check, so every row gets a colour. Even positions
        // get #FFFFFF and odd ones get #F3FCFF; for example, position 3 gives 3 % 2 = 1, which
        // picks #F3FCFF.
        holder.itemView.setBackgroundColor(Color.parseColor(position%2==0?"#FFFFFF":"#F3FCFF"));
    }
}
