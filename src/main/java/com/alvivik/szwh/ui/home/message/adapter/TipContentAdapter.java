/*
 * Renders TipContentBean messages into item_msg_tip_content rows, inside an adapter base that also
 * handles an empty page. Each bind first hides the status icon and status text. It then fills the
 * date, title, content and tender name, using an empty string for any empty value, and uses
 * firstCode to choose the logo. Only the sbgl category looks at secondCode, which can reveal the
 * status views and replace the content line with data from the bean's spareList.
 */
package com.alvivik.szwh.ui.home.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.message.bean.TipContentBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class TipContentAdapter extends BaseWithEmptyPageAdapter<TipContentBean> {

    public TipContentAdapter(Context context, List<TipContentBean> dataList) {
        super(context, dataList);
    }

    /**
     * Every data item uses this same layout, whatever itemType or itemData is passed.
     */
    @Override
    public int getDataItemViewLayoutId(int itemType, Object itemData) {
        return R.layout.item_msg_tip_content;
    }

    @Override
    public void convertData(BaseViewHolder viewHolder, Object item, int position) {
        // The status views are hidden on every bind because rows are recycled; only the two sbgl
        // sub-cases below make them visible again.
        ImageView ivStatus = viewHolder.getView(R.id.iv_msg_status);
        ivStatus.setVisibility(View.GONE);
        TextView tvStatus = viewHolder.getView(R.id.tv_status);
        tvStatus.setVisibility(View.GONE);
        // The bean is read from dataList by position, and the item argument is not used.
        TipContentBean tipContentBean = dataList.get(position);
        viewHolder.setText(R.id.tv_date, TextUtils.isEmpty(tipContentBean.createTime) ? "" : tipContentBean.createTime);

        viewHolder.setText(R.id.tv_msg_device, TextUtils.isEmpty(tipContentBean.title) ? "" : tipContentBean.title);
        viewHolder.setText(R.id.tv_content, TextUtils.isEmpty(tipContentBean.content) ? "" : tipContentBean.content);
        viewHolder.setText(R.id.tv_msg_tender, TextUtils.isEmpty(tipContentBean.tenderName) ? "" : tipContentBean.tenderName);

        switch (tipContentBean.firstCode) {
            case "sbgl":
                viewHolder.setImageResource(R.id.iv_msg_logo, R.mipmap.icon_tip_device_1);
                // For sb_out_range the message content moves into the red status label. tv_content
                // is then overwritten with spareList.locationName, so that line shows the location
                // instead of the message.
                if (tipContentBean.secondCode.equals("sb_out_range")) {
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.icon_tip_sb_location);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(TextUtils.isEmpty(tipContentBean.content) ? "" : tipContentBean.content);
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_red));
                    viewHolder.setText(R.id.tv_content, TextUtils.isEmpty(tipContentBean.spareList.locationName) ? "" : tipContentBean.spareList.locationName);
                } else if (tipContentBean.secondCode.equals("sb_off_line")) {
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.icon_tip_sb_outline);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(TextUtils.isEmpty(tipContentBean.spareList.groupName) ? "" : tipContentBean.spareList.groupName);
                    viewHolder.setText(R.id.tv_content, TextUtils.isEmpty(tipContentBean.content) ? "" : tipContentBean.content);
                } else {
                    viewHolder.setText(R.id.tv_content, TextUtils.isEmpty(tipContentBean.content) ? "" : tipContentBean.content);
                }
                break;
            // The remaining categories only change the logo, and their status views stay hidden
            // from the reset above. An unlisted firstCode sets no logo, so the image from the
            // view's previous binding stays.
            case "environment":
                viewHolder.setImageResource(R.id.iv_msg_logo, R.mipmap.icon_tip_huanbao);
                break;
            case "Illegal":
                viewHolder.setImageResource(R.id.iv_msg_logo, R.mipmap.icon_tip_spwgzp);
                break;
            case "concrete":
                viewHolder.setImageResource(R.id.iv_msg_logo, R.mipmap.icon_tip_banhe);
                break;
            case "spzx":
                viewHolder.setImageResource(R.id.iv_msg_logo, R.mipmap.icon_tip_video);
                break;
            case "subgrade":
                viewHolder.setImageResource(R.id.iv_msg_logo, R.mipmap.icon_tip_nianya);
                break;
            case "material":
                viewHolder.setImageResource(R.id.iv_msg_logo, R.mipmap.icon_tip_bangfang);
                break;
        }

    }
}
