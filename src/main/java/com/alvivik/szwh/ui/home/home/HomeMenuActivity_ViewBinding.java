/*
 * Connects HomeMenuActivity's tvEdit, rcMine and rcOther fields to views under a root view and
 * sends clicks on tv_edit to the activity's onClick. unbind clears those fields and the listener
 * again.
 */
package com.alvivik.szwh.ui.home.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class HomeMenuActivity_ViewBinding implements Unbinder {
  private HomeMenuActivity target;

  private View tvEditView;

  public HomeMenuActivity_ViewBinding(HomeMenuActivity target) {
    // With no root given, the window's decor view is used.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMenuActivity_ViewBinding(final HomeMenuActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws, and the message names the field and method that need it.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcMine = Utils.findRequiredViewAsType(source, R.id.rc_my_modular, "field 'rcMine'", RecyclerView.class);
    target.rcOther = Utils.findRequiredViewAsType(source, R.id.rc_other_modular, "field 'rcOther'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeMenuActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.rcMine = null;
    target.rcOther = null;

    // Detaches the click listener so the view no longer holds the activity.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
