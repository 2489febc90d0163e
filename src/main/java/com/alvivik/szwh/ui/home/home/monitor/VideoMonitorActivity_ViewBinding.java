/*
 * Connects VideoMonitorActivity's annotated fields, and its list-button click, to views found in a
 * source view, and undoes this in unbind. Every lookup is required, so a layout missing one of the
 * ids fails at bind time instead of leaving a null field.
 */
package com.alvivik.szwh.ui.home.home.monitor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.popupview.PopupViewLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class VideoMonitorActivity_ViewBinding implements Unbinder {
  private VideoMonitorActivity target;

  private View imgVideoListView;

  /**
   * Uses the window's decor view as the search root, so ids are resolved across the whole activity
   * layout.
   */
  public VideoMonitorActivity_ViewBinding(VideoMonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoMonitorActivity_ViewBinding(final VideoMonitorActivity target, View source) {
    this.target = target;

    target.popupViewLayoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_popup_view_filter, "field 'popupViewLayoutFilter'", PopupViewLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.recyclerViewVideoList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerViewVideoList'", SuperRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_video_list, "method 'onViewClicked'");
    imgVideoListView = view;
    // The click passes through ButterKnife's debouncing listener, which drops rapid repeat clicks,
    // and then goes to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoMonitorActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupViewLayoutFilter = null;
    target.mapView = null;
    target.recyclerViewVideoList = null;

    // The view is kept only so that its listener can be detached here.
    imgVideoListView.setOnClickListener(null);
    imgVideoListView = null;
  }
}
