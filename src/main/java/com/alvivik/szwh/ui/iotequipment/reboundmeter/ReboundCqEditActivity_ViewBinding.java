/*
 * Connects ReboundCqEditActivity's annotated fields and click handler to its views in the
 * ButterKnife way. The constructor finds the edit field and tip text in the source view and
 * assigns them to the activity. It also attaches debouncing click listeners to the three clickable
 * views, and each listener forwards to target.onClick. unbind later clears those fields and
 * listeners, and it can run only once.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

public class ReboundCqEditActivity_ViewBinding implements Unbinder {
  private ReboundCqEditActivity target;

  /**
   * Each clickable view is stored so that unbind can detach its listener.
   */
  private View view2131297559;

  private View view2131299571;

  private View view2131299569;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public ReboundCqEditActivity_ViewBinding(ReboundCqEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReboundCqEditActivity_ViewBinding(final ReboundCqEditActivity target, View source) {
    this.target = target;

    View view;
    // These lookups fail if the layout lacks one of these ids or the view has another type.
    target.optionEditCount = Utils.findRequiredViewAsType(source, R.id.option_edit_cq_count, "field 'optionEditCount'", NoInterceptEventEditText.class);
    target.textTipcontent = Utils.findRequiredViewAsType(source, R.id.text_tip_content, "field 'textTipcontent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_onsite_sure, "method 'onClick'");
    view2131299571 = view;
    // The debouncing listener suppresses rapid repeat taps before it calls target.onClick, so the
    // activity's switch picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_tip_icon, "method 'onClick'");
    view2131297559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_onsite_reset, "method 'onClick'");
    view2131299569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReboundCqEditActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionEditCount = null;
    target.textTipcontent = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    view2131299571.setOnClickListener(null);
    view2131299571 = null;
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131299569.setOnClickListener(null);
    view2131299569 = null;
  }
}
