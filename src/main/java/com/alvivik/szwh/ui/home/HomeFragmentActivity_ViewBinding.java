/*
 * Connects the views of the home screen to fields of HomeFragmentActivity and sends clicks on the
 * five tab layouts to its onTabClick. The constructor looks up each view under the given root.
 * Each lookup fails with an exception naming the field when the view is missing or of the wrong
 * type. The binding keeps its own reference to each clickable view. This lets unbind remove the
 * listeners after it has nulled the activity's fields. unbind may run only once per binding.
 */
package com.alvivik.szwh.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;

public class HomeFragmentActivity_ViewBinding implements Unbinder {
  private HomeFragmentActivity target;

  /**
   * The five clickable tab views are kept here, apart from the activity's fields, because unbind
   * nulls those fields before it clears the listeners.
   */
  private View homepageView;

  private View messageView;

  private View applicationView;

  private View discussionGroupView;

  private View meView;

  /**
   * Uses the window's decor view as the root, so every id below must exist somewhere in the
   * activity's layout.
   */
  public HomeFragmentActivity_ViewBinding(HomeFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every click listener created below captures it.
   */
  public HomeFragmentActivity_ViewBinding(final HomeFragmentActivity target, View source) {
    this.target = target;

    View view;
    target.dispatchViewPager =
        Utils.findRequiredViewAsType(
            source, R.id.layout_content_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
    // This view becomes both the layoutHomepage field and a click target. It is looked up once as
    // a plain View and then cast, so a single id lookup serves both roles.
    view =
        Utils.findRequiredView(source, R.id.layout_homepage, "field 'layoutHomepage' and method 'onTabClick'");
    target.layoutHomepage = Utils.castView(view, R.id.layout_homepage, "field 'layoutHomepage'", RelativeLayout.class);
    homepageView = view;
    // DebouncingOnClickListener drops a click that arrives soon after another one, which keeps a
    // quick double tap from switching tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five tabs call the same onTabClick with the clicked view, so that method has to tell
        // the tabs apart by the view it receives.
        target.onTabClick(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onTabClick'");
    target.layoutMessage = Utils.castView(view, R.id.layout_message, "field 'layoutMessage'", RelativeLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.layout_application, "field 'layoutApplication' and method 'onTabClick'");
    target.layoutApplication = Utils.castView(view, R.id.layout_application, "field 'layoutApplication'", RelativeLayout.class);
    applicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.layout_discussion_group, "field 'layoutDiscussionGroup' and method 'onTabClick'");
    target.layoutDiscussionGroup = Utils.castView(view, R.id.layout_discussion_group, "field 'layoutDiscussionGroup'", RelativeLayout.class);
    discussionGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.layout_me, "field 'layoutMe' and method 'onTabClick'");
    target.layoutMe = Utils.castView(view, R.id.layout_me, "field 'layoutMe'", RelativeLayout.class);
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // The tab icons and labels are only bound and get no listeners. Clicks reach the enclosing tab
    // layouts instead.
    target.imgHomepage = Utils.findRequiredViewAsType(source, R.id.img_homepage, "field 'imgHomepage'", ImageView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.imgApplication = Utils.findRequiredViewAsType(source, R.id.img_application, "field 'imgApplication'", ImageView.class);
    target.imgDiscussionGroup = Utils.findRequiredViewAsType(source, R.id.img_discussion_group, "field 'imgDiscussionGroup'", ImageView.class);
    target.imgMe = Utils.findRequiredViewAsType(source, R.id.img_me, "field 'imgMe'", ImageView.class);
    target.tvHomepage = Utils.findRequiredViewAsType(source, R.id.tv_homepage, "field 'tvHomepage'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvApplication = Utils.findRequiredViewAsType(source, R.id.tv_application, "field 'tvApplication'", TextView.class);
    target.tvDiscussionGroup = Utils.findRequiredViewAsType(source, R.id.tv_discussion_group, "field 'tvDiscussionGroup'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    // msgView is bound as a plain View with no cast, so any view type with this id is accepted.
    target.msgView = Utils.findRequiredView(source, R.id.show_msg_state, "field 'msgView'");
  }

  @Override
  public void unbind() {
    HomeFragmentActivity target = this.target;
    // A second call to unbind fails, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before it clears the activity's fields, so the activity is
    // no longer reachable from here once unbinding starts.
    this.target = null;

    target.dispatchViewPager = null;
    target.layoutHomepage = null;
    target.layoutMessage = null;
    target.layoutApplication = null;
    target.layoutDiscussionGroup = null;
    target.layoutMe = null;
    target.imgHomepage = null;
    target.imgMessage = null;
    target.imgApplication = null;
    target.imgDiscussionGroup = null;
    target.imgMe = null;
    target.tvHomepage = null;
    target.tvMessage = null;
    target.tvApplication = null;
    target.tvDiscussionGroup = null;
    target.tvMe = null;
    target.msgView = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer hold on to the activity.
    homepageView.setOnClickListener(null);
    homepageView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    applicationView.setOnClickListener(null);
    applicationView = null;
    discussionGroupView.setOnClickListener(null);
    discussionGroupView = null;
    meView.setOnClickListener(null);
    meView = null;
  }
}
