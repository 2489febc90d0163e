/*
 * Binds the activity's four view fields by id from the given root view and wires the
 * text_cache_show_params view to the activity's onClick through a debouncing listener. unbind
 * clears those fields and the click listener; calling it a second time throws.
 */
package com.alvivik.szwh.ui.home.engineering;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvivik.szwh.R;

public class GcwlActivity_ViewBinding implements Unbinder {
  private GcwlActivity target;

  /**
   * Holds the clicked view so that unbind can detach its listener.
   */
  private View view7f090bba;

  /**
   * Uses the window's decor view as the root in which the ids are looked up.
   */
  public GcwlActivity_ViewBinding(GcwlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GcwlActivity_ViewBinding(final GcwlActivity target, View source) {
    this.target = target;

    View view;
    target.rlLine = Utils.findRequiredViewAsType(source, R.id.rl_line, "field 'rlLine'", RelativeLayout.class);
    target.rcType = Utils.findRequiredViewAsType(source, R.id.rc_type, "field 'rcType'", RecyclerView.class);
    target.rcGcwl = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rcGcwl'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.text_cache_show_params, "method 'onClick'");
    view7f090bba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GcwlActivity target = this.target;
    // target is nulled after the first unbind, so this check makes a repeated unbind fail rather
    // than silently pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLine = null;
    target.rcType = null;
    target.rcGcwl = null;
    target.refreshLayout = null;

    view7f090bba.setOnClickListener(null);
    view7f090bba = null;
  }
}
