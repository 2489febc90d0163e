/*
 * Binds three views of a TestNewHammer screen onto its fields and clears them again, in the
 * ButterKnife unbinder pattern. The one-argument constructor looks the views up under the activity
 * window's decor view, and the two-argument one takes any root view. unbind must come after
 * binding, and only once.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class TestNewHammer_ViewBinding implements Unbinder {
  private TestNewHammer target;

  public TestNewHammer_ViewBinding(TestNewHammer target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestNewHammer_ViewBinding(TestNewHammer target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_steel_recycler, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.relEmptyView = Utils.findRequiredViewAsType(source, R.id.lin_empty_view, "field 'relEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TestNewHammer target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.smartRefreshLayout = null;
    target.relEmptyView = null;
  }
}
