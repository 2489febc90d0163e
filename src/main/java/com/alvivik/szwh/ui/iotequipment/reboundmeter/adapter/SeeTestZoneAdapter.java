/*
 * Fills a grid of test-zone cells from a list of SurveySeeBean items, laid out four to a row. For
 * each bound position, convert sets the cell's bottom and right margins from its column, then
 * writes the bean's value into the cell's text. A null bean leaves the text as the recycled view
 * had it.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallelor.bean.SurveySeeBean;
import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class SeeTestZoneAdapter extends BaseAdapter<SurveySeeBean> {


    public SeeTestZoneAdapter(Context context, List<SurveySeeBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.layout_item_test_zone;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder, item, position);
        TextView textTestZone = (TextView) holder.getView(R.id.text_test_zone);
        LinearLayout linearItemZone = (LinearLayout) holder.getView(R.id.layout_item_zone);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearItemZone.getLayoutParams();
        // every fourth item is the last in its row and gets no right margin
        int i1 = (position + 1) % 4;
        if (i1!=0){
            // Margins are given in dp and converted to pixels. Position 2 gives (2+1)%4 = 3, so it
            // gets 5 dp right and bottom; position 3 gives 0, so it gets bottom only.
            layoutParams.setMargins(0,0, DisplayUtil.dpTopx(5), DisplayUtil.dpTopx(5));
        }else {
            layoutParams.setMargins(0,0,0, DisplayUtil.dpTopx(5));
        }
        linearItemZone.setLayoutParams(layoutParams);


        SurveySeeBean bean = dataList.get(position);
        if (bean != null) {
            textTestZone.setText(bean.getValue());
        }

    }
}
