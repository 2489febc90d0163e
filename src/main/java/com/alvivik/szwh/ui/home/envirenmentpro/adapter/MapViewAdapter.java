/*
 * Renders each MapViewBean as a device tile whose image, status text, text colour and leading icon
 * follow the bean's status. Status 0 selects icon_shebei_zx, the 25A2FE colour, icon_monitor_map
 * and text_shebei_zaixian; every other value selects icon_shebei_lx, the A4A4A4 grey,
 * icon_monitor_map_gray and text_shebei_lixian.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.MapViewBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * FileName: MapViewAdapter
 */
public class MapViewAdapter extends BaseAdapter<MapViewBean> {
    public MapViewAdapter(Context context, List<MapViewBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.map_list_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        super.convert(holder, o, position);
        ImageView sbImage = holder.getView(R.id.iv_monitor_map);
        TextView tvSbStatus = holder.getView(R.id.tv_sb_status);
        MapViewBean mapViewBean = dataList.get(position);
        // A null bean leaves the image and status text as the recycled view last had them.
        if (mapViewBean != null) {
            Drawable dawable ;
            int textColor;
            // Only an exact 0 takes this branch; any other value, negative or positive, falls
            // through to the grey set.
            if (mapViewBean.getStatus() ==0) {
                dawable= mContext.getResources().getDrawable(R.mipmap.icon_shebei_zx);
                textColor=mContext.getResources().getColor(R.color.color_25A2FE);

                sbImage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_monitor_map));
                tvSbStatus.setText(mContext.getResources().getString(R.string.text_shebei_zaixian));
            } else {
                dawable= mContext.getResources().getDrawable(R.mipmap.icon_shebei_lx);
                textColor=mContext.getResources().getColor(R.color.color_A4A4A4);

                sbImage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_monitor_map_gray));
                tvSbStatus.setText(mContext.getResources().getString(R.string.text_shebei_lixian));
            }

            // The bounds use the drawable's minimum size, so the icon draws at its natural
            // dimensions.
            dawable.setBounds(0, 0, dawable.getMinimumWidth(), dawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvSbStatus.setCompoundDrawables(dawable, null, null, null);// 这一步必须要做,否则不显示.
            // Converts 10 dp to pixels to make the gap between the icon and the status text.
            tvSbStatus.setCompoundDrawablePadding(DisplayUtil.dpTopx(10));
            tvSbStatus.setTextColor(textColor);
        }
    }
}
