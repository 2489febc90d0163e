/*
 * List adapter whose rows are beans that carry a show-empty flag. When the list becomes empty, the
 * adapter adds a placeholder bean that renders an empty-page layout instead of a data row.
 * Subclasses supply the layout and binding only for real data rows. Layout lookup, binding and
 * click forwarding all skip placeholder rows.
 */
package com.alvivik.szwh.base;

import android.content.Context;
import android.view.View;

import com.gallelor.base.BaseWithEmptyPageBean;
import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public abstract class BaseWithEmptyPageAdapter<T extends BaseWithEmptyPageBean> extends BaseAdapter<T> {
    private int emptyView = R.layout.base_empty_page_layout;

    private OnDataItemClickListener onDataItemClickListener;

    public BaseWithEmptyPageAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    /**
     * Only this constructor installs the click forwarding; adapters built with the context-only
     * constructor never call onDataItemClickListener.
     */
    public BaseWithEmptyPageAdapter(Context mContext, List dataList) {
        super(mContext,dataList);
        this.mContext = mContext;
        this.dataList = dataList;
        setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (onDataItemClickListener != null) {
                    // The click position is reduced by one before dataList is indexed. A null
                    // entry is ignored, and a placeholder row does not reach the listener.
                    BaseWithEmptyPageBean emptyPageBean = BaseWithEmptyPageAdapter.this.dataList.get(position - 1);
                    if (emptyPageBean == null) return;
                    if (!emptyPageBean.isShowEmpty()) {
                        onDataItemClickListener.onItemClick(v, position);
                    }

                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        // The empty flag of the item at this position decides the layout: placeholders get
        // base_empty_page_layout, and every other row gets the subclass layout.
        if (dataList.get(position).isShowEmpty()) {
            return emptyView;
        } else {
            return getDataItemViewLayoutId(position, item);
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        // Common binding runs for every row, but convertData runs only for real rows, so
        // subclasses never bind a placeholder.
        super.convert(holder, item, position);
        BaseWithEmptyPageBean bean = dataList.get(position);
        if (bean == null) return;
        if (!bean.isShowEmpty()) {
            convertData(holder, item, position);
        }
    }

    /**
     * item的布局id
     */
    public abstract int getDataItemViewLayoutId(int position, Object item);

    public abstract void convertData(BaseViewHolder holder, Object item, int position);

    public void setOnDataItemClickListener(OnDataItemClickListener onDataItemClickListener) {
        this.onDataItemClickListener = onDataItemClickListener;
    }

    /**
     * Adds the placeholder first, so the full refresh already sees it. For example, removing the
     * only item with notifyDataSetRemoved(0) leaves the list empty, a placeholder is added, and
     * one empty-page row is shown.
     */
    public void notifyDataSetChangedRefresh() {
        isEmptyList();
        notifyDataSetChanged();
    }

    public void notifyDataSetRemoved(int position) {
        notifyItemRemoved(position);
        notifyDataSetChangedRefresh();
    }

    public void notifyDataRangeRemoved(int startPosition, int itemCount) {
        notifyItemRangeRemoved(startPosition, itemCount);
        notifyDataSetChangedRefresh();
    }

    /**
     * The insertion methods do not check for a placeholder, so a placeholder already in dataList
     * stays until the caller removes it.
     */
    public void notifyDataInserted(int startPosition) {
        notifyItemInserted(startPosition);
    }

    public void notifyDataRangeInserted(int startPosition, int insertCount) {
        notifyItemRangeInserted(startPosition, insertCount);
    }

    private void isEmptyList() {
        if (dataList.isEmpty()) {
            BaseWithEmptyPageBean emptyPageBean = new BaseWithEmptyPageBean();
            emptyPageBean.setShowEmpty(true);
            // The unchecked cast succeeds at runtime because of type erasure; the list then holds
            // a plain base bean among the T items.
            dataList.add((T) emptyPageBean);
        }
    }

    public interface OnDataItemClickListener {
        void onItemClick(View view, int position);
    }
}
