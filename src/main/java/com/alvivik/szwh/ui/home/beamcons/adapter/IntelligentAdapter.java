/*
 * Adapter, with the base class's empty-page support, that shows each construction item with an
 * icon chosen by its type name.
 */
package com.alvivik.szwh.ui.home.beamcons.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.beamcons.bean.ConsProBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class IntelligentAdapter extends BaseWithEmptyPageAdapter<ConsProBean> {
    public IntelligentAdapter(Context context, List<ConsProBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.item_intelligent;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        ImageView imageView = holder.getView(R.id.image_list_item);
        // The bean comes from dataList by position, not from item; a null entry leaves the image
        // as the recycled row had it, and a non-null entry needs a non-null type name, since
        // equals is called on it.
        ConsProBean bean = dataList.get(position);
        if (bean != null) {
          if (bean.getTypeName().equals("智能张拉")){
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_intelligent_zl));
          }else{
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_intelligent_yj));
          }
        }
    }
}
