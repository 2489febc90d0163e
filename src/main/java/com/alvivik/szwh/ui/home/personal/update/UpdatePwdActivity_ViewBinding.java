/*
 * Attaches UpdatePwdActivity's five annotated views and its onClick handler to views found under a
 * root view, which is the window decor view when only the activity is passed. The confirm button
 * and the remember-password link both forward to the same onClick through a
 * DebouncingOnClickListener, and their ids pick the action there. The dialog's views are wired by
 * the activity itself, not here.
 */
package com.alvivik.szwh.ui.home.personal.update;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
    private UpdatePwdActivity target;

    /**
     * Held so that unbind can detach the two click listeners.
     */
    private View view2131299156;
    private View view2131299627;

    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a wrong view type fails at bind time, and the
        // quoted text names the field.
        target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'editOldPwd'", NoInterceptEventEditText.class);
        target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", NoInterceptEventEditText.class);
        target.editConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_pwd, "field 'editConfirmPwd'", NoInterceptEventEditText.class);
        target.oldpwdLayout = Utils.findRequiredViewAsType(source, R.id.lin_input_od_pwd, "field 'oldpwdLayout'", LinearLayout.class);
        target.forgetpwd = Utils.findRequiredViewAsType(source, R.id.lin_forget_pwd, "field 'forgetpwd'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sure_update_btn, "method 'onClick'");
        view2131299156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_remember_pwd, "method 'onClick'");
        view2131299627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePwdActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editOldPwd = null;
        target.editNewPwd = null;
        target.editConfirmPwd = null;
        target.oldpwdLayout = null;
        target.forgetpwd = null;

        // Removing the listeners stops the buttons from forwarding clicks to the released
        // activity.
        view2131299156.setOnClickListener(null);
        view2131299156 = null;
        view2131299627.setOnClickListener(null);
        view2131299627 = null;
    }
}
