/*
 * Binds DailyListActivity's five view fields to views found by id, then sets them back to null on
 * unbind.
 */
package com.alvivik.szwh.ui.home.home.daily;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;

public class DailyListActivity_ViewBinding implements Unbinder {
  private DailyListActivity target;

  @UiThread
  public DailyListActivity_ViewBinding(DailyListActivity target) {
    // With no source given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyListActivity_ViewBinding(DailyListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.opStartTime = Utils.findRequiredViewAsType(source, R.id.option_start_time, "field 'opStartTime'", OptionLayout.class);
    target.opEndTime = Utils.findRequiredViewAsType(source, R.id.option_end_time, "field 'opEndTime'", OptionLayout.class);
    target.rcNotify = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rcNotify'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DailyListActivity target = this.target;
    // A second unbind throws; the target is cleared first, so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.opStartTime = null;
    target.opEndTime = null;
    target.rcNotify = null;
    target.refreshLayout = null;
  }
}
