/*
 * Binds each tender as a row with its name and a checked or unchecked icon taken from the bean's
 * isChecked flag; the row's phone field is always hidden.
 */
package com.alvivik.szwh.ui.home.projectcircle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.projectcircle.bean.ProCircleTenderBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ProChoiceAdapter extends BaseWithEmptyPageAdapter<ProCircleTenderBean> {

    public ProChoiceAdapter(Context contex, List<ProCircleTenderBean> data) {
        super(contex, data);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.layout_option_dealman_item;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        ImageView iv_default_img = holder.getView(R.id.iv_default_img);
        TextView text_name_item = holder.getView(R.id.text_name_item);
        TextView text_deal_phone = holder.getView(R.id.text_deal_phone);
        // The phone view is hidden before the null check, so it stays hidden even for a null bean.
        text_deal_phone.setVisibility(View.GONE);
        ProCircleTenderBean bean = dataList.get(position);
        if (bean != null){
            // An empty or null tender name shows as an empty string.
            text_name_item.setText(TextUtils.isEmpty(bean.getTenderName())? "" : bean.getTenderName());
            // Only the bean's flag sets the icon, so the caller must update isChecked and rebind
            // for a selection change to show.
            if (bean.isChecked()){
                iv_default_img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_deal_checked));
            }else {
                iv_default_img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_deal_uncheck));
            }
        }
    }
}
