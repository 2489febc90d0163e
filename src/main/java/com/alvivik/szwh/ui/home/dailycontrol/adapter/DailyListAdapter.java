/*
 * Binds each DailyListBean to a row of layout_daily_list_item with five text fields, a status
 * label and a status icon. Empty text fields are shown as empty strings. A null bean leaves the
 * recycled row showing whatever it held before.
 */
package com.alvivik.szwh.ui.home.dailycontrol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.dailycontrol.bean.DailyListBean;
import com.alvivik.szwh.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class DailyListAdapter extends BaseWithEmptyPageAdapter<DailyListBean> {

    /**
     * Indexed by status minus one, so status 1 maps to icon_dzg, 2 to icon_dsp, 3 to icon_ybh and
     * 4 to icon_ytg.
     */
    private int[] resIds = new int[]{R.mipmap.icon_dzg, R.mipmap.icon_dsp, R.mipmap.icon_ybh, R.mipmap.icon_ytg};

    public DailyListAdapter(Context context, List<DailyListBean> datas) {
        super(context, datas);
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        TextView tv_daily_record = holder.getView(R.id.tv_daily_record);
        TextView tv_daily_type = holder.getView(R.id.tv_daily_type);
        TextView tv_daily_person = holder.getView(R.id.tv_daily_person);
        TextView tv_daily_time = holder.getView(R.id.tv_daily_time);
        TextView tv_daily_dealman = holder.getView(R.id.tv_daily_dealman);
        TextView tv_daily_resu = holder.getView(R.id.tv_daily_resu);
        ImageView iv_daily_status = holder.getView(R.id.iv_daily_status);
        // The bean is read from dataList by position; the item argument is not used.
        DailyListBean dailyListBean = dataList.get(position);
        if (dailyListBean != null) {
            tv_daily_record.setText(TextUtils.isEmpty(dailyListBean.getNum()) ? ""
                    : dailyListBean.getNum());
            tv_daily_type.setText(TextUtils.isEmpty(dailyListBean.getInspectClassName()) ? ""
                    : dailyListBean.getInspectClassName());
            tv_daily_person.setText(TextUtils.isEmpty(dailyListBean.getCreateName()) ? ""
                    : dailyListBean.getCreateName());
            tv_daily_time.setText(TextUtils.isEmpty(dailyListBean.getCreateTime()) ? ""
                    : dailyListBean.getCreateTime());
            tv_daily_dealman.setText(TextUtils.isEmpty(dailyListBean.getHandlerName()) ? ""
                    : dailyListBean.getHandlerName());
            // The int status goes in as text, because StringUtil.getStatus takes it as a String.
            tv_daily_resu.setText(StringUtil.getStatus(mContext, String.valueOf(dailyListBean.getStatus())));
            // Status has to be from 1 to 4. For example, status 3 gives index 2 and icon_ybh,
            // while 0 or 5 would throw ArrayIndexOutOfBoundsException.
            int resId = resIds[dailyListBean.getStatus() - 1];
            iv_daily_status.setImageDrawable(mContext.getResources().getDrawable(resId));
        }
    }

    @Override
    public int getDataItemViewLayoutId(int i, Object o) {
        return R.layout.layout_daily_list_item;
    }
}
