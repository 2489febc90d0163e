/*
 * Binds SelectItemBean entries to rows inflated from the layout id the caller passes. Each row
 * shows its name in tv_select_item_name and is marked selected and blue when the bean's select
 * flag is set. A click hands the holder's current adapter position to OnItemClickListener. The
 * adapter itself changes no selection, so the caller updates the beans and notifies the adapter.
 */
package com.alvivik.road.construction.lib.ui.view.combine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.road.construction.lib.R;

import java.util.List;

/**
 * 横向选择条：每项显示名称（布局里的 tv_select_item_name），选中项为选中状态；点击把列表下标交给 OnItemClickListener
 */
public class SelectItemAdapter extends RecyclerView.Adapter<SelectItemAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, so the caller's changes show after a notify call.
     */
    private final List<SelectItemBean> dataList;
    private final int layoutId;
    private OnItemClickListener onItemClickListener;

    public SelectItemAdapter(Context context, List<SelectItemBean> dataList, int layoutId) {
        this.context = context;
        this.dataList = dataList;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SelectItemBean bean = dataList.get(position);
        holder.name.setText(bean.getItemName());
        holder.name.setSelected(bean.isSelect());
        // Text color follows the same flag as the selected state, so both always match the bean.
        holder.name.setTextColor(context.getResources().getColor(bean.isSelect() ? R.color.blue : R.color.text_show_black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time instead of capturing the bind position,
                    // so it stays correct after moves; it is NO_POSITION (-1) while the item is
                    // being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // The layout id passed to the constructor must contain a TextView with this id.
            name = itemView.findViewById(R.id.tv_select_item_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
