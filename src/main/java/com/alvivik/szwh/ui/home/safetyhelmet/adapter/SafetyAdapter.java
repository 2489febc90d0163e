/*
 * Binds a list of OtherAppBean entries into rows that each show an icon and a label. The isLuji
 * flag decides whether the label is the menu name or the plain name. The last row hides its two
 * divider views, so the list ends without a trailing separator.
 */
package com.alvivik.szwh.ui.home.safetyhelmet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class SafetyAdapter extends BaseWithEmptyPageAdapter<OtherAppBean> {
    /**
     * Defaults to false, so labels use getName until setLuji(true) is called; rows bound before
     * the change keep their old label until they are bound again.
     */
    private boolean isLuji = false;

    public SafetyAdapter(Context mContext, List<OtherAppBean> dataList) {
        super(mContext, dataList);
    }


    public boolean isLuji() {
        return isLuji;
    }

    public void setLuji(boolean luji) {
        isLuji = luji;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
        ImageView image_equiment = (ImageView) holder.getView(R.id.image_equiment);
        TextView text_equiment = (TextView) holder.getView(R.id.text_equiment);
        OtherAppBean otherAppBean = dataList.get(position);
        if (otherAppBean != null) {
            text_equiment.setText(isLuji ? otherAppBean.getMenuName() : otherAppBean.getName());
            image_equiment.setImageDrawable(otherAppBean.getDrawable());
        }
        // With three items, position 2 hides both dividers and positions 0 and 1 show them. Both
        // branches set visibility because row views are reused. This check also runs for a null
        // entry.
        if (position == dataList.size() - 1) {
            holder.getView(R.id.view_ver_item).setVisibility(View.GONE);
            holder.getView(R.id.view_equiment).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_ver_item).setVisibility(View.VISIBLE);
            holder.getView(R.id.view_equiment).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getDataItemViewLayoutId(int i, Object o) {
        return R.layout.equiement_item;
    }
}
