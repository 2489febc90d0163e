// Small stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity, written for this app's calls.
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter: its type picks the layout given to addItemType. */
public interface MultiItemEntity {
    int getItemType();
}
