/*
 * Binds each material-type entry of the content bean's LxList into a row of the shared content
 * layout, showing the type name and summed quantity in tonnes; type is only stored and read back.
 */
package com.alvivik.szwh.ui.home.home.adapterdaily;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.bean.DailyClglContentBean;

public class DailyClglLxAdapter extends BaseQuickAdapter<DailyClglContentBean.LxList.ContentList, BaseViewHolder> {
    private String type;

    public DailyClglLxAdapter() {
        super(R.layout.item_daily_clgl_content, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyClglContentBean.LxList.ContentList bean) {
        // sumQty + "" is never empty, so the 吨 suffix is always appended, e.g. 3.5 shows as 3.5吨.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(bean.materialTypeName) ? "" : bean.materialTypeName)
                .setText(R.id.tv_unit, !TextUtils.isEmpty(bean.sumQty + "") ? bean.sumQty + "吨" : "");
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
