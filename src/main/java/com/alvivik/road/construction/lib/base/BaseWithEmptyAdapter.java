/*
 * Wraps BaseAdapter so that an empty list shows one placeholder row instead of nothing.
 * notifyDataSetChangedRefresh keeps the placeholder in step with the data, and the layout, bind
 * and click paths each check for that row and handle it themselves. Subclasses supply row layout
 * and binding through either the Object overload or the typed overload, and receive clicks through
 * OnDataItemClickListener rather than the raw item listener.
 */
package com.alvivik.road.construction.lib.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 带缺省页的列表适配器：notifyDataSetChangedRefresh 时列表为空就放进一个 isShowEmpty 的 BaseWithEmptyBean，
 * 它画成缺省页（“暂无数据”），不交给 convertData，点击也不转给 OnDataItemClickListener。
 * 点击位置与 SuperRecyclerView 一致（列表下标 + 1）。子类给出数据项的布局与绑定，参数为 Object 或数据类型都可以。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseWithEmptyAdapter<T extends Serializable> extends BaseAdapter<T> {

    private OnDataItemClickListener onDataItemClickListener;

    public BaseWithEmptyAdapter(Context context, List<T> dataList) {
        super(context, dataList);
        setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions are one ahead of list indexes: position 3 maps to index 2, and
                // position 0 gives -1 and is ignored. The listener still receives the original
                // position.
                int index = position - 1;
                if (onDataItemClickListener == null || index < 0 || index >= BaseWithEmptyAdapter.this.dataList.size()) {
                    return;
                }
                if (!isEmptyItem(BaseWithEmptyAdapter.this.dataList.get(index))) {
                    onDataItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        // The list entry at position decides, not the item argument, so the placeholder is
        // recognised by its flag in dataList.
        if (isEmptyItem(dataList.get(position))) {
            return R.layout.road_empty_page_layout;
        }
        return getDataItemViewLayoutId(position, item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        if (!isEmptyItem(dataList.get(position))) {
            convertData(holder, item, position);
        }
    }

    private static boolean isEmptyItem(Object item) {
        return item instanceof BaseWithEmptyBean && ((BaseWithEmptyBean) item).isShowEmpty();
    }

    /**
     * 数据项的布局。子类重写这个（item 为 Object）或下面按类型的那个
     */
    public int getDataItemViewLayoutId(int position, Object item) {
        // The unchecked cast hands the row to the typed overload. If a subclass overrides neither
        // overload, the typed one throws IllegalStateException when the row is laid out.
        return getDataItemViewLayoutId(position, (T) item);
    }

    public int getDataItemViewLayoutId(int position, T item) {
        throw new IllegalStateException("getDataItemViewLayoutId not overridden");
    }

    /**
     * 绑定数据项（缺省页不调用）。子类重写这个（item 为 Object）或下面按类型的那个
     */
    public void convertData(BaseViewHolder holder, Object item, int position) {
        // Works like the layout overloads, except the typed default does nothing, so a bind that
        // is never overridden leaves the row unbound.
        convertData(holder, (T) item, position);
    }

    public void convertData(BaseViewHolder holder, T item, int position) {
    }

    public void setOnDataItemClickListener(OnDataItemClickListener onDataItemClickListener) {
        this.onDataItemClickListener = onDataItemClickListener;
    }

    /**
     * 数据变更后刷新：先去掉旧的缺省项，列表为空时放一个缺省项
     */
    public void notifyDataSetChangedRefresh() {
        // Walks backwards so that removing an entry does not shift the entries still to be
        // visited. A list holding a placeholder and two items ends with only the two items.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (isEmptyItem(dataList.get(i))) {
                dataList.remove(i);
            }
        }
        if (dataList.isEmpty()) {
            // The raw List cast lets the placeholder go into a list of T even when T is not
            // BaseWithEmptyBean; an empty list ends with exactly one row.
            BaseWithEmptyBean emptyBean = new BaseWithEmptyBean();
            emptyBean.setShowEmpty(true);
            ((List) dataList).add(emptyBean);
        }
        notifyDataSetChanged();
    }

    /**
     * 空值显示为 defaultValue
     */
    protected String convertEmptyIfNull(String value, String defaultValue) {
        // TextUtils.isEmpty treats only null and an empty string as empty, so whitespace passes
        // through, unlike AppUtil.isEmpty.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public interface OnDataItemClickListener {
        void onItemClick(View view, int position);
    }
}
