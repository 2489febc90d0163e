package com.alvivik.szwh.ui.home.home.todolist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;

public class TodoBaseActivity_ViewBinding implements Unbinder {
  private TodoBaseActivity target;

  private View tabOneClick;

  private View tabTwoClick;

  private View tabThreeClick;

  /**
   * With no root view given, lookups search the window's decor view, which covers the whole
   * activity layout.
   */
  @UiThread
  public TodoBaseActivity_ViewBinding(TodoBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodoBaseActivity_ViewBinding(final TodoBaseActivity target, View source) {
    this.target = target;

    target.cursorIv = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'cursorIv'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler; the view is found first and then
    // cast to a FrameLayout.
    view = Utils.findRequiredView(source, R.id.lin_tab_push, "field 'tabOne' and method 'onClick'");
    target.tabOne = Utils.castView(view, R.id.lin_tab_push, "field 'tabOne'", FrameLayout.class);
    tabOneClick = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another, so
    // fast repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_yjmsg, "field 'tabTwo' and method 'onClick'");
    target.tabTwo = Utils.castView(view, R.id.lin_tab_yjmsg, "field 'tabTwo'", FrameLayout.class);
    tabTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_three, "field 'tabThree' and method 'onClick'");
    target.tabThree = Utils.castView(view, R.id.lin_tab_three, "field 'tabThree'", FrameLayout.class);
    tabThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOneNum = Utils.findRequiredViewAsType(source, R.id.view_msg_one, "field 'tvOneNum'", TextView.class);
    target.tvTwoNum = Utils.findRequiredViewAsType(source, R.id.view_msg_notify, "field 'tvTwoNum'", TextView.class);
    target.tvThreeNum = Utils.findRequiredViewAsType(source, R.id.view_msg_three, "field 'tvThreeNum'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.message_view_pager, "field 'viewPager'", DispatchViewPager.class);
    target.textFragmentOne = Utils.findRequiredViewAsType(source, R.id.text_frament_one, "field 'textFragmentOne'", TextView.class);
    target.textFragmentTwo = Utils.findRequiredViewAsType(source, R.id.text_show_yj, "field 'textFragmentTwo'", TextView.class);
    target.textFragmentThree = Utils.findRequiredViewAsType(source, R.id.text_show_three, "field 'textFragmentThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoBaseActivity target = this.target;
    // A second unbind call throws; target is cleared before the fields so this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cursorIv = null;
    target.tabOne = null;
    target.tabTwo = null;
    target.tabThree = null;
    target.tvOneNum = null;
    target.tvTwoNum = null;
    target.tvThreeNum = null;
    target.viewPager = null;
    target.textFragmentOne = null;
    target.textFragmentTwo = null;
    target.textFragmentThree = null;

    // Removing the listeners stops the views from holding the inner click objects, which refer to
    // the activity.
    tabOneClick.setOnClickListener(null);
    tabOneClick = null;
    tabTwoClick.setOnClickListener(null);
    tabTwoClick = null;
    tabThreeClick.setOnClickListener(null);
    tabThreeClick = null;
  }
}
