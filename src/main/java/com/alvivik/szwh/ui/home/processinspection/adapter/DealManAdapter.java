/*
 * Shows a list of selectable handlers. Each row shows a name, a phone number and a checked or
 * unchecked icon chosen from the item's checked flag. Rows are filled from the adapter's dataList
 * by position, and every row uses one layout.
 */
package com.alvivik.szwh.ui.home.processinspection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.processinspection.bean.DealManOptBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class DealManAdapter extends BaseWithEmptyPageAdapter<DealManOptBean> {
    public DealManAdapter(Context context, List<DealManOptBean> list) {
        super(context, list);
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
       ImageView imageView=holder.getView(R.id.iv_default_img);
       TextView textView=holder.getView(R.id.text_name_item);
       TextView textViewPhone=holder.getView(R.id.text_deal_phone);
       // The row is read from dataList by position. If that entry is null, the row's views keep
       // what they showed before.
       DealManOptBean dealManOptBean=dataList.get(position);
        if (dealManOptBean!=null){
            // A null or empty name is shown as empty text, so a reused row never keeps the
            // previous person's name; the phone number below is handled the same way.
            textView.setText(TextUtils.isEmpty(dealManOptBean.getUserName())? ""

                    : dealManOptBean.getUserName());
            textViewPhone.setText(TextUtils.isEmpty(dealManOptBean.getPhonenumber())?""
                   : dealManOptBean.getPhonenumber());

            // The icon is set on every bind, so a reused row never shows the previous item's
            // state.
            if (dealManOptBean.isChecked()) {
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_deal_checked));
            } else {
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_deal_uncheck));

            }
        }
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.layout_option_dealman_item;
    }
}
