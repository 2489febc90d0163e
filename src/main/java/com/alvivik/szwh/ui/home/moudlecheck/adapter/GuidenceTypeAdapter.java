/*
 * Renders the dicValue of each GuidenceTypeBean as a selectable tab, white on a blue shape when
 * checked and gray on an unchecked shape otherwise. Margins are rewritten on every bind because
 * views are recycled, so a view that was once last does not keep its right margin. The checked
 * flags come only from the beans, and this adapter never changes them.
 */
package com.alvivik.szwh.ui.home.moudlecheck.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.moudlecheck.bean.GuidenceTypeBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class GuidenceTypeAdapter extends BaseAdapter<GuidenceTypeBean> {

    public GuidenceTypeAdapter(Context mContext, List<GuidenceTypeBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.guidence_type_item;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object item, int position) {
        super.convert(viewHolder, item, position);
        TextView textView=viewHolder.getView(R.id.guidence_text_type);
        // the last item also gets a right margin
        if (position==dataList.size()-1){
            // The cast requires the text view's parent to use LinearLayout params. The params are
            // changed in place and then set again so the new margins take effect.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)textView.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dpTopx(10.0F),DisplayUtil.dpTopx(10.0F),DisplayUtil.dpTopx(10.0F),DisplayUtil.dpTopx(10.0F));
            textView.setLayoutParams(layoutParams);
        }else {
            // With three items, positions 0 and 1 get a right margin of 0 and position 2 gets 10,
            // so gaps between tabs come only from left margins.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)textView.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dpTopx(10.0F),DisplayUtil.dpTopx(10.0F),DisplayUtil.dpTopx(0.0F),DisplayUtil.dpTopx(10.0F));
            textView.setLayoutParams(layoutParams);
        }
        GuidenceTypeBean bean=dataList.get(position);
        if (bean!=null){
            textView.setText(bean.getDicValue());
            if (bean.isChecked()){
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_checked));
            }else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_A5A5A5));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_uncheck));
            }
        }

    }
}
