/*
 * Binds each OtherAppBean into the equiement_item layout. It sets the name text, picks an icon,
 * and shows or hides the two divider views based on position so the bottom row of the two-column
 * grid draws no trailing lines. It reads the same list that EquipmentActivity fills, with position
 * used as a direct index.
 */
package com.alvivik.szwh.ui.iotequipment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class EquipmentAdapter extends BaseAdapter<OtherAppBean> {

    public EquipmentAdapter(Context context, List<OtherAppBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        super.convert(holder, o, position);
        ImageView imageView = (ImageView) holder.getView(R.id.image_equiment);
        TextView textView = (TextView) holder.getView(R.id.text_equiment);
        View viewVerItem = holder.getView(R.id.view_ver_item);
        View viewHorItem = holder.getView(R.id.view_equiment);
        // The index is not shifted here, unlike the activity's click handler, which subtracts one.
        OtherAppBean dataBean = dataList.get(position);
        // For a null entry, the text and icon are left as the recycled view had them, but dividers
        // are still set.
        if (dataBean != null) {
            textView.setText(dataBean.getName());
            // The icon is chosen by name, and for "回弹仪" also by menuIdentify. Other names clear
            // the image.
            if (dataBean.getName().equals("回弹仪")) {
                // menuIdentify must be non-null for "回弹仪" items, or equals throws.
                if (dataBean.getMenuIdentify().equals("hty")){
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_huitanyi));
                }else{
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_rebound_appar));
                }
            } else if (dataBean.getName().equals("钢筋保护层厚度检测仪")) {
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_equ_gby));
            } else if (dataBean.getName().equals("桩基检测")) {
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_pile_check));
            } else {
                imageView.setImageDrawable(null);
            }
        }
        // Final grid row: the last item hides both view_ver_item and view_equiment. With 4 items,
        // index 3 hides both. Index 2 (even, so left column) keeps view_ver_item but hides
        // view_equiment. With 5 items, index 3 is odd and keeps both visible.
        if (position == dataList.size()-1) {
            viewVerItem.setVisibility(View.GONE);
            viewHorItem.setVisibility(View.GONE);
        } else if (position == dataList.size()-2 && position % 2 == 0){
            viewVerItem.setVisibility(View.VISIBLE);
            viewHorItem.setVisibility(View.GONE);
        } else {
            viewVerItem.setVisibility(View.VISIBLE);
            viewHorItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, Object o) {
        return R.layout.equiement_item;
    }
}
