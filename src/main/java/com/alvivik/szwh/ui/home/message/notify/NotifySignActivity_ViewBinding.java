/*
 * Binds a NotifySignActivity to its views. It looks up the signature view and three clickable
 * views, keeps each clickable view so it can be detached later, and routes all their clicks to the
 * activity's single onClick handler. unbind undoes this and may run only once.
 */
package com.alvivik.szwh.ui.home.message.notify;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.widget.SignatureView;

public class NotifySignActivity_ViewBinding implements Unbinder {
    private NotifySignActivity target;
    /**
     * Kept so unbind can clear the back view's click listener; the next two fields do the same for
     * the reset and send views.
     */
    private View view7f09058c;
    private View view7f0900e9;
    private View view7f0900ea;

    /**
     * Uses the window's decor view as the root, so each id is searched for across the whole
     * activity content.
     */
    public NotifySignActivity_ViewBinding(NotifySignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotifySignActivity_ViewBinding(final NotifySignActivity target, View source) {
        this.target = target;

        View view;
        target.signView = Utils.findRequiredViewAsType(source, R.id.signView, "field 'signView'", SignatureView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09058c = view;
        // The debouncing listener drops a click that comes too soon after the last one, so quick
        // repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_reset, "method 'onClick'");
        view7f0900e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_send, "method 'onClick'");
        view7f0900ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NotifySignActivity target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signView = null;

        view7f09058c.setOnClickListener(null);
        view7f09058c = null;
        view7f0900e9.setOnClickListener(null);
        view7f0900e9 = null;
        view7f0900ea.setOnClickListener(null);
        view7f0900ea = null;
    }
}
