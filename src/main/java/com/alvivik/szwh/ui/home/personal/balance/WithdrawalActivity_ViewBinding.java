/*
 * Wires WithdrawalActivity's four view fields and its click handler to views in a given root. The
 * withdrawal button is looked up once and serves as both the btWithdrawal field and the click
 * target. Unbind clears all fields, detaches the listener and throws if run twice.
 */
package com.alvivik.szwh.ui.home.personal.balance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View viewWithdrawal;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", OptionLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_withdrawal, "field 'btWithdrawal' and method 'onClick'");
    // castView fails with a descriptive message if the view with this id is not a Button.
    target.btWithdrawal = Utils.castView(view, R.id.bt_withdrawal, "field 'btWithdrawal'", Button.class);
    viewWithdrawal = view;
    // Debouncing drops a rapid second tap, so one double tap does not send two payout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.etMoney = null;
    target.tvBalance = null;
    target.btWithdrawal = null;

    // Removing the listener drops the view's reference back to the activity.
    viewWithdrawal.setOnClickListener(null);
    viewWithdrawal = null;
  }
}
