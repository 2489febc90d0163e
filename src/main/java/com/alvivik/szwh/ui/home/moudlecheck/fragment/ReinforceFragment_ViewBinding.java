/*
 * Binds ReinforceFragment's views after its superclass binding has bound the inherited ones, then
 * attaches one debouncing click listener to each of nine views, all calling target.onClick. Each
 * clickable view is kept in a field so unbind can remove its listener. unbind undoes the work in
 * reverse: it drops the target, clears childLayout, detaches and forgets the nine listeners, and
 * only then lets the superclass clear the inherited bindings.
 */
package com.alvivik.szwh.ui.home.moudlecheck.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

/**
 * ButterKnife binding of ReinforceFragment (its @BindView and @OnClick), written as the annotation processor
 * writes the others: the superclass binds the inherited views first.
 */
public class ReinforceFragment_ViewBinding extends OnSiteLazyFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ReinforceFragment target;

  /**
   * The nine clickable views are held only so unbind can detach their listeners; none is assigned
   * into the fragment.
   */
  private View textCreateYpid;
  private View textShowNumer;
  private View textOnsiteCache;
  private View textOnsiteSubmit;
  private View textOnsiteReset;
  private View imageAddGroup;
  private View linGroupType;
  private View linAddPoint;
  private View imageDeleteDynamic;

  public ReinforceFragment_ViewBinding(final ReinforceFragment target, View source) {
    // Must run first: the superclass binds the views ReinforceFragment inherits, and unbind
    // mirrors this by calling super.unbind last.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or if the view is not a
    // RelativeLayout, so a layout change surfaces here rather than as a later null.
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.rel_child_layout, "field 'childLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_create_ypid, "method 'onClick'");
    textCreateYpid = view;
    // DebouncingOnClickListener drops a second click that arrives before the next frame, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick with the tapped view, so that method must tell
        // them apart by view id; a new id added here also needs a branch there.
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
    view = Utils.findRequiredView(source, R.id.text_onsite_reset, "method 'onClick'");
    textOnsiteReset = view;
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
    view = Utils.findRequiredView(source, R.id.lin_group_type, "method 'onClick'");
    linGroupType = view;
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
  }

  /**
   * Releases the fragment's references so the view tree can be collected after the fragment's
   * views are destroyed.
   */
  @Override
  public void unbind() {
    ReinforceFragment target = this.target;
    // A second unbind call throws instead of silently passing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // childLayout is the only field this class assigns into the fragment, so it is the only one
    // reset here.
    target.childLayout = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // listener that points back at the fragment.
    textCreateYpid.setOnClickListener(null);
    textCreateYpid = null;
    textShowNumer.setOnClickListener(null);
    textShowNumer = null;
    textOnsiteCache.setOnClickListener(null);
    textOnsiteCache = null;
    textOnsiteSubmit.setOnClickListener(null);
    textOnsiteSubmit = null;
    textOnsiteReset.setOnClickListener(null);
    textOnsiteReset = null;
    imageAddGroup.setOnClickListener(null);
    imageAddGroup = null;
    linGroupType.setOnClickListener(null);
    linGroupType = null;
    linAddPoint.setOnClickListener(null);
    linAddPoint = null;
    imageDeleteDynamic.setOnClickListener(null);
    imageDeleteDynamic = null;

    // Runs last so the inherited bindings are cleared after this class's own, the reverse of the
    // constructor.
    super.unbind();
  }
}
