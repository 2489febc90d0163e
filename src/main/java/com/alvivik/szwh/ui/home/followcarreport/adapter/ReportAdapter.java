/*
 * Binds CarReportBean records to report cards through the empty-page base adapter. Each card shows
 * the plate as its title, plus the type id, company, plant and creation time. Taps on the
 * find-detail view go to the inherited OnItemChildClickListener.
 */
package com.alvivik.szwh.ui.home.followcarreport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarReportBean;
import com.alvivik.szwh.ui.view.CardTitleLayout;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ReportAdapter  extends BaseWithEmptyPageAdapter<CarReportBean> {
    public ReportAdapter (Context context, List<CarReportBean> list) {
       super(context,list);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType,Object item) {
        return R.layout.layout_query_item;
    }

    @Override
    public void convertData(BaseViewHolder holder,Object item,int position) {
        holder.setOnClickListener(R.id.find_report_detail,new OnItemChildClickListener());
        TextView textLqType=(TextView) holder.getView(R.id.text_lq_type_report);
        TextView textDeparture=(TextView) holder.getView(R.id.text_lq_departure_report);
        TextView textArrivel=(TextView) holder.getView(R.id.text_lq_arrival_report);
        TextView textTime=(TextView) holder.getView(R.id.text_lq_time_report);
        CardTitleLayout carTitle=(CardTitleLayout) holder.getView(R.id.card_carid_report);
        CarReportBean carReportBean=dataList.get(position);
        if (carReportBean!=null){
            // The departure view shows the company name and the arrival view shows the plant name.
            textLqType.setText(carReportBean.getAsphaltTypeid());
            textDeparture.setText(carReportBean.getCompanyName());
            textArrivel.setText(carReportBean.getPlantName());
            // Only the first 16 characters of the creation time are shown; a null or empty time
            // shows an empty string.
            textTime.setText(TextUtils.isEmpty(carReportBean.getCreateTime())?"":carReportBean.getCreateTime().substring(0,16));
            carTitle.setTitleName(carReportBean.getPlate());
        }

    }
}
