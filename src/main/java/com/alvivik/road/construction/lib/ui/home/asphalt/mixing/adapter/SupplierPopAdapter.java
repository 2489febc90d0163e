/*
 * Fills one popup row per SupplierBean. convert finds nine TextViews in the row layout and sets
 * each to a labelled value. The tender and device names use string resources and turn a null value
 * into empty text. The other fields show "-" when their value is null. Rows are taken from
 * dataList by position, so the adapter shows whatever list it was built with.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.SupplierBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class SupplierPopAdapter extends BaseAdapter<SupplierBean> {

    public SupplierPopAdapter(Context context, List<SupplierBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object data) {
        // Every row uses this one layout, whatever viewType or data is passed.
        return R.layout.road_item_supplier_pop_info;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object recordData, int listPosition) {
        TextView tv_tender = holder.getView(R.id.tv_tender);
        TextView tv_device_name = holder.getView(R.id.tv_device_name);
        TextView tv_material_type = holder.getView(R.id.tv_material_type);
        TextView tv_current_total = holder.getView(R.id.tv_current_total);
        TextView tv_bh_ysb = holder.getView(R.id.tv_bh_ysb);
        TextView tv_bh_cltemp = holder.getView(R.id.tv_bh_cltemp);
        TextView tv_bh_passrate_one = holder.getView(R.id.tv_bh_passrate_one);
        TextView tv_bh_passrate_two = holder.getView(R.id.tv_bh_passrate_two);
        TextView tv_bh_passrate_three = holder.getView(R.id.tv_bh_passrate_three);


        // The item is read from dataList by listPosition. recordData is not used.
        SupplierBean item = dataList.get(listPosition);
        // A null item leaves the row's views untouched, so a reused row keeps the text it showed
        // before.
        if (item != null) {

            // Names become empty text when null. The fields from the material type down use "-"
            // instead, so a missing number is shown as a dash.
            tv_tender.setText(mContext.getString(R.string.text_tender, convertEmptyIfNull(item.getProjectName())));
            tv_device_name.setText(mContext.getString(R.string.text_device_name, convertEmptyIfNull(item.getShebeiname())));
            tv_material_type.setText(mContext.getString(R.string.text_show_material_type, StringUtil.convertStringIfNull(item.getTypeName(), "-")));
            tv_current_total.setText(mContext.getString(R.string.text_current_total, StringUtil.convertStringIfNull(item.getTotal(), "-")));
            // These five labels are written into the code as literal text, not string resources,
            // so they do not change with the app's language.
            tv_bh_ysb.setText("油石比(%)：" + StringUtil.convertStringIfNull(item.getDos(), "-"));
            tv_bh_cltemp.setText("出料温度(℃)：" + StringUtil.convertStringIfNull(item.getMixTemp(), "-"));
            tv_bh_passrate_one.setText("0.075mm筛孔通过率(%)：" + StringUtil.convertStringIfNull(item.getD0075(), "-"));
            tv_bh_passrate_two.setText("2.36mm筛孔通过率(%)：" + StringUtil.convertStringIfNull(item.getD236(), "-"));
            tv_bh_passrate_three.setText("4.75mm筛孔通过率(%)：" + StringUtil.convertStringIfNull(item.getD475(), "-"));

        }
    }

}
