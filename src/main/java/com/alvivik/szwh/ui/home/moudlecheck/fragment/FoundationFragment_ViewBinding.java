/*
 * Binds FoundationFragment's views. After the superclass binds the inherited views, it sets
 * childLayout and attaches a debounced click listener to ten views. Each listener forwards the
 * clicked view to target.onClick, so the fragment tells the views apart by id. Each of these views
 * is kept in a field so unbind() can detach its listener; unbind() clears this class's bindings
 * first and calls super.unbind() last, the reverse of the constructor's order.
 */
package com.alvivik.szwh.ui.home.moudlecheck.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class FoundationFragment_ViewBinding extends OnSiteLazyFragment_ViewBinding {
  /**
   * A separate reference from the superclass's; null means this level is already unbound.
   */
  private FoundationFragment target;

  /**
   * These views are kept only so unbind() can remove their listeners.
   */
  private View textCreateYpid;
  private View imageAddGroup;
  private View imageAddChild;
  private View linGroupType;
  private View textOnsiteReset;
  private View textOnsiteCache;
  private View textOnsiteSubmit;
  private View linAddPoint;
  private View imageDeleteDynamic;
  private View textShowNumer;

  public FoundationFragment_ViewBinding(final FoundationFragment target, View source) {
    // Runs first so the inherited bindings exist before this class adds its own.
    super(target, source);

    this.target = target;

    // Throws if rel_child_layout is missing or is not a RelativeLayout.
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.rel_child_layout, "field 'childLayout'", RelativeLayout.class);
    View view;
    // The description string only appears in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.text_create_ypid, "method 'onClick'");
    textCreateYpid = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_add_group, "method 'onClick'");
    imageAddGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_add_child, "method 'onClick'");
    imageAddChild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_group_type, "method 'onClick'");
    linGroupType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_onsite_reset, "method 'onClick'");
    textOnsiteReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_onsite_cache, "method 'onClick'");
    textOnsiteCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_onsite_submit, "method 'onClick'");
    textOnsiteSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_add_point, "method 'onClick'");
    linAddPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_delete_dynamic, "method 'onClick'");
    imageDeleteDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_show_numer, "method 'onClick'");
    textShowNumer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoundationFragment target = this.target;
    // Calling unbind() twice throws here, before anything is cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childLayout = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    textCreateYpid.setOnClickListener(null);
    textCreateYpid = null;
    imageAddGroup.setOnClickListener(null);
    imageAddGroup = null;
    imageAddChild.setOnClickListener(null);
    imageAddChild = null;
    linGroupType.setOnClickListener(null);
    linGroupType = null;
    textOnsiteReset.setOnClickListener(null);
    textOnsiteReset = null;
    textOnsiteCache.setOnClickListener(null);
    textOnsiteCache = null;
    textOnsiteSubmit.setOnClickListener(null);
    textOnsiteSubmit = null;
    linAddPoint.setOnClickListener(null);
    linAddPoint = null;
    imageDeleteDynamic.setOnClickListener(null);
    imageDeleteDynamic = null;
    textShowNumer.setOnClickListener(null);
    textShowNumer = null;

    // The superclass is unbound last, after this class has released its own views.
    super.unbind();
  }
}
