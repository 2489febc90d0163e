/*
 * Binds the four annotated views of ProjectQualityActivity into its fields by id and clears them
 * again on unbind.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ProjectQualityActivity_ViewBinding implements Unbinder {
  private ProjectQualityActivity target;

  @UiThread
  public ProjectQualityActivity_ViewBinding(ProjectQualityActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectQualityActivity_ViewBinding(ProjectQualityActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or has another type.
    target.filterLayoutTender = Utils.findRequiredViewAsType(source, R.id.filter_layout_tender, "field 'filterLayoutTender'", PopupViewFilterLayout.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.filterLayoutType = Utils.findRequiredViewAsType(source, R.id.filter_layout_type, "field 'filterLayoutType'", PopupViewFilterLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectQualityActivity target = this.target;
    // A second unbind throws. The target is dropped before the fields are cleared, so the binding
    // no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterLayoutTender = null;
    target.tvSelectDate = null;
    target.filterLayoutType = null;
    target.recyclerView = null;
  }
}
