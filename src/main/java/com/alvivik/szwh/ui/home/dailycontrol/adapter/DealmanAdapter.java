/*
 * Binds each DealmanBean to a row of layout_dealman_item, showing the user post name and a check
 * mark that is visible only while the bean is checked.
 */
package com.alvivik.szwh.ui.home.dailycontrol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.dailycontrol.bean.DealmanBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class DealmanAdapter extends BaseWithEmptyPageAdapter<DealmanBean> {

    public DealmanAdapter(Context context, List<DealmanBean> datas) {
        super(context, datas);
    }


    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        TextView text_name_item = holder.getView(R.id.text_name_item);
        ImageView image_checked_item = holder.getView(R.id.image_checked_item);
        // The bean is read from dataList by position. A null bean leaves the recycled row's
        // earlier name and mark in place.
        DealmanBean dealmanBean = dataList.get(position);
        if (dealmanBean != null) {
            text_name_item.setText(TextUtils.isEmpty(dealmanBean.getUserPostName()) ? ""
                    : dealmanBean.getUserPostName());
            // GONE rather than INVISIBLE, so an unchecked row keeps no space for the mark.
            image_checked_item.setVisibility(dealmanBean.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getDataItemViewLayoutId(int i, Object o) {
        return R.layout.layout_dealman_item;
    }
}
