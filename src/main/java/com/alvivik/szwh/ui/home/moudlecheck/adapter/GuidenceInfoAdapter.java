/*
 * Shows each GuidenceInfoBean's file name as a single text row.
 */
package com.alvivik.szwh.ui.home.moudlecheck.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.bean.GuidenceInfoBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class GuidenceInfoAdapter extends BaseWithEmptyPageAdapter<GuidenceInfoBean> {

    public GuidenceInfoAdapter(Context mContext, List<GuidenceInfoBean> dataList) {
        super( mContext, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.guidence_info_item;
    }

    @Override
    public void convertData(BaseViewHolder viewHolder, Object item, int position) {
        TextView textView=viewHolder.getView(R.id.text_guidence_info);
        GuidenceInfoBean bean=dataList.get(position);
        if (bean!=null){
            // A null or empty file name is written as an empty string; TextUtils.isEmpty treats
            // null as empty.
            textView.setText(TextUtils.isEmpty(bean.getFilename())?"":bean.getFilename());
        }

    }
}
