/*
 * Binds SuperviseAddActivity to its layout: the constructor looks up ten views into the activity's
 * fields and attaches debounced click listeners to five more views, all of which forward to the
 * activity's single onClick(View). Those five clickable views are kept in this object's own fields
 * because unbind() must reach them again to detach the listeners. Construction needs the
 * activity's content view to be in place already, and unbind() may run only once, since a second
 * call throws.
 */
package com.alvivik.szwh.ui.home.processsupervisie;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.widget.SwitchView;

public class SuperviseAddActivity_ViewBinding implements Unbinder {
  private SuperviseAddActivity target;

  /**
   * Each of these five fields holds one clickable view found in the constructor, kept only so
   * unbind() can clear its listener.
   */
  private View view7f090588;

  private View view7f090589;

  private View view7f090e53;

  private View view7f090e78;

  private View view7f090fb1;

  @UiThread
  public SuperviseAddActivity_ViewBinding(SuperviseAddActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperviseAddActivity_ViewBinding(final SuperviseAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if the id is absent from
    // source or the view is not of the given class, so a layout change that drops or retypes one
    // of these views fails at bind time.
    target.opTitle = Utils.findRequiredViewAsType(source, R.id.option_title, "field 'opTitle'", NoInterceptEventEditText.class);
    target.opDate = Utils.findRequiredViewAsType(source, R.id.option_finish_date, "field 'opDate'", OptionLayout.class);
    target.opDistribute = Utils.findRequiredViewAsType(source, R.id.option_distribute, "field 'opDistribute'", OptionLayout.class);
    target.opDepartment = Utils.findRequiredViewAsType(source, R.id.option_department, "field 'opDepartment'", OptionLayout.class);
    target.switchImportant = Utils.findRequiredViewAsType(source, R.id.switch_important, "field 'switchImportant'", SwitchView.class);
    target.switchResult = Utils.findRequiredViewAsType(source, R.id.switch_result, "field 'switchResult'", SwitchView.class);
    target.rcAddCharge = Utils.findRequiredViewAsType(source, R.id.rc_add_charge, "field 'rcAddCharge'", RecyclerView.class);
    target.rcAddInformer = Utils.findRequiredViewAsType(source, R.id.rc_add_informer, "field 'rcAddInformer'", RecyclerView.class);
    target.rcAddTaskFile = Utils.findRequiredViewAsType(source, R.id.rc_add_task_file, "field 'rcAddTaskFile'", RecyclerView.class);
    target.etTaskDesc = Utils.findRequiredViewAsType(source, R.id.et_task_desc, "field 'etTaskDesc'", NoInterceptEventEditText.class);
    // The clickable views are not stored on the activity; onClick(View) tells them apart only by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_add_charge, "method 'onClick'");
    view7f090588 = view;
    // The debouncing wrapper ignores further clicks until it re-enables, so a quick double tap on
    // such a view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_former, "method 'onClick'");
    view7f090589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_task_file, "method 'onClick'");
    view7f090e53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f090e78 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view7f090fb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseAddActivity target = this.target;
    // target is nulled right after this check, so any second unbind() fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opTitle = null;
    target.opDate = null;
    target.opDistribute = null;
    target.opDepartment = null;
    target.switchImportant = null;
    target.switchResult = null;
    target.rcAddCharge = null;
    target.rcAddInformer = null;
    target.rcAddTaskFile = null;
    target.etTaskDesc = null;

    // Removing each listener drops the anonymous class that holds the activity, so a view that
    // outlives the binding no longer references it.
    view7f090588.setOnClickListener(null);
    view7f090588 = null;
    view7f090589.setOnClickListener(null);
    view7f090589 = null;
    view7f090e53.setOnClickListener(null);
    view7f090e53 = null;
    view7f090e78.setOnClickListener(null);
    view7f090e78 = null;
    view7f090fb1.setOnClickListener(null);
    view7f090fb1 = null;
  }
}
