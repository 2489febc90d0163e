/*
 * Binds each multi-choice bean to a row that shows its name and a check image. The image is
 * visible only while the bean is selected. Every row uses the same layout whatever its view type.
 * Rows are redrawn from the selected flag, so callers flip the flag and then notify the adapter.
 */
package com.alvivik.szwh.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseMultChoiceBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class MultipleChoiceAdapter extends BaseAdapter<BaseMultChoiceBean> {

    public MultipleChoiceAdapter(Context context, List<BaseMultChoiceBean> list) {
        super(context, list);
    }

    @Override
    protected int getItemViewLayoutId(int viewtype, Object o) {
        return R.layout.layout_mutil_item;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object o, int position) {
        super.convert(viewHolder, o, position);

        TextView textview = viewHolder.getView(R.id.text_name_item);
        ImageView imageView = viewHolder.getView(R.id.image_checked_item);
        // GONE rather than INVISIBLE, so an unchecked row gives up the space of the check image.
        imageView.setVisibility(dataList.get(position).isSelected() ? View.VISIBLE : View.GONE);
        textview.setText(dataList.get(position).getObjectName());
    }
}
