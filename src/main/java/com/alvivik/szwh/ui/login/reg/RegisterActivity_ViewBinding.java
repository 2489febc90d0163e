/*
 * Connects RegisterActivity to its layout. The constructor finds both password EditTexts and the
 * register button under the source view and stores the EditTexts on the target. It routes
 * register-button clicks to target.onClick through a debouncing listener. unbind clears those
 * references and the listener, and a second unbind throws because target is already null.
 */
package com.alvivik.szwh.ui.login.reg;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296514;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or the view is not an EditText.
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editEnsurePassword = Utils.findRequiredViewAsType(source, R.id.edit_ensure_password, "field 'editEnsurePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    // Kept so unbind can detach the click listener.
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword = null;
    target.editEnsurePassword = null;

    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
