/*
 * Binds the activity's view fields and its filter-confirm click, and clears them again on unbind.
 * Each layout id is looked up in the source view, which defaults to the window's decor view. The
 * found view is assigned to the matching field, and choose_btn_sure is wired to the activity's
 * onClick through a debouncing listener. unbind nulls the same fields, detaches the listener and
 * throws if called a second time.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class VideoSgActivity_ViewBinding implements Unbinder {
  private VideoSgActivity target;

  private View chooseBtnSure;

  @UiThread
  public VideoSgActivity_ViewBinding(VideoSgActivity target) {
    // Without an explicit source, views are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSgActivity_ViewBinding(final VideoSgActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife fails at bind time if the id is missing, and the quoted
    // text names the field in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.layoutRightFilter = Utils.findRequiredView(source, R.id.layout_right_filter, "field 'layoutRightFilter'");
    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerview_video, "field 'recyclerViewVideo'", SuperRecyclerView.class);
    target.formTender = Utils.findRequiredViewAsType(source, R.id.form_left_choose_tender, "field 'formTender'", FormActionLayout.class);
    target.formChooseArea = Utils.findRequiredViewAsType(source, R.id.form_left_choose_area, "field 'formChooseArea'", FormActionLayout.class);
    target.formChooseVideoName = Utils.findRequiredViewAsType(source, R.id.form_left_choose_video_name, "field 'formChooseVideoName'", FormActionLayout.class);
    target.formChooseVideoType = Utils.findRequiredViewAsType(source, R.id.form_left_choose_video_type, "field 'formChooseVideoType'", FormActionLayout.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.video_full_screen, "field 'fullScreen'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.choose_btn_sure, "method 'onClick'");
    chooseBtnSure = view;
    // DebouncingOnClickListener drops a rapid repeat click, so the refresh and drawer toggle run
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSgActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.layoutRightFilter = null;
    target.recyclerViewVideo = null;
    target.formTender = null;
    target.formChooseArea = null;
    target.formChooseVideoName = null;
    target.formChooseVideoType = null;
    target.fullScreen = null;

    // Removing the listener stops the button holding a reference to the activity after unbind.
    chooseBtnSure.setOnClickListener(null);
    chooseBtnSure = null;
  }
}
