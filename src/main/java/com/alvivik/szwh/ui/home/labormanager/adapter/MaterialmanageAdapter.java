/*
 * Binds LaborMoneyBean records as material stock rows in the item_material_manage layout. Each row
 * shows the goods name, type and specification, the tender name, and a remaining-stock line. A
 * record that is null at its position leaves the row's text as it was.
 */
package com.alvivik.szwh.ui.home.labormanager.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.labormanager.bean.LaborMoneyBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class MaterialmanageAdapter extends BaseWithEmptyPageAdapter<LaborMoneyBean> {

    public MaterialmanageAdapter(Context context, List<LaborMoneyBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.item_material_manage;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        TextView text_labor_name = (TextView) holder.getView(R.id.text_labor_name);
        TextView text_labor_content = (TextView) holder.getView(R.id.text_labor_content);
        TextView text_actual_gz = (TextView) holder.getView(R.id.text_actual_gz);
        TextView text_material_type = (TextView) holder.getView(R.id.text_material_type);
        TextView text_material_special = (TextView) holder.getView(R.id.text_material_special);
        LaborMoneyBean baseBean = dataList.get(position);
        if (baseBean != null) {
            text_labor_name.setText(baseBean.getGoodsName());
            text_material_type.setText(baseBean.getTypeName());
            // The count and unit are joined with no space, so 120 and kg give 物资余量: 120kg. A null
            // part is printed as the text null by string concatenation.
            text_labor_content.setText("物资余量: "+baseBean.getStockNumber()+baseBean.getStockUnit());
            text_actual_gz.setText(baseBean.getTenderName());
            text_material_special.setText(baseBean.getGoodsSpecificatins());

        }
    }


}
