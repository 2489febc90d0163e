/*
 * Binds ProjectSurveyBaseActivity's line image, three tab containers, pager and three tab texts
 * from a source view, and routes each tab's clicks to onClick. unbind clears the fields and
 * removes the listeners. Every id is required, so a layout missing any of them fails while binding
 * instead of leaving a null field.
 */
package com.alvivik.szwh.ui.home.home.project;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;

public class ProjectSurveyBaseActivity_ViewBinding implements Unbinder {
  private ProjectSurveyBaseActivity target;

  private View tabPushView;

  private View tabYjmsgView;

  private View tabThreeView;

  /**
   * Searches the whole window through the decor view.
   */
  public ProjectSurveyBaseActivity_ViewBinding(ProjectSurveyBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectSurveyBaseActivity_ViewBinding(final ProjectSurveyBaseActivity target, View source) {
    this.target = target;

    target.cursorIv = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'cursorIv'", ImageView.class);
    View view;
    // Each tab is looked up once and used both as a field, cast to FrameLayout, and as a click
    // source; the cast fails if the view is of another type.
    view = Utils.findRequiredView(source, R.id.lin_tab_push, "field 'tabPush' and method 'onClick'");
    target.tabPush = Utils.castView(view, R.id.lin_tab_push, "field 'tabPush'", FrameLayout.class);
    // Kept so that unbind can remove the listener after the field is cleared.
    tabPushView = view;
    // Debounced, so rapid repeat taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The pager and the three texts are only assigned; none of them gets a listener here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.message_view_pager, "field 'viewPager'", DispatchViewPager.class);
    target.textFragmentOne = Utils.findRequiredViewAsType(source, R.id.text_frament_one, "field 'textFragmentOne'", TextView.class);
    target.textFragmentTwo = Utils.findRequiredViewAsType(source, R.id.text_show_yj, "field 'textFragmentTwo'", TextView.class);
    target.textFragmentThree = Utils.findRequiredViewAsType(source, R.id.text_show_three, "field 'textFragmentThree'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectSurveyBaseActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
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

    // Listeners are removed through the stored views, not through the target's fields, which were
    // nulled above.
    tabPushView.setOnClickListener(null);
    tabPushView = null;
    tabYjmsgView.setOnClickListener(null);
    tabYjmsgView = null;
    tabThreeView.setOnClickListener(null);
    tabThreeView = null;
  }
}
