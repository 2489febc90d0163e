/*
 * Binds record rows of four columns: a key, a first value, a third column showing either a state
 * or a second value, and a fixed view button. The button opens the detail screen with a drag or
 * press type chosen from the row's type name. The last row hides its bottom divider.
 */
package com.alvivik.szwh.ui.home.beamcons.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.beamcons.bean.IntenlligentBean;
import com.alvivik.szwh.ui.home.beamcons.detail.HoleDragAndPressDetailActivity;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class IntelligentRecordAdapter extends BaseAdapter<IntenlligentBean> {
  public IntelligentRecordAdapter(Context context, List<IntenlligentBean> dataList) {
    super(context, dataList);
  }

  @Override
  protected int getItemViewLayoutId(int position, Object item) {
    return R.layout.layout_zn_zl;
  }

  @Override
  protected void convert(BaseViewHolder holder, Object item, int position) {
    super.convert(holder, item, position);
    // A view has one click listener, so for non-null rows the listener set below replaces this
    // child-click one.
    holder.setOnClickListener(R.id.text_name_four, new SuperBaseAdapter.OnItemChildClickListener());
    TextView oneText = holder.getView(R.id.text_name_one);
    TextView twoText = holder.getView(R.id.text_name_two);
    TextView threeText = holder.getView(R.id.text_name_three);
    TextView fourText = holder.getView(R.id.text_name_four);
    View view = holder.getView(R.id.view_bottom_inteligent);
    fourText.setText("查看");
    fourText.setTextColor(mContext.getResources().getColor(R.color.color_25A2FE));
    final IntenlligentBean bean = dataList.get(position);
    if (bean != null) {
      fourText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent=new Intent(mContext, HoleDragAndPressDetailActivity.class);
          // equals is called on the literal, so a null type name falls through to the press type.
          if ("智能张拉".equals(bean.getTypeName())) {
            intent.putExtra(HoleDragAndPressDetailActivity.TAG_TYPE, HoleDragAndPressDetailActivity.TAG_TYPE_DRAG);
          } else {
            intent.putExtra(HoleDragAndPressDetailActivity.TAG_TYPE, HoleDragAndPressDetailActivity.TAG_TYPE_PRESS);
          }
          mContext.startActivity(intent);
        }
      });
      oneText.setText(bean.getKong());
      twoText.setText(bean.getPress1());
      // A row with a state shows it in green for "合格" and red for anything else; a row without one
      // shows its second value in column two's colours, which also undoes a colour left by a
      // recycled state row.
      if (!TextUtils.isEmpty(bean.getState())) {
        threeText.setText(bean.getState());
        threeText.setTextColor(bean.getState().equals("合格") ? mContext.getResources().getColor(R.color.color_1ACF2A) : mContext.getResources().getColor(R.color.color_E33636));
      } else {
        threeText.setText(bean.getPress2());
        threeText.setTextColor(twoText.getTextColors());
      }
    }
    // With five rows the divider is hidden only at position 4.
    view.setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
  }
}
