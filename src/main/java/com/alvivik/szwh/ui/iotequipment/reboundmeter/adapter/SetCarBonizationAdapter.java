/*
 * Lists survey areas as numbered rows, each showing its carbonation depth, and forwards every
 * touch on a row to one optional listener set by the caller. The adapter is built with no initial
 * data.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallelor.bean.SuurveyAreaHttpBean;
import com.alvivik.szwh.R;

public class SetCarBonizationAdapter extends BaseQuickAdapter<SuurveyAreaHttpBean.RowsBean, BaseViewHolder> {


    private OnTouchListener onTouchListener;

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public SetCarBonizationAdapter() {
        super(R.layout.item_set_carbonizatin, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuurveyAreaHttpBean.RowsBean item) {
        int position = holder.getAdapterPosition();
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvBody = holder.getView(R.id.tv_body);
        if (item != null) {
            // The label is the holder's adapter position plus one, so the first row reads 1 rather
            // than 0.
            tvName.setText(""+(position+1));
            if (TextUtils.isEmpty(item.getCarbonationDepth())){
                // A null or empty depth shows as 0.0, so the cell is never blank.
                tvBody.setText("0.0");
            }else {
                tvBody.setText(item.getCarbonationDepth());
            }
        }
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (onTouchListener!=null){
                    onTouchListener.onTouch(v,event);
                }
                // Returning false leaves the touch unconsumed, so the row's own click and scroll
                // handling still run after the listener.
                return false;
            }
        });


    }

    public interface OnTouchListener{
         void onTouch(View v, MotionEvent event);
    }
}
