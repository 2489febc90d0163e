/*
 * Connects RegisterNextStepActivity to its layout. The constructor finds five EditTexts and the
 * CountDownTextView under the source view and stores them on the target. It wires the code button
 * and the next button to target.onClick, which switches on the clicked view's id. unbind clears
 * the fields, detaches both listeners and drops the stored views, and a second call throws.
 */
package com.alvivik.szwh.ui.login.reg;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.szwh.R;

public class RegisterNextStepActivity_ViewBinding implements Unbinder {
  private RegisterNextStepActivity target;

  private View view2131296509;

  private View view2131296511;

  public RegisterNextStepActivity_ViewBinding(RegisterNextStepActivity target) {
    // With no explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterNextStepActivity_ViewBinding(final RegisterNextStepActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has the wrong
    // type.
    target.editLoginname = Utils.findRequiredViewAsType(source, R.id.edit_loginname, "field 'editLoginname'", EditText.class);
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
    target.editIdCardNum = Utils.findRequiredViewAsType(source, R.id.edit_id_card_num, "field 'editIdCardNum'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'editVerificationCode'", EditText.class);
    // One lookup serves both as the countCode field and as the click target, so its description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.btn_get_verificate_code, "field 'countCode' and method 'onClick'");
    // castView checks that the found view is a CountDownTextView before storing it.
    target.countCode = Utils.castView(view, R.id.btn_get_verificate_code, "field 'countCode'", CountDownTextView.class);
    // Stored so unbind can remove this button's listener.
    view2131296509 = view;
    // Debouncing filters rapid repeat clicks before onClick can send a second code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    // Stored so unbind can remove the next button's listener.
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterNextStepActivity target = this.target;
    // target becomes null after the first unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editLoginname = null;
    target.editUsername = null;
    target.editIdCardNum = null;
    target.editPhone = null;
    target.editVerificationCode = null;
    target.countCode = null;

    // Listeners are detached before the view references are dropped so the views no longer call
    // into the activity.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
