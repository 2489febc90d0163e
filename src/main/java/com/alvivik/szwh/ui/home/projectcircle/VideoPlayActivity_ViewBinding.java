/*
 * Fills VideoPlayActivity's playerView from the view tree and clears it again, through
 * ButterKnife's Unbinder. The one-argument constructor searches the window's decor view, where
 * video_player_view must exist as a StandardGSYVideoPlayer. unbind may run only once: a second
 * call finds target null and throws.
 */
package com.alvivik.szwh.ui.home.projectcircle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.alvivik.szwh.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_player_view, "field 'playerView'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
  }
}
