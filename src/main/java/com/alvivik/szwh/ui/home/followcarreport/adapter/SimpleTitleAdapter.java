/*
 * Shows AsphaltTypeBean dictionary values as a vertical step list, reusing the checked-step layout
 * with an upper and a lower connector around each name. Connector visibility depends only on the
 * row's position.
 */
package com.alvivik.szwh.ui.home.followcarreport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class SimpleTitleAdapter extends BaseAdapter<AsphaltTypeBean> {

    public SimpleTitleAdapter(Context context, List<AsphaltTypeBean> list) {
      super(context,list);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.lqtype_checked_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder,item,position);
        View itemUp= holder.getView(R.id.item_lq_up);
        View itemDown= holder.getView(R.id.item_lq_down);
        // The first row hides its upper connector, a later last row hides its lower one, and
        // middle rows show both; INVISIBLE keeps their space so text stays aligned. For three
        // items, row 0 shows only its lower connector, row 1 shows both and row 2 shows only its
        // upper one.
        if (position==0) {
            itemUp.setVisibility(View.INVISIBLE);
            itemDown.setVisibility(View.VISIBLE);
        }else{
          if (position==dataList.size() - 1) {
              itemUp.setVisibility(View.VISIBLE);
              itemDown.setVisibility(View.INVISIBLE);
          }else {
              itemUp.setVisibility(View.VISIBLE);
              itemDown.setVisibility(View.VISIBLE);
          }
      }
        TextView textShow= (TextView) holder.getView(R.id.text_show_checked);
        AsphaltTypeBean checkedBean=dataList.get(position);
        if (checkedBean!=null){
            textShow.setText(TextUtils.isEmpty(checkedBean.getDicValue())?"":checkedBean.getDicValue());
        }
    }

}
