/*
 * Adapter that binds construction items to a card layout, using the same layout for every
 * position.
 */
package com.alvivik.szwh.ui.home.beamcons.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.beamcons.bean.ConsProBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class BeamBottomCarAdapter extends BaseAdapter<ConsProBean> {
    public BeamBottomCarAdapter(Context context, List<ConsProBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.item_beam_card;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder, item, position);
        ProgressBar progressBar = holder.getView(R.id.progress_bar_finish);
        // The progress is set to the fixed value 80 on every bind; nothing from the item is used.
        progressBar.setProgress(80);
    }
}
