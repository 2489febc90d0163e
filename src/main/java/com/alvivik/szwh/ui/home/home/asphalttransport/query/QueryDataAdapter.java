/*
 * Binds each ReportBean to one card in the report list: plate and creation time in the title, then
 * supplier, weight, asphalt type, and two result texts tinted by their value. Every item uses the
 * same item_query_data layout.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.query;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.util.DateUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.home.asphalttransport.query.bean.ReportBean;
import com.alvivik.szwh.ui.view.CardTitleLayout;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class QueryDataAdapter extends BaseWithEmptyPageAdapter<ReportBean> {

    public QueryDataAdapter(Context context, List<ReportBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        CardTitleLayout titleView = (CardTitleLayout) holder.getView(R.id.title_view);
        TextView asphaltTypeTextView = (TextView) holder.getView(R.id.tv_asphalt_type);
        TextView supplierTextView = (TextView) holder.getView(R.id.tv_supplier);
        TextView weightTextView = (TextView) holder.getView(R.id.tv_weight);
        TextView transportResultTextView = (TextView) holder.getView(R.id.tv_transport_result);
        TextView compareResultTextView = (TextView) holder.getView(R.id.tv_compare_result);

        // The bound report is read from dataList at position; the item argument is not used.
        ReportBean reportBean = dataList.get(position);

        titleView.setTitleName(reportBean.getPlate());
        titleView.setSubTitleName(DateUtil.getDateStringAccurateMinute(reportBean.getCreateTime()));

        supplierTextView.setText(reportBean.getCompanyName());
        // Weight gets a "t" suffix, for example 12.5 becomes "12.5t".
        weightTextView.setText(reportBean.getWeight() + "t");
        asphaltTypeTextView.setText(reportBean.getAsphaltTypeid());

        // Only the exact text "完成" picks color_1B9505; any other value, null included, picks
        // color_FE506F.
        transportResultTextView.setTextColor(mContext.getResources().getColor(
                "完成".equals(reportBean.getTransResult()) ? R.color.color_1B9505 : R.color.color_FE506F));
        transportResultTextView.setText(reportBean.getTransResult());

        compareResultTextView.setText(reportBean.getContrastResult());
        // The contrast result follows the same rule, keyed on "合格".
        compareResultTextView.setTextColor(mContext.getResources().getColor(
                "合格".equals(reportBean.getContrastResult()) ? R.color.color_1B9505 : R.color.color_FE506F));
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.item_query_data;
    }
}
