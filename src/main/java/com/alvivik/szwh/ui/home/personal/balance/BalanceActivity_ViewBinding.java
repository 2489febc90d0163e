/*
 * Connects BalanceActivity's annotated field and click handler to views found in a given root.
 * Both clickable views forward to the activity's single onClick, which tells them apart by id.
 * Unbind undoes the wiring and may be called only once.
 */
package com.alvivik.szwh.ui.home.personal.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View viewBalanceDetail;

  private View viewWithdrawal;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_balance_detail, "method 'onClick'");
    viewBalanceDetail = view;
    // The debouncing listener drops clicks that follow each other too quickly, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_withdrawal, "method 'onClick'");
    viewWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // Target is cleared on the first call, so a second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    viewBalanceDetail.setOnClickListener(null);
    viewBalanceDetail = null;
    viewWithdrawal.setOnClickListener(null);
    viewWithdrawal = null;
  }
}
