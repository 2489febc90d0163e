/*
 * Shows a row of month labels from a list of MonthBean. The selected month gets the selected shape
 * and white text; the others get the unselected shape and color_999999 text. A tap passes its view
 * and row position to an optional OnItemClickListener. This adapter never changes which bean is
 * selected, so the caller must update isSelect and refresh.
 */
package com.alvivik.szwh.ui.home.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.bean.MonthBean;

import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
    /**
     * Held by reference, so changes the caller makes to this list show up after a notify call. A
     * null list yields zero items.
     */
    List<MonthBean> monthBeanList;
    Context context;

    public MonthAdapter(Context context, List<MonthBean> monthBeanList) {
        this.context = context;
        this.monthBeanList = monthBeanList;
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_month_show, null, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, final int position) {
        MonthBean bean = monthBeanList.get(position);
        TextView mTvMonth = holder.tvMonth;
        // For example, getMonth() returning 3 shows "3月".
        mTvMonth.setText(bean.getMonth() + "月");
        // A new listener is set on every bind using the position given at bind time. Nothing is
        // sent if no listener is registered.
        mTvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v,position);
                }
            }
        });
        // Each branch sets both the background and the text colour, so a recycled label never
        // keeps the previous month's look.
        if (bean.isSelect()) {
            mTvMonth.setBackground(context.getResources().getDrawable(R.drawable.ic_month_selected_shape));
            mTvMonth.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            mTvMonth.setBackground(context.getResources().getDrawable(R.drawable.ic_month_unselected_shape));
            mTvMonth.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    public int getItemCount() {
        return monthBeanList == null ? 0 :monthBeanList.size();
    }

    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth;
        public MonthViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tv_month);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Optional; set through setOnItemClickListener and checked for null when a label is clicked.
     */
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClick(View view,int index);
    }
}
