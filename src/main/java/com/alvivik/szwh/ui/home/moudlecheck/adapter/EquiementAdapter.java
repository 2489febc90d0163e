/*
 * Draws each ExperHomeBean as a grid tile using equiement_item for every view type. The tile text
 * comes from the item name, and the image comes from the drawable resource id stored in the bean.
 */
package com.alvivik.szwh.ui.home.moudlecheck.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ExperHomeBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class EquiementAdapter extends BaseAdapter<ExperHomeBean> {
    public EquiementAdapter(Context context, List<ExperHomeBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.equiement_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder, item, position);
        ImageView imageEquiment = holder.getView(R.id.image_equiment);
        TextView textEquiment = holder.getView(R.id.text_equiment);
        // The bean is read from dataList by position, not from the item argument. A null entry
        // skips both setters, so a recycled holder keeps what it showed before.
        ExperHomeBean equiementBean = dataList.get(position);
        if(equiementBean!=null){
            textEquiment.setText(equiementBean.getItemName());
            // getImageRes must hold a valid drawable id; Resources.getDrawable throws
            // Resources.NotFoundException when it does not.
            imageEquiment.setImageDrawable(mContext.getResources().getDrawable(equiementBean.getImageRes()));
        }
    }
}
