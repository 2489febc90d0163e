/*
 * Binds CameraPreviewActivity's views and click handlers from a root view and releases them again.
 * The one-argument constructor uses the activity's decor view as that root. Each required view is
 * looked up by id and cast to the field's type, and both buttons get debounced listeners that pass
 * the click to the activity's onClick. unbind clears every field and listener and may run only
 * once.
 */
package com.alvivik.szwh.ui.home.projectcircle.mycamera;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.alvivik.baselib.picture.HackyViewPager;
import com.alvivik.szwh.R;

public class CameraPreviewActivity_ViewBinding implements Unbinder {
  private CameraPreviewActivity target;

  /**
   * Kept so unbind can remove this button's listener; view7f090c32 does the same for the reply
   * button.
   */
  private View view7f090c1b;

  private View view7f090c32;

  public CameraPreviewActivity_ViewBinding(CameraPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraPreviewActivity_ViewBinding(final CameraPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", HackyViewPager.class);
    target.textShowpos = Utils.findRequiredViewAsType(source, R.id.text_show_pos, "field 'textShowpos'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_photo_content, "field 'textContent'", TextView.class);
    target.textPhototime = Utils.findRequiredViewAsType(source, R.id.text_photo_time, "field 'textPhototime'", TextView.class);
    target.showVideo = Utils.findRequiredViewAsType(source, R.id.lin_show_play_video, "field 'showVideo'", LinearLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_player_view_photo, "field 'playerView'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.text_delete_camera, "method 'onClick'");
    view7f090c1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_find_reply, "method 'onClick'");
    view7f090c32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraPreviewActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.textShowpos = null;
    target.textContent = null;
    target.textPhototime = null;
    target.showVideo = null;
    target.playerView = null;

    // The listeners are detached so the buttons no longer hold the activity after unbinding.
    view7f090c1b.setOnClickListener(null);
    view7f090c1b = null;
    view7f090c32.setOnClickListener(null);
    view7f090c32 = null;
  }
}
