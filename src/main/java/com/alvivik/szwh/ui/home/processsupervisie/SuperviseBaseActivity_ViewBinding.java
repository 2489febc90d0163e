/*
 * Binds SuperviseBaseActivity to its layout: the constructor fills the activity's eight view
 * fields and hooks the three tab headers to its onClick(View) through debounced listeners. Each
 * tab header is looked up once and used both for its field and for its listener, and the same
 * views are kept here so unbind() can detach those listeners later. unbind() clears every bound
 * field and may be called only once.
 */
package com.alvivik.szwh.ui.home.processsupervisie;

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

public class SuperviseBaseActivity_ViewBinding implements Unbinder {
  private SuperviseBaseActivity target;

  /**
   * These three fields hold the tab header views, kept only so unbind() can clear their listeners.
   */
  private View view7f090776;

  private View view7f09077b;

  private View view7f090778;

  @UiThread
  public SuperviseBaseActivity_ViewBinding(SuperviseBaseActivity target) {
    // Binds against the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperviseBaseActivity_ViewBinding(final SuperviseBaseActivity target, View source) {
    this.target = target;

    View view;
    target.cursorIv = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'cursorIv'", ImageView.class);
    // One lookup serves both the field and the listener; castView then throws, naming tabPush, if
    // the view is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.lin_tab_push, "field 'tabPush' and method 'onClick'");
    target.tabPush = Utils.castView(view, R.id.lin_tab_push, "field 'tabPush'", FrameLayout.class);
    view7f090776 = view;
    // Repeat taps are dropped until the listener re-enables, so a quick double tap on a tab
    // requests its page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_yjmsg, "field 'tabYjmsg' and method 'onClick'");
    target.tabYjmsg = Utils.castView(view, R.id.lin_tab_yjmsg, "field 'tabYjmsg'", FrameLayout.class);
    view7f09077b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_three, "field 'tabThree' and method 'onClick'");
    target.tabThree = Utils.castView(view, R.id.lin_tab_three, "field 'tabThree'", FrameLayout.class);
    view7f090778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the lookups above, this throws at bind time if the id is missing or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.message_view_pager, "field 'viewPager'", DispatchViewPager.class);
    target.textFragmentOne = Utils.findRequiredViewAsType(source, R.id.text_frament_one, "field 'textFragmentOne'", TextView.class);
    target.textFragmentTwo = Utils.findRequiredViewAsType(source, R.id.text_show_yj, "field 'textFragmentTwo'", TextView.class);
    target.textFragmentThree = Utils.findRequiredViewAsType(source, R.id.text_show_three, "field 'textFragmentThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseBaseActivity target = this.target;
    // target is nulled right after this check, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cursorIv = null;
    target.tabPush = null;
    target.tabYjmsg = null;
    target.tabThree = null;
    target.viewPager = null;
    target.textFragmentOne = null;
    target.textFragmentTwo = null;
    target.textFragmentThree = null;

    // Detaching each listener releases the anonymous class that holds the activity.
    view7f090776.setOnClickListener(null);
    view7f090776 = null;
    view7f09077b.setOnClickListener(null);
    view7f09077b = null;
    view7f090778.setOnClickListener(null);
    view7f090778 = null;
  }
}
