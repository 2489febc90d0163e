/*
 * Lists survey areas as cards titled with a shared record number, numbered by position and tagged
 * with whether each area holds readings. The record number is set once on the adapter by
 * setAutorecordno and shown on every card. It should therefore be set before the data is shown, or
 * be followed by a refresh. Touches on each card go to one optional listener.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallelor.bean.SuurveyAreaHttpBean;
import com.alvivik.szwh.R;

public class SurvueyAreaRecycleAdapter extends BaseQuickAdapter<SuurveyAreaHttpBean.RowsBean, BaseViewHolder> {


    private String autorecordno;
    private OnTouchListener onTouchListener;

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public SurvueyAreaRecycleAdapter() {
        super(R.layout.item_survey_area, null);
    }

    public String getAutorecordno() {
        return autorecordno;
    }


    public void setAutorecordno(String autorecordno) {
        this.autorecordno = autorecordno;
    }

    @Override
    protected void convert(BaseViewHolder holder, SuurveyAreaHttpBean.RowsBean item) {

        int position = holder.getAdapterPosition();
        TextView textTitle = holder.getView(R.id.tv_title);
        TextView tvNumber = holder.getView(R.id.tv_number);
        TextView tvHas = holder.getView(R.id.tv_has);
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (onTouchListener!=null){
                    onTouchListener.onTouch(v, event);
                }
                // Returning false keeps the touch unconsumed, so normal click handling still
                // follows.
                return false;
            }
        });

        if (item != null) {
            textTitle.setText(autorecordno);
            tvNumber.setText("测区序号:" + (position + 1));
            // An area with a point count above zero shows the "has data" text in the selected
            // blue; zero or below shows "no data" in the other blue.
            if (item.getPointNumber() > 0) {
                tvHas.setText("有数据");
                tvHas.setTextColor(mContext.getResources().getColor(R.color.bule_selected));
            } else {
                tvHas.setText("无数据");
                tvHas.setTextColor(mContext.getResources().getColor(R.color.bule_select));
            }
        }

    }

    public interface OnTouchListener{
         void onTouch(View v, MotionEvent event);
    }
}
