/*
 * Shows two caller-supplied views as the only two rows of a RecyclerView. getItemViewType maps
 * position 0 to type 0 and every other position to type 1, and onCreateViewHolder uses that type
 * to pick the first or second view. Binding does nothing, so each row shows its view as it was
 * passed in.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.GroupBean;

import java.util.List;

public class ExpandPinnedAdapter extends RecyclerView.Adapter<ExpandPinnedAdapter.ContentViewHolder> {

    private View firstPartView;
    private View secondPartView;

    /**
     * Only the two views are kept; the context and the list are not stored.
     */
    public ExpandPinnedAdapter(Context context, List<GroupBean> dataList,
                               View firstPartView, View secondPartView) {
        this.firstPartView = firstPartView;
        this.secondPartView = secondPartView;
    }

    public View getFirstPartView() {
        return firstPartView;
    }

    public View getSecondPartView() {
        return secondPartView;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 wraps firstPartView and any other type wraps secondPartView. Each view instance
        // can only sit in one holder.
        return new ContentViewHolder(viewType == 0 ? firstPartView : secondPartView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int i) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at two, matching the two stored views.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    protected static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }

}
