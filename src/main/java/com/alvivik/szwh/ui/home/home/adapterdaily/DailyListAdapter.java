/*
 * Binds each daily report entry into a list row: its title, the date part of dailyTime, and a
 * module label chosen from moduleCode.
 */
package com.alvivik.szwh.ui.home.home.adapterdaily;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.bean.DailyListBean;

/**
 * 日报列表
 */
public class DailyListAdapter extends BaseQuickAdapter<DailyListBean.DailyBean, BaseViewHolder> {
    public DailyListAdapter() {
        super(R.layout.item_daily_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyListBean.DailyBean bean) {
        helper.setText(R.id.tv_content, TextUtils.isEmpty(bean.title) ? "" : bean.title)
                .setText(R.id.tv_date, !TextUtils.isEmpty(bean.dailyTime) ? bean.dailyTime.substring(0, 10) : "");
        TextView tvModular = helper.getView(R.id.tv_modular);
        // Codes other than the three listed set no text on tv_modular, so a reused row keeps
        // whatever label it showed before.
        switch (bean.moduleCode) {
            case "person_daily":
                tvModular.setText("人员管理");
                break;
            case "equipment_daily":
                tvModular.setText("设备管理");
                break;
            case "material_daily":
                tvModular.setText("材料管理");
                break;
        }
    }
}
