/*
 * Finds WarningFragment's list view and condition label in its layout and stores them in the
 * annotated fields. It also forwards clicks on the warning-option view to the fragment's onClick.
 * unbind undoes both steps and can run only once.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WarningFragment_ViewBinding implements Unbinder {
  private WarningFragment target;

  private View tvWarningOptionView;

  public WarningFragment_ViewBinding(final WarningFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.super_warning, "field 'recyclerView'", SuperRecyclerView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.text_warn_condition, "field 'condition'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_warning_option, "method 'onClick'");
    tvWarningOptionView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, then calls
    // target.onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarningFragment target = this.target;
    // A second call throws. The field references and the click listener are cleared so the views
    // no longer point back at the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.condition = null;

    tvWarningOptionView.setOnClickListener(null);
    tvWarningOptionView = null;
  }
}
