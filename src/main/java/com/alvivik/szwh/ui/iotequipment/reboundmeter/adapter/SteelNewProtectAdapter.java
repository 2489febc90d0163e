/*
 * Shows report rows with their number and date, and marks committed reports. Clicks on the edit,
 * see and delete buttons are registered with the BaseQuickAdapter child-click mechanism. The host
 * handles them through its item-child click listener and tells them apart by view id.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.ReportDetailBean;

public class SteelNewProtectAdapter extends BaseQuickAdapter<ReportDetailBean, BaseViewHolder> {
    public SteelNewProtectAdapter() {
        super(R.layout.item_steel_new_protect, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportDetailBean item) {
        TextView textGjName = holder.getView(R.id.text_gj_name);
        TextView tvIsCommit = holder.getView(R.id.tv_commit_tag);
        TextView textItemTime = holder.getView(R.id.text_item_time);
        TextView tvDelete = holder.getView(R.id.tv_delete);
        TextView tvEdit = holder.getView(R.id.tv_edit);
        // Listeners are registered before the null check, so the three buttons report clicks even
        // when the item is null.
        holder.addOnClickListener(R.id.tv_edit);
        holder.addOnClickListener(R.id.tv_see);
        holder.addOnClickListener(R.id.tv_delete);

        if (item != null) {
            textGjName.setText(item.getReportNumber());
            textItemTime.setText(item.getReportDate());
            // status "2" means committed: no editing or deleting
            if (!TextUtils.isEmpty(item.getStatus()) && item.getStatus().equals("2")) {
                tvIsCommit.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so the row layout does not
                // shift between committed and open reports.
                tvIsCommit.setVisibility(View.INVISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
            }
        }
    }
}
