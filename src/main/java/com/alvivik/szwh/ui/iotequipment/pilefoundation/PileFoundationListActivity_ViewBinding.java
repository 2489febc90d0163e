package com.alvivik.szwh.ui.iotequipment.pilefoundation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.iotequipment.steelprotect.BaseSteelActivity_ViewBinding;

public class PileFoundationListActivity_ViewBinding extends BaseSteelActivity_ViewBinding {
  private PileFoundationListActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View view7f09072b;

  public PileFoundationListActivity_ViewBinding(PileFoundationListActivity target) {
    // With only the activity given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PileFoundationListActivity_ViewBinding(PileFoundationListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.homeView = Utils.findRequiredViewAsType(source, R.id.lin_steel_home, "field 'homeView'", LinearLayout.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_steel_recycler, "field 'superRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_option_submit, "field 'linOptionSubmit' and method 'onClick'");
    target.linOptionSubmit = Utils.castView(view, R.id.lin_option_submit, "field 'linOptionSubmit'", LinearLayout.class);
    view7f09072b = view;
    // The debouncing listener ignores repeated clicks in quick succession, so the filter popup is
    // not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    PileFoundationListActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeView = null;
    target.superRecyclerView = null;
    target.linOptionSubmit = null;
    target.textStatus = null;

    view7f09072b.setOnClickListener(null);
    view7f09072b = null;

    // The subclass clears its own bindings before the base class clears its own.
    super.unbind();
  }
}
