/*
 * ButterKnife binding for VideoPlayerActivity. The constructor finds ijk_player_view in the given
 * view and stores it in target.playerView, and unbind clears that field. Unbind works once; a
 * second call throws.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import android.view.View;

import tv.danmaku.ijk.media.widget.media.IjkVideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.alvivik.road.construction.lib.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // With no source view given, the lookup starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type; the quoted string
    // names the field in that error.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.ijk_player_view, "field 'playerView'", IjkVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
  }
}
