/*
 * Lists AsphaltTypeBean options as selectable rows showing each dictionary value, and draws
 * checked rows differently from the rest. A row's look is driven only by the bean's checked flag,
 * so changing that flag and rebinding is what updates the selection display.
 */
package com.alvivik.szwh.ui.home.followcarreport.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class LqtypeUnCheckedAdapter extends BaseAdapter<AsphaltTypeBean> {

    public LqtypeUnCheckedAdapter(Context context, List<AsphaltTypeBean> list) {
       super(context,list);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.lqtype_uncheck_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder,item,position);
        RelativeLayout linBg= (RelativeLayout) holder.getView(R.id.lin_uncheck_bg);
        TextView textName= (TextView) holder.getView(R.id.text_uncheck_name);
        ImageView viewShow= (ImageView) holder.getView(R.id.view_uncheck_show);
        AsphaltTypeBean checkedBean=dataList.get(position);
        if (checkedBean!=null){
            textName.setText(checkedBean.getDicValue());
            // A checked row uses the color_FF9400 text color and a white background, and shows the
            // indicator image. Otherwise it uses the main text color and background and removes
            // the indicator with GONE. Every property is set in both branches so reused rows never
            // carry the other state.
            if (checkedBean.isChecked()){
                textName.setTextColor(mContext.getResources().getColor(R.color.color_FF9400));
                linBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                viewShow.setVisibility(View.VISIBLE);
            }else {
                textName.setTextColor(mContext.getResources().getColor(R.color.text_main_color));
                linBg.setBackgroundColor(mContext.getResources().getColor(R.color.main_background));
                viewShow.setVisibility(View.GONE);
            }
        }
    }

}
