/*
 * Renders LqtypeCheckedBean entries as a vertical list of steps, each row showing the checked name
 * between an upper and a lower connector view. Connector visibility depends only on the row's
 * position against the dataList size, and the text comes from the bean at that position.
 */
package com.alvivik.szwh.ui.home.followcarreport.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.followcarreport.bean.LqtypeCheckedBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class LqtypeCheckedAdapter extends BaseAdapter<LqtypeCheckedBean> {

    public LqtypeCheckedAdapter(Context context, List<LqtypeCheckedBean> list) {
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
        // The first row hides its upper connector and the last hides its lower one. INVISIBLE
        // keeps their space so text stays aligned. With one item, position 0 takes the first
        // branch and hides both connectors.
        if (position==0) {
            itemUp.setVisibility(View.INVISIBLE);
            // With two items, position 0 keeps its lower connector and position 1 takes the
            // last-row branch below.
            itemDown.setVisibility(position==dataList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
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
        LqtypeCheckedBean checkedBean=dataList.get(position);
        // Text comes from getCheckedName of the bean at this position; a null bean skips the text
        // update.
        if (checkedBean!=null){
            textShow.setText(checkedBean.getCheckedName());
        }
    }

}
