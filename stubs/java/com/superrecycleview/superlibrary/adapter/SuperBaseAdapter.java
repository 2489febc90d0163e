// Small stand-in for SuperRecycleView's SuperBaseAdapter, written for this app's calls.
package com.superrecycleview.superlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: each item is inflated from getItemViewLayoutId(position, item)
 * (the layout id is the view type) and bound by convert(holder, item, position), where position is
 * the index in the list. Header views come before the items and footer views after them.
 * Click listeners get the row's position in the RecyclerView less this adapter's header views: the
 * list index in a plain RecyclerView, index + 1 in a SuperRecyclerView (its refresh header row).
 */
public abstract class SuperBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    protected Context mContext;
    public List<T> mData;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnRecyclerViewItemChildClickListener onItemChildClickListener;

    public SuperBaseAdapter(Context context) {
        this(context, null);
    }

    public SuperBaseAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** Layout of the item at this list index; also used as its view type. */
    protected abstract int getItemViewLayoutId(int position, T item);

    protected abstract void convert(BaseViewHolder holder, T item, int position);

    public void addHeaderView(View header) {
        addHeaderView(header, headerViews.size());
    }

    public void addHeaderView(View header, int index) {
        headerViews.add(Math.max(0, Math.min(index, headerViews.size())), header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + mData.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER + position;
        }
        int index = position - headerViews.size();
        if (index >= mData.size()) {
            return TYPE_FOOTER + index - mData.size();
        }
        return getItemViewLayoutId(index, mData.get(index));
    }

    /** True for the rows of header and footer views. */
    public boolean isHeaderOrFooter(int position) {
        return position < headerViews.size() || position >= headerViews.size() + mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType < 0) {
            // header and footer rows (negative types): a wrap-content frame that receives the view on bind
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new BaseViewHolder(frame);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            holder = new BaseViewHolder(view);
            final BaseViewHolder h = holder;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, clickPosition(h));
                    }
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int index = position - headerViews.size();
        if (position < headerViews.size() || index >= mData.size()) {
            View view = position < headerViews.size() ? headerViews.get(position) : footerViews.get(index - mData.size());
            FrameLayout frame = (FrameLayout) holder.itemView;
            if (view.getParent() != frame) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                frame.removeAllViews();
                frame.addView(view);
            }
            return;
        }
        convert(holder, mData.get(index), index);
    }

    int clickPosition(BaseViewHolder holder) {
        return holder.getLayoutPosition() - headerViews.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(SuperBaseAdapter adapter, View view, int position);
    }

    /** Set on a child view through BaseViewHolder.setOnClickListener; forwards taps to the item-child listener. */
    public static class OnItemChildClickListener implements View.OnClickListener {
        BaseViewHolder holder;

        @Override
        public void onClick(View v) {
            SuperBaseAdapter<?> adapter = holder == null ? null : holder.adapter;
            if (adapter != null && adapter.onItemChildClickListener != null) {
                adapter.onItemChildClickListener.onItemChildClick(adapter, v, adapter.clickPosition(holder));
            }
        }
    }
}
