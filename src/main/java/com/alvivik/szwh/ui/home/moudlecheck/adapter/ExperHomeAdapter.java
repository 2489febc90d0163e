/*
 * Shows OtherAppBean entries as items of an icon and a name, taking both from the bean on each
 * bind.
 */
package com.alvivik.szwh.ui.home.moudlecheck.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ExperHomeAdapter extends BaseAdapter<OtherAppBean> {
    public ExperHomeAdapter(Context mContext, List<OtherAppBean> dataList) {
        super( mContext, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.exper_home_item;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object item, int position) {
        super.convert(viewHolder, item, position);
        ImageView image=viewHolder.getView(R.id.image_exper);
        TextView name=viewHolder.getView(R.id.text_exper_name);
        OtherAppBean bean=dataList.get(position);
        if (bean!=null){
            name.setText(bean.getName());
            // With no drawable, the image view is cleared.
            if (bean.getDrawable()!=null){
                image.setImageDrawable(bean.getDrawable());
            } else {
                // Clearing matters because views are recycled; otherwise a bean with no drawable
                // would show the icon of an earlier row.
                image.setImageDrawable(null);
            }
        }

    }

}
