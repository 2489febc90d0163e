/*
 * Binds views of the recommendation detail layout into RecommendDetailActivity's fields and sends
 * clicks on three of them to the activity's onClick. The constructor looks up each view by
 * resource id under the source view and casts it to the field's type. It keeps the three clickable
 * views in its own fields so unbind can detach their listeners. The one-argument constructor
 * searches the window's decor view, so the activity's layout must already be set. unbind clears
 * everything once, and a second call throws IllegalStateException.
 */
package com.alvivik.szwh.ui.home.projectcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

public class RecommendDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private RecommendDetailActivity target;

  /**
   * Held only so unbind can remove the click listeners after the target's own fields have been
   * nulled.
   */
  private View sendView;
  private View likeView;
  private View commentView;

  public RecommendDetailActivity_ViewBinding(RecommendDetailActivity target) {
    // Searching from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendDetailActivity_ViewBinding(final RecommendDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given type, and
    // the message names the field.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rel_home_layout, "field 'mainLayout'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview_recommend, "field 'nestedScrollView'", NestedScrollView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_input_comment, "field 'editText'", NoInterceptEventEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_recommend_list, "field 'recyclerView'", RecyclerView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.lin_input_comment, "field 'commentLayout'", NestedScrollView.class);
    // The untyped lookup is used here because the same view also receives a listener; castView
    // then types it for the field.
    view = Utils.findRequiredView(source, R.id.text_recommend_send, "field 'textSend' and method 'onClick'");
    target.textSend = Utils.castView(view, R.id.text_recommend_send, "field 'textSend'", TextView.class);
    sendView = view;
    // ButterKnife's debouncing listener suppresses repeat clicks posted in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call the same target.onClick and pass along the view that was
        // clicked.
        target.onClick(clicked);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_recommend_title, "field 'textTitle'", TextView.class);
    target.textOrignal = Utils.findRequiredViewAsType(source, R.id.text_recommend_roignal, "field 'textOrignal'", TextView.class);
    target.imagePic = Utils.findRequiredViewAsType(source, R.id.image_recommend_pic, "field 'imagePic'", ImageView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.video_recommend, "field 'player'", StandardGSYVideoPlayer.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_recommend_content, "field 'textContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_thump_like, "field 'textThumlike' and method 'onClick'");
    target.textThumlike = Utils.castView(view, R.id.text_thump_like, "field 'textThumlike'", TextView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pro_comment, "field 'textComment' and method 'onClick'");
    target.textComment = Utils.castView(view, R.id.text_pro_comment, "field 'textComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textCommentCount = Utils.findRequiredViewAsType(source, R.id.text_recommend_comcount, "field 'textCommentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.nestedScrollView = null;
    target.editText = null;
    target.recyclerView = null;
    target.commentLayout = null;
    target.textSend = null;
    target.textTitle = null;
    target.textOrignal = null;
    target.imagePic = null;
    target.player = null;
    target.textContent = null;
    target.textThumlike = null;
    target.textComment = null;
    target.textCommentCount = null;

    // Removing the listeners drops the anonymous classes' references to target, so these views no
    // longer call into the activity.
    sendView.setOnClickListener(null);
    sendView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
