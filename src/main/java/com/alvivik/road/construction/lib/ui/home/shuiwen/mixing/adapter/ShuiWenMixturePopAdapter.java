/*
 * Fills each row of a mixing-station popup list from a ShuiWenSupplierBean. Each row gets a title
 * line with the section and equipment names, and a detail line with the material type, the output
 * and the cement amount in tonnes. The two overrides supply the row layout and bind each row's
 * text.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean.ShuiWenSupplierBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 水稳拌和站弹窗：最近生产的标段、设备、材料类型、产量与水泥用量
 */
public class ShuiWenMixturePopAdapter extends BaseAdapter<ShuiWenSupplierBean> {

    public ShuiWenMixturePopAdapter(Context context, List<ShuiWenSupplierBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_map_pop;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        // The bean is read from dataList by position, not from item. Each field goes through
        // StringUtil.convertStringIfNull with "-" as the fallback, and the parts are joined with
        // two spaces, e.g. "材料类型：A  产量(t)：-  水泥用量(t)：3".
        ShuiWenSupplierBean bean = dataList.get(position);
        ((TextView) holder.getView(R.id.tv_pop_name)).setText(StringUtil.convertStringIfNull(bean.getProjectName(), "-")
                + "  " + StringUtil.convertStringIfNull(bean.getShebeiname(), "-"));
        ((TextView) holder.getView(R.id.tv_pop_detail)).setText("材料类型：" + StringUtil.convertStringIfNull(bean.getTypeName(), "-")
                + "  产量(t)：" + StringUtil.convertStringIfNull(bean.getTotal(), "-")
                + "  水泥用量(t)：" + StringUtil.convertStringIfNull(bean.getShuini(), "-"));
    }
}
