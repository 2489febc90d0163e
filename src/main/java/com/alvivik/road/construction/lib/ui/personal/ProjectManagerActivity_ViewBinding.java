/*
 * Connects four rows of the project-management screen to its onClick handler and disconnects them
 * on unbind. The constructor finds each row by id, keeps it in a field and sets a debouncing click
 * listener that forwards the clicked view to onClick. unbind clears the activity reference,
 * removes each listener and drops each stored view.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class ProjectManagerActivity_ViewBinding implements Unbinder {
  private ProjectManagerActivity target;

  /**
   * The four stored row views are kept only so that unbind can remove their listeners.
   */
  private View view2131428233;

  private View view2131428251;

  private View view2131428234;

  private View view2131428238;

  public ProjectManagerActivity_ViewBinding(ProjectManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectManagerActivity_ViewBinding(final ProjectManagerActivity target, View source) {
    this.target = target;

    View view;
    // If a row is missing, the lookup fails with a message naming onClick, and any rows after it
    // are not wired.
    view = Utils.findRequiredView(source, R.id.rel_computer_manager, "method 'onClick'");
    view2131428233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_work_platform, "method 'onClick'");
    view2131428251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_contract, "method 'onClick'");
    view2131428234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mall, "method 'onClick'");
    view2131428238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity has no bound fields to clear here, only the four listeners. A second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131428233.setOnClickListener(null);
    view2131428233 = null;
    view2131428251.setOnClickListener(null);
    view2131428251 = null;
    view2131428234.setOnClickListener(null);
    view2131428234 = null;
    view2131428238.setOnClickListener(null);
    view2131428238 = null;
  }
}
