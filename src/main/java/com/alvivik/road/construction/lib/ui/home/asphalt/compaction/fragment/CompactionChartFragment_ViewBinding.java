package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewLayout;

public class CompactionChartFragment_ViewBinding implements Unbinder {
  private CompactionChartFragment target;

  @UiThread
  public CompactionChartFragment_ViewBinding(CompactionChartFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the view is missing or is not a PopupViewLayout.
    target.popupViewItemLayout = Utils.findRequiredViewAsType(source, R.id.popup_view_item, "field 'popupViewItemLayout'", PopupViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompactionChartFragment target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupViewItemLayout = null;
  }
}
