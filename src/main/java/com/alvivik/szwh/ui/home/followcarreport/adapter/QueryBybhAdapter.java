/*
 * Displays BhDataBean.ListBean records as cards with a title, test details and an expandable
 * detail section. Data rows are bound through getDataItemViewLayoutId and convertData of the
 * empty-page base adapter. Taps on the report-detail view and the look-detail row go to the
 * inherited OnItemChildClickListener. Each row's expand flag decides whether its detail section is
 * shown, so changing that flag and rebinding is what expands or collapses a card.
 */
package com.alvivik.szwh.ui.home.followcarreport.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.check.bean.BhDataBean;
import com.alvivik.szwh.ui.view.CardTitleLayout;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class QueryBybhAdapter extends BaseWithEmptyPageAdapter<BhDataBean.ListBean> {
    public QueryBybhAdapter (Context context, List<BhDataBean.ListBean> list) {
       super(context,list);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType,Object item) {
        return R.layout.layout_querybybh_item;
    }

    @Override
    public void convertData(BaseViewHolder holder,Object item,int position) {
        // Two separate views raise child clicks: the report-detail view and the look-detail row.
        holder.setOnClickListener(R.id.query_report_detail,new OnItemChildClickListener());
        holder.setOnClickListener(R.id.lin_look_detail,new OnItemChildClickListener());
        CardTitleLayout card_text_bh=(CardTitleLayout) holder.getView(R.id.card_text_bh);
        TextView textCheckTime=(TextView) holder.getView(R.id.bh_check_time_text);
        TextView textCheckUtil=(TextView) holder.getView(R.id.bh_check_util_text);
        TextView textProname=(TextView) holder.getView(R.id.bh_proname_text);
        TextView textBname=(TextView) holder.getView(R.id.bh_bname_text);
        TextView textYpname=(TextView) holder.getView(R.id.bh_ypname_text);
        TextView textYpxh=(TextView) holder.getView(R.id.bh_ypxh_text);
        TextView textYpgg=(TextView) holder.getView(R.id.bh_ypgg_text);
        TextView textCheckItem=(TextView) holder.getView(R.id.bh_check_item_text);
        LinearLayout layoutExpandContent=(LinearLayout) holder.getView(R.id.layout_expand_content);
        TextView textExpand= (TextView) holder.getView(R.id.tv_expand_show);
        BhDataBean.ListBean data=dataList.get(position);
        if (data!=null){
            // Card fields come from the nested test report. When it is null, these views are
            // cleared.
            BhDataBean.ListBean.AsphaltTestReportBean baseData=  data.getAsphaltTestReport();
            if (baseData!=null){
                card_text_bh.setTitleName(baseData.getSampleId());
                // Shows the upload time when it is present and falls back to the get time only
                // when the upload time is null; an empty upload time is still shown as it is.
                textCheckTime.setText(baseData.getUpTime()==null?baseData.getGetTime():baseData.getUpTime());
                textCheckUtil.setText(baseData.getCompanyName());
                textProname.setText(baseData.getProjectName());
                textBname.setText(baseData.getTenderName());
                textYpname.setText(baseData.getAsphaltType());
                textYpxh.setText(baseData.getAsphaltNo());
                textYpgg.setText(baseData.getAsphaltStandard());
                textCheckItem.setText(baseData.getTestProjectName());
            }else {
                card_text_bh.setTitleName("");
                textCheckTime.setText("");
                textCheckUtil.setText("");
                textProname.setText("");
                textBname.setText("");
                textYpname.setText("");
                textYpxh.setText("");
                textYpgg.setText("");
                textCheckItem.setText("");
            }

            // An expanded card shows the text_expand_sq label with the icon_sq drawable and shows
            // the detail section. A collapsed card shows text_find_detail with icon_ckxq and hides
            // the section with GONE, so it takes no space. Both branches set the label, icon and
            // visibility so reused cards never keep the other state.
            if (data.isExpand()){
                textExpand.setText(mContext.getResources().getString(R.string.text_expand_sq));
                textExpand.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_sq),null,null,null);
                // setCompoundDrawablePadding takes pixels, so this gap is 5 pixels, not 5 dp.
                textExpand.setCompoundDrawablePadding(5);
                layoutExpandContent.setVisibility(View.VISIBLE);
            }else {
                textExpand.setText(mContext.getResources().getString(R.string.text_find_detail));
                textExpand.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_ckxq),null,null,null);
                textExpand.setCompoundDrawablePadding(5);
                layoutExpandContent.setVisibility(View.GONE);
            }

        }
    }
}
