/*
 * Binds each DaiylTypeBean to a row of layout_mutil_item, showing its dictionary label and a check
 * mark that is visible only while the bean is checked.
 */
package com.alvivik.szwh.ui.home.dailycontrol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.dailycontrol.bean.DaiylTypeBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class MultiDataAdapter extends BaseAdapter<DaiylTypeBean> {
    public MultiDataAdapter(Context context, List<DaiylTypeBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        // The base class binding runs first; the label and mark set below then come from the bean
        // at this position.
        super.convert(holder, item, position);
        TextView text_name_item = holder.getView(R.id.text_name_item);
        ImageView image_checked_item = holder.getView(R.id.image_checked_item);
        DaiylTypeBean typeBean = dataList.get(position);
        if (typeBean != null) {
            text_name_item.setText(TextUtils.isEmpty(typeBean.getDictLabel()) ? ""
                    : typeBean.getDictLabel());
            // Visibility is set again from isChecked on every bind, so changing the flag and
            // refreshing the row updates the mark.
            image_checked_item.setVisibility(typeBean.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getItemViewLayoutId(int i, Object o) {
        return R.layout.layout_mutil_item;
    }
}
