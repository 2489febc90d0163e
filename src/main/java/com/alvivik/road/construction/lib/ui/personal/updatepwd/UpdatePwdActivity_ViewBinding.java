/*
 * Connects UpdatePwdActivity to its layout: the constructor stores the three password boxes and
 * the submit button in the activity's fields and sends clicks on btn_update_pwd to onClick. unbind
 * clears the fields and detaches the listener.
 */
package com.alvivik.road.construction.lib.ui.personal.updatepwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvivik.road.construction.lib.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View btnSureView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'editOldPwd'", EditText.class);
    target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", EditText.class);
    target.editConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_pwd, "field 'editConfirmPwd'", EditText.class);
    // One lookup feeds both the btnSure field and the click listener; castView then throws if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_update_pwd, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_update_pwd, "field 'btnSure'", Button.class);
    btnSureView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // The target is read and nulled first, so a second unbind ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldPwd = null;
    target.editNewPwd = null;
    target.editConfirmPwd = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
