/*
 * Binds HomeVideoActivity.playerView to the view with id video_player_view and clears it again on
 * unbind.
 */
package com.alvivik.szwh.ui.home.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.alvivik.szwh.R;

public class HomeVideoActivity_ViewBinding implements Unbinder {
  private HomeVideoActivity target;

  public HomeVideoActivity_ViewBinding(HomeVideoActivity target) {
    // Uses the window's decor view as the search root, so the lookup covers the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public HomeVideoActivity_ViewBinding(HomeVideoActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a StandardGSYVideoPlayer.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_player_view, "field 'playerView'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    HomeVideoActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
  }
}
