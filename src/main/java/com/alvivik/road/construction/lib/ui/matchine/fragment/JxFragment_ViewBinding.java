/*
 * Binds the two view fields of JxFragment from an inflated layout and clears them again on unbind.
 * The constructor uses required-view lookups, which throw if an id is absent or the view has
 * another type. unbind may run only once.
 */
package com.alvivik.road.construction.lib.ui.matchine.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class JxFragment_ViewBinding implements Unbinder {
  private JxFragment target;

  public JxFragment_ViewBinding(JxFragment target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expand_view, "field 'expandableListView'", ExpandableListView.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycleview_matchine, "field 'superRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JxFragment target = this.target;
    // A null target means the bindings were already released, so a second unbind throws instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.superRecyclerView = null;
  }
}
