package com.alvivik.szwh.ui.home.processinspection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;

/**
 * Connects an InspectBaseActivity to its views: it looks up each bound field by id inside a root
 * view and casts it. Clicks on the three tab headers are routed to target.onClick. unbind releases
 * the fields and listeners, and may be called only once.
 */
public class InspectBaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private InspectBaseActivity target;

  /**
   * The three header views are kept so unbind can remove their click listeners.
   */
  private View tabPushView;
  private View tabYjmsgView;
  private View tabThreeView;

  public InspectBaseActivity_ViewBinding(InspectBaseActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InspectBaseActivity_ViewBinding(final InspectBaseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or the view has a
    // different type.
    target.cursorIv = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'cursorIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_tab_push, "field 'tabPush' and method 'onClick'");
    target.tabPush = Utils.castView(view, R.id.lin_tab_push, "field 'tabPush'", FrameLayout.class);
    tabPushView = view;
    // Drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three headers call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_yjmsg, "field 'tabYjmsg' and method 'onClick'");
    target.tabYjmsg = Utils.castView(view, R.id.lin_tab_yjmsg, "field 'tabYjmsg'", FrameLayout.class);
    tabYjmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_three, "field 'tabThree' and method 'onClick'");
    target.tabThree = Utils.castView(view, R.id.lin_tab_three, "field 'tabThree'", FrameLayout.class);
    tabThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.message_view_pager, "field 'viewPager'", DispatchViewPager.class);
    target.textFragmentone = Utils.findRequiredViewAsType(source, R.id.text_frament_one, "field 'textFragmentone'", TextView.class);
    target.textFragmentwo = Utils.findRequiredViewAsType(source, R.id.text_show_yj, "field 'textFragmentwo'", TextView.class);
    target.textFragmenthree = Utils.findRequiredViewAsType(source, R.id.text_show_three, "field 'textFragmenthree'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectBaseActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees the bindings as already cleared.
    this.target = null;

    target.cursorIv = null;
    target.tabPush = null;
    target.tabYjmsg = null;
    target.tabThree = null;
    target.viewPager = null;
    target.textFragmentone = null;
    target.textFragmentwo = null;
    target.textFragmenthree = null;

    // The listeners capture the target activity, so removing them drops those references along
    // with the views.
    tabPushView.setOnClickListener(null);
    tabPushView = null;
    tabYjmsgView.setOnClickListener(null);
    tabYjmsgView = null;
    tabThreeView.setOnClickListener(null);
    tabThreeView = null;
  }
}
