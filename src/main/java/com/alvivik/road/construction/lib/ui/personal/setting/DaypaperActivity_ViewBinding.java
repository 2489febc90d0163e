package com.alvivik.road.construction.lib.ui.personal.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class DaypaperActivity_ViewBinding implements Unbinder {
  private DaypaperActivity target;

  @UiThread
  public DaypaperActivity_ViewBinding(DaypaperActivity target) {
    // Looks views up in the window's decor view, so it must run after the content view is set.
    // Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaypaperActivity_ViewBinding(DaypaperActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_daypaper, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expand_view_daypaper, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaypaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references so the activity no longer holds them once unbound.
    target.superRecyclerView = null;
    target.expandableListView = null;
  }
}
