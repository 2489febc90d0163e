/*
 * Fills the fragment's three view fields by layout id when constructed and sets them to null on
 * unbind. A second unbind throws IllegalStateException, because the first one clears the target
 * reference.
 */
package com.alvivik.szwh.ui.home.message.tip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class TipMsgFragment_ViewBinding implements Unbinder {
  private TipMsgFragment target;

  public TipMsgFragment_ViewBinding(TipMsgFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes it throw, with the
    // quoted field name in the message.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.msgLoading, "field 'loadingLayout'", LoadingLayout.class);
    target.rcType = Utils.findRequiredViewAsType(source, R.id.recycler_tab_item, "field 'rcType'", RecyclerView.class);
    target.rcContent = Utils.findRequiredViewAsType(source, R.id.super_recycle_list_item, "field 'rcContent'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    TipMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.rcType = null;
    target.rcContent = null;
  }
}
