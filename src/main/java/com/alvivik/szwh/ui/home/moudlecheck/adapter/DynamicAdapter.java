/*
 * Binds DynamicBean entries into rows of tender name, time and message, with a divider under each
 * row except the last. The icon depends on whether the entry's date is today. Type 0 uses the home
 * icon pair with 14sp name and 12sp message text. Any other type uses the detection icon pair with
 * 15sp and 13sp text.
 */
package com.alvivik.szwh.ui.home.moudlecheck.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.bean.DynamicBean;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class DynamicAdapter extends BaseWithEmptyPageAdapter<DynamicBean> {
    /**
     * Style selector read on each bind; the default 0 picks the home style.
     */
    private int type;
    public DynamicAdapter(Context mContext, List<DynamicBean> dataList) {
        super(mContext, dataList);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.dynamic_item;
    }

    @Override
    public void convertData(BaseViewHolder viewHolder, Object item, int position) {
        ImageView image = viewHolder.getView(R.id.image_dynamic);
        TextView text_bname = viewHolder.getView(R.id.text_dynamic_bname);
        TextView text_time = viewHolder.getView(R.id.text_dynamic_time);
        TextView text_info = viewHolder.getView(R.id.text_dynamic_content);
        View lineView = viewHolder.getView(R.id.item_bottom_view);
        DynamicBean bean = dataList.get(position);
        if (bean != null) {
            boolean isToday=false;
            // The part of showTime before the first space is compared with today formatted as
            // yyyy-MM-dd. A null or empty showTime counts as not today. A showTime with no space
            // is compared whole.
            if (!TextUtils.isEmpty(bean.getShowTime())) {
                String[] date = bean.getShowTime().split(" ");
                // A showTime made only of spaces splits into an empty array, and this check skips
                // it.
                if (date.length > 0) {
                    if (date[0].equals(TimeUtils.getToday("yyyy-MM-dd"))) {
                        isToday = true;
                    }
                }
            }
            if (type==0){
               if (isToday){
                   image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_dynamic_home));
               }else {
                   image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_dynamic_home_two));
               }
               text_bname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
               text_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }else {
                if (isToday) {
                    image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_detection));
                } else {
                    image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_detection_two));
                }
                text_bname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            }
            text_bname.setText(bean.getTenderName());
            text_time.setText(bean.getShowTime());
            text_info.setText(bean.getDynamicMessage());
            // The divider is hidden only at the last position. The else branch restores it on
            // recycled rows that were once last.
            if (position==dataList.size()-1){
                lineView.setVisibility(View.GONE);
            }else {
                lineView.setVisibility(View.VISIBLE);
            }
        }

    }
}
