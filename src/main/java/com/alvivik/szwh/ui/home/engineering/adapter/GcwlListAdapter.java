/*
 * Binds each GcwlListBean to an item_gcwl row in one of two layouts, chosen by selectType. With
 * "1" the row shows a material record under the label 总量: type name, supplier, quantity with unit,
 * spec model, tender and warehouse. With any other value it shows a weighbridge under SN编号: its
 * name, department, SN and tender, and the spec and warehouse rows are hidden. Null or empty
 * strings are written as empty text, so a recycled row never keeps a previous item's value in a
 * visible field.
 */
package com.alvivik.szwh.ui.home.engineering.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlListBean;

public class GcwlListAdapter extends BaseQuickAdapter<GcwlListBean, BaseViewHolder> {

    public GcwlListAdapter() {
        super(R.layout.item_gcwl, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GcwlListBean item) {

        LinearLayout linearGuige = helper.getView(R.id.lin_guige);
        LinearLayout linearAddress = helper.getView(R.id.lin_address);


        if (item.selectType.equals("1")) {
            linearGuige.setVisibility(View.VISIBLE);
            linearAddress.setVisibility(View.VISIBLE);
            // qty is a Double, so 12 with unit 吨 shows as 12.0吨; a null qty blanks the field even
            // when a unit is set.
            helper.setText(R.id.tv_title, TextUtils.isEmpty(item.materialTypeName) ? "" : item.materialTypeName)
                    .setText(R.id.tv_project, TextUtils.isEmpty(item.supplierName) ? "" : item.supplierName)
                    .setText(R.id.tv_total, item.qty == null ? "" : item.qty + (TextUtils.isEmpty(item.measureUnit) ? "" : item.measureUnit))
                    .setText(R.id.tv_guige, TextUtils.isEmpty(item.model) ? "" : item.model)
                    .setText(R.id.tv_tender, TextUtils.isEmpty(item.tenderName) ? "" : item.tenderName)
                    .setText(R.id.tv_address, TextUtils.isEmpty(item.warehouseName) ? "" : item.warehouseName)
                    .setText(R.id.tv_total_title, "总量");

        } else {
            // tv_guige and tv_address are not rewritten in this branch; their rows are hidden
            // instead, so any leftover text stays out of sight.
            linearGuige.setVisibility(View.GONE);
            linearAddress.setVisibility(View.GONE);
            helper.setText(R.id.tv_title, TextUtils.isEmpty(item.weighbridgeName) ? "" : item.weighbridgeName)
                    .setText(R.id.tv_project, TextUtils.isEmpty(item.deptName) ? "" : item.deptName)
                    .setText(R.id.tv_total, TextUtils.isEmpty(item.snName) ? "" : item.snName)
                    .setText(R.id.tv_tender, TextUtils.isEmpty(item.tenderName) ? "" : item.tenderName)
                    .setText(R.id.tv_total_title, "SN编号");

        }


    }


}
