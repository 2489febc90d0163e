/*
 * Draws a table of survey-area results as a flat grid in which each survey area takes six
 * consecutive cells. getItemCount reports six cells per list entry. onBindViewHolder splits a cell
 * position into the entry index (position / 6) and the column (position % 6). It then picks that
 * entry's field for the column and shades alternate entries white and hint colour.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallelor.bean.CalculateBean;
import com.alvivik.szwh.R;

import java.util.List;

public class SurveyAreaGridAdapter extends RecyclerView.Adapter<SurveyAreaGridAdapter.ViewHolder> {
    private Activity activity;
    private List<CalculateBean.SurveyAreaListBean> list;

    public SurveyAreaGridAdapter(Activity activity, List<CalculateBean.SurveyAreaListBean> list) {
        this.activity = activity;
        this.list = list;
    }


    @Override
    public SurveyAreaGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.item_grid, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        
        // six cells per survey area row
        int pos = position / 6;
        if (isEven(pos)){
            holder.rlParent.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }else {
            holder.rlParent.setBackgroundColor(activity.getResources().getColor(R.color.hint_color));
        }
        CalculateBean.SurveyAreaListBean bean = list.get(pos);
        // Columns in order are area number, average rebound, carbonation depth, angle correction,
        // pouring-surface correction and strength conversion. For example, position 14 is entry 2,
        // column 2, which is carbonation depth.
        int posHead = position % 6;
        switch (posHead){
            case 0:
                holder.tvText.setText(bean.getSurveyAreaNum());
                break;
            case 1:
                // Appending an empty string turns the numeric value into its text form.
                holder.tvText.setText(bean.getAverageReboundValue()+"");
                break;
            case 2:
                holder.tvText.setText(bean.getCarbonationDepth()+"");
                break;
            case 3:
                holder.tvText.setText(bean.getAngleCorrectionValue()+"");
                break;
            case 4:
                holder.tvText.setText(bean.getPouringSurfaceCorrectionValue()+"");
                break;
            case 5:
                holder.tvText.setText(bean.getStrengthConversionValue()+"");
                break;
        }

    }

    @Override
    public int getItemCount() {
        // The list reference is kept rather than copied, so the count follows the caller's list
        // once the adapter is notified.
        return list.size()*6;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlParent;
        TextView tvText;

        public ViewHolder(View view) {
            super(view);
            rlParent = view.findViewById(R.id.rl_parent);
            tvText = view.findViewById(R.id.tv_text);
        }
    }

    /**
     * Tests the lowest bit, so 0, 2 and 4 give true; entry 0 is white and entry 1 is hint colour.
     */
    public boolean isEven(int x) {
        return (x & 1) != 1;
    }




}
