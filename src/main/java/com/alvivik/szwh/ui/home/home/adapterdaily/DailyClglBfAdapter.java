/*
 * Binds each weighbridge entry into a row of the shared content layout, showing its name and trip
 * count; the type field is only stored and read back and takes no part in binding.
 */
package com.alvivik.szwh.ui.home.home.adapterdaily;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.bean.DailyClglContentBean;

public class DailyClglBfAdapter extends BaseQuickAdapter<DailyClglContentBean.BfList, BaseViewHolder> {
    private String type;

    public DailyClglBfAdapter() {
        super(R.layout.item_daily_clgl_content, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyClglContentBean.BfList bean) {
        // Concatenating inCount with "" never yields an empty string, so the 车次 suffix is always
        // added, e.g. 12 shows as 12车次.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(bean.weighbridgeName) ? "" : bean.weighbridgeName)
                .setText(R.id.tv_unit, !TextUtils.isEmpty(bean.inCount + "") ? bean.inCount + "车次" : "");
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
