/*
 * Connects UpdatePhoneActivity's annotated fields and its click handler to views found under a
 * root view. The one-argument constructor uses the activity's window decor view as that root. The
 * code button and the confirm button both forward to the activity's single onClick through a
 * DebouncingOnClickListener, and unbind undoes all of this once.
 */
package com.alvivik.szwh.ui.home.personal.update;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
    private UpdatePhoneActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131299385;
    private View view2131299157;

    public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_init_phone, "field 'editPhone'", NoInterceptEventEditText.class);
        target.editNewPhone = Utils.findRequiredViewAsType(source, R.id.edit_new_phone, "field 'editNewPhone'", NoInterceptEventEditText.class);
        // The code button is looked up once and used twice: as the countCode field after a
        // type-checked cast, and as a click source.
        view = Utils.findRequiredView(source, R.id.text_get_code, "field 'countCode' and method 'onClick'");
        target.countCode = Utils.castView(view, R.id.text_get_code, "field 'countCode'", CountDownTextView.class);
        view2131299385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_confirm_code, "field 'editCode'", NoInterceptEventEditText.class);
        view = Utils.findRequiredView(source, R.id.sure_update_phone_btn, "method 'onClick'");
        view2131299157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePhoneActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editPhone = null;
        target.editNewPhone = null;
        target.countCode = null;
        target.editCode = null;

        // Clearing the listeners stops these views from holding objects that refer to the
        // activity.
        view2131299385.setOnClickListener(null);
        view2131299385 = null;
        view2131299157.setOnClickListener(null);
        view2131299157 = null;
    }
}
