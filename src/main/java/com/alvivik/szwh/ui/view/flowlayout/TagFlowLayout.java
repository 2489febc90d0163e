/*
 * Builds one clickable wrapper per adapter item inside the flow layout and keeps the set of
 * selected positions. setAdapter attaches the adapter and calls onChanged, which rebuilds every
 * child and clears the selection. Each wrapper's click flips its own position through setChecked,
 * which updates the set and the child's selected state together. getSelectedList hands out a
 * sorted copy of that set.
 */
package com.alvivik.szwh.ui.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 可选中的标签流式布局：点一下选中，再点取消（可多选）；选中的标签处于 selected 状态，
 * getSelectedList 给出选中的位置
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    /**
     * Positions match child indexes, because onChanged adds exactly one holder per adapter item,
     * in adapter order.
     */
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // The adapter must be non-null here, since attach is called on it before onChanged's null
        // check.
        adapter.attach(this);
        onChanged();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    /**
     * 按适配器重新生成全部标签，并清空选择
     */
    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        // The selection is cleared together with the views, so old positions never refer to
        // rebuilt children.
        selected.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final FrameLayout holder = new FrameLayout(getContext());
            ViewGroup.LayoutParams tagParams = tag.getLayoutParams();
            // Copies the tag's own margins onto the holder when it has MarginLayoutParams;
            // otherwise the holder gets wrap_content with zero margins.
            MarginLayoutParams lp = tagParams instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tagParams)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The tag only wraps inside its holder, so its margins take effect once, on the
            // holder, and not twice.
            tag.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            holder.addView(tag);
            // Forced to wrap_content even when the copied params carried a fixed size.
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            addView(holder, lp);
            final int position = i;
            holder.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click inverts the current state, so a second click on the same tag
                    // deselects it.
                    setChecked(position, !selected.contains(position));
                }
            });
        }
    }

    private void setChecked(int position, boolean checked) {
        if (checked) {
            selected.add(position);
        } else {
            selected.remove(position);
        }
        // Marks the holder, and ViewGroup passes the selected state down to the tag inside it, so
        // selected-state drawables on the tag react.
        getChildAt(position).setSelected(checked);
    }

    /**
     * 选中的位置（从小到大）
     */
    public Set<Integer> getSelectedList() {
        // A new TreeSet gives callers ascending order and keeps them from changing the internal
        // set.
        return new TreeSet<>(selected);
    }
}
