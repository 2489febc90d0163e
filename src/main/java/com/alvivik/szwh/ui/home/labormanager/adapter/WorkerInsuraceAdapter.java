/*
 * Binds InsuranceBean records into itemspecial_account rows, showing a fixed insurance icon with
 * the tender name, insurance code and insurance type.
 */
package com.alvivik.szwh.ui.home.labormanager.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.labormanager.bean.InsuranceBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class WorkerInsuraceAdapter extends BaseWithEmptyPageAdapter<InsuranceBean> {

    public WorkerInsuraceAdapter(Context context, List<InsuranceBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        // Shares the itemspecial_account layout with the other account lists and reuses its
        // text_labor_* views for the insurance fields.
        return R.layout.itemspecial_account;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        LinearLayout lin_right_content = (LinearLayout) holder.getView(R.id.lin_right_content);
        TextView text_labor_name = (TextView) holder.getView(R.id.text_labor_name);
        TextView text_labor_time = (TextView) holder.getView(R.id.text_labor_time);
        TextView text_labor_content = (TextView) holder.getView(R.id.text_labor_content);
        ImageView image_labor_icon = (ImageView) holder.getView(R.id.image_labor_icon);
        // Runs before the null check, so every bound row, even one whose record is null, has its
        // right-hand column aligned to the top and centred horizontally.
        lin_right_content.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        InsuranceBean baseBean = dataList.get(position);
        if (baseBean != null) {
            // The icon is the same drawable for every record; only the three text fields vary.
            image_labor_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_worker_item_insurance));
            text_labor_name.setText(baseBean.getTenderName());
            text_labor_time.setText(baseBean.getInsuranceCode());
            text_labor_content.setText(baseBean.getInsuranceType());
        }
    }


}
