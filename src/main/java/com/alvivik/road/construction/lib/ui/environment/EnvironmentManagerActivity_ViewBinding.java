/*
 * Binds the recycler view of EnvironmentManagerActivity and sends clicks on the title back view to
 * its onClick. unbind clears the field and listener and may run only once; a second call throws.
 */
package com.alvivik.road.construction.lib.ui.environment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class EnvironmentManagerActivity_ViewBinding implements Unbinder {
  private EnvironmentManagerActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View backView;

  @UiThread
  public EnvironmentManagerActivity_ViewBinding(EnvironmentManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentManagerActivity_ViewBinding(final EnvironmentManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_weather, "field 'superRecyclerView'", SuperRecyclerView.class);
    // The back view is only a click source and has no field; the lookup still throws if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.rel_title_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentManagerActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
