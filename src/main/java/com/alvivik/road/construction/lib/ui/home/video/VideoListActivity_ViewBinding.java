/*
 * Binds VideoListActivity's recyclerViewVideo to the view with id recyclerview_video, and clears
 * it again on unbind. With no source view, the lookup runs under the window's decor view.
 * Butterknife's findRequiredViewAsType throws when the view is missing or has another type.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    this.target = target;

    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerview_video, "field 'recyclerViewVideo'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // unbind works once; a second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewVideo = null;
  }
}
