/*
 * RecyclerView adapter that inflates road_item_matchine for each HoverItemBean and sets its name
 * and right-hand text. One showRightAction flag shows or hides the right-hand text on every row.
 */
package com.alvivik.road.construction.lib.ui.matchine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.matchine.bean.HoverItemBean;

import java.util.List;

/**
 * 机械列表（分组标题由 HoverItemDecoration 画）：名称，右侧文字可隐藏
 */
public class MatchineRecycleAdapter extends RecyclerView.Adapter<MatchineRecycleAdapter.ViewHolder> {

    private final Context context;
    /**
     * The caller's list is kept by reference and read directly, so any change to it must be
     * followed by a notify call on the adapter.
     */
    private final List<HoverItemBean> beanList;
    /**
     * Defaults to false, so the right-hand text is hidden until this is set. A change only reaches
     * rows bound after it, unless the adapter is notified.
     */
    private boolean showRightAction;

    public MatchineRecycleAdapter(Context context, List<HoverItemBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    public void setShowRightAction(boolean showRightAction) {
        this.showRightAction = showRightAction;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so RecyclerView attaches the row itself
        // and the parent's layout params still apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.road_item_matchine, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HoverItemBean bean = beanList.get(position);
        holder.name.setText(bean.getName());
        holder.right.setText(bean.getRightText());
        // The text is set even when hidden, so toggling the flag and rebinding needs no other
        // data.
        holder.right.setVisibility(showRightAction ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView right;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_matchine_name);
            // Both views are looked up once here and reused on every bind.
            right = itemView.findViewById(R.id.text_matchine_right);
        }
    }
}
