/*
 * Connects a HomeFragmentActivity to its views. The constructor looks up each view by resource id
 * under a root view, casts it and stores it in the activity's fields. It also routes clicks on the
 * four tab layouts to the activity's onTabClick. Those four views are also held here so that
 * unbind can remove their listeners. unbind nulls every field it set and may run once per binding;
 * a second call finds no target and throws.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

public class HomeFragmentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private HomeFragmentActivity target;

  /**
   * Held only so unbind can detach the click listener; the next three fields serve the same
   * purpose for the other tabs.
   */
  private View integrateQueryView;

  private View homepageView;

  private View discussionGroupView;

  private View meView;

  @UiThread
  public HomeFragmentActivity_ViewBinding(HomeFragmentActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeFragmentActivity_ViewBinding(final HomeFragmentActivity target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing under source or the view has another type;
    // the quoted text names the field in that error.
    target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_content_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
    View view;
    // Each tab view is found once, then cast for the field, kept for unbind and given a listener,
    // so the same view serves all three uses.
    view = Utils.findRequiredView(source, R.id.layout_integrate_query, "field 'layoutIntegrateQuery' and method 'onTabClick'");
    target.layoutIntegrateQuery = Utils.castView(view, R.id.layout_integrate_query, "field 'layoutIntegrateQuery'", RelativeLayout.class);
    integrateQueryView = view;
    // The debouncing listener ignores a click that arrives before the main thread runs its pending
    // reset, so a quick double tap reaches onTabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // All four tabs call the same onTabClick and pass in the clicked view.
    view = Utils.findRequiredView(source, R.id.layout_homepage, "field 'layoutHomepage' and method 'onTabClick'");
    target.layoutHomepage = Utils.castView(view, R.id.layout_homepage, "field 'layoutHomepage'", RelativeLayout.class);
    homepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_discussion_group, "field 'layoutDiscussionGroup' and method 'onTabClick'");
    target.layoutDiscussionGroup = Utils.castView(view, R.id.layout_discussion_group, "field 'layoutDiscussionGroup'", RelativeLayout.class);
    discussionGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_me, "field 'layoutMe' and method 'onTabClick'");
    target.layoutMe = Utils.castView(view, R.id.layout_me, "field 'layoutMe'", RelativeLayout.class);
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // Icons and labels get fields but no listeners, so no reference to them is kept here.
    target.imgIntegrateQuery = Utils.findRequiredViewAsType(source, R.id.img_integrate_query, "field 'imgIntegrateQuery'", ImageView.class);
    target.imgHomepage = Utils.findRequiredViewAsType(source, R.id.img_homepage, "field 'imgHomepage'", ImageView.class);
    target.imgDiscussionGroup = Utils.findRequiredViewAsType(source, R.id.img_discussion_group, "field 'imgDiscussionGroup'", ImageView.class);
    target.imgMe = Utils.findRequiredViewAsType(source, R.id.img_me, "field 'imgMe'", ImageView.class);
    target.tvIntegrateQuery = Utils.findRequiredViewAsType(source, R.id.tv_integrate_query, "field 'tvIntegrateQuery'", TextView.class);
    target.tvHomepage = Utils.findRequiredViewAsType(source, R.id.tv_homepage, "field 'tvHomepage'", TextView.class);
    target.tvDiscussionGroup = Utils.findRequiredViewAsType(source, R.id.tv_discussion_group, "field 'tvDiscussionGroup'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentActivity target = this.target;
    // A second unbind reaches this point with target already null and throws rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dispatchViewPager = null;
    target.layoutIntegrateQuery = null;
    target.layoutHomepage = null;
    target.layoutDiscussionGroup = null;
    target.layoutMe = null;
    target.imgIntegrateQuery = null;
    target.imgHomepage = null;
    target.imgDiscussionGroup = null;
    target.imgMe = null;
    target.tvIntegrateQuery = null;
    target.tvHomepage = null;
    target.tvDiscussionGroup = null;
    target.tvMe = null;

    // Removing each listener drops the anonymous class's captured reference to the activity held
    // by that view.
    integrateQueryView.setOnClickListener(null);
    integrateQueryView = null;
    homepageView.setOnClickListener(null);
    homepageView = null;
    discussionGroupView.setOnClickListener(null);
    discussionGroupView = null;
    meView.setOnClickListener(null);
    meView = null;
  }
}
