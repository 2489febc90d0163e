/*
 * Binds CheckBean rows into a list item: each row shows the bean's index and value, plus its own
 * position as text, and only the last row shows an extra section.
 */
package com.alvivik.road.construction.lib.ui.productsbs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.CheckBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class CheckAdapter extends BaseWithEmptyAdapter<CheckBean> {

    public CheckAdapter(Context mContext, List<CheckBean> list) {
        super(mContext, list);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object o) {
        return R.layout.road_layout_check_item;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object o, int position) {
        // The last data row shows lin_liuba and every other row hides it; both branches are needed
        // because a recycled view keeps the visibility set for its previous position.
        if (position == dataList.size() - 1) {
            holder.getView(R.id.lin_liuba).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.lin_liuba).setVisibility(View.GONE);
        }
        CheckBean bean = dataList.get(position);

        TextView check_item = (TextView) holder.getView(R.id.tv_check_item);
        TextView check_value = (TextView) holder.getView(R.id.text_check_value);
        TextView check_column = (TextView) holder.getView(R.id.text_check_column);
        check_item.setText(bean.getIndex());
        check_value.setText(bean.getValue());
        // The column text is the zero-based position, so the third row shows "2"; appending ""
        // turns the int into a String, so setText does not treat it as a resource id.
        check_column.setText(position + "");

    }
}
